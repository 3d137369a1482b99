// Stand-in (test double, not production code): the Mesmart cloud's HTTP API (MesmartService/AppApi) on 127.0.0.1,
// served under /api/ and /mecloud/, plus the files it hands out (/files/: avatars, app package, firmware).
// Failure codes it uses: 1000 bad or undecryptable parameter, or no such device, group or log; 1001 wrong password,
// 1002 account exists, 1003 wrong verify code, 1012 wrong old password, 1019 no such account, 1020 unknown user id.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import standin.State.Account;
import standin.State.Dev;

final class HttpApi {
    private final State st;
    private final int port;
    private final Gson gson = new Gson();
    final List<JsonObject> calls = new ArrayList<>();
    private HttpServer server;

    HttpApi(State st, int port) {
        this.st = st;
        this.port = port;
    }

    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    void stop() {
        if (server != null) server.stop(0);
    }

    String url(String file) {
        return "http://127.0.0.1:" + port + "/files/" + file;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] f = st.files.get(path.substring(7));
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f);
                return;
            }
            String ep = path.startsWith("/api/") ? path.substring(5) : path.startsWith("/mecloud/") ? path.substring(9) : null;
            Map<String, String> p = new HashMap<>();
            byte[][] file = new byte[1][];
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), p);
            else if (type.startsWith("multipart/")) file[0] = multipart(type, body, p);
            else if (type.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.put(en.getKey(),
                        en.getValue().isJsonNull() ? null : en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
            } else if (body.length > 0) file[0] = body;
            JsonObject rec = gson.toJsonTree(p).getAsJsonObject();
            rec.addProperty("path", ep);
            rec.addProperty("query", String.valueOf(ex.getRequestURI().getRawQuery()));
            synchronized (calls) {
                calls.add(rec);
            }
            JsonObject r;
            synchronized (st) {
                r = ep == null ? null : route(ep, p, file[0]);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, r == null ? 404 : 200, (r == null ? result("1000", "no such endpoint") : r).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, result("1000", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, byte[] b) throws IOException {
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void parse(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into p; the first file part's bytes are returned. */
    private static byte[] multipart(String type, byte[] body, Map<String, String> p) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                if (file == null) file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return file;
    }

    static JsonObject result(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultDesc", desc);
        return o;
    }

    private static JsonObject ok() {
        return result("1", "success");
    }

    private static String uid(Map<String, String> p) {
        return p.containsKey("userid") ? p.get("userid") : p.get("userId");
    }

    /** A password as the app sends it (AES hex of "time|password"); plain text if it does not decrypt. */
    private static String password(String sent) {
        String plain = Frames.httpField(sent);
        return plain != null ? plain : sent;
    }

    private static JsonObject page(List<JsonObject> list, String key, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pagesize", "20")), num = Integer.parseInt(p.getOrDefault("pagenum", "0"));
        JsonArray a = new JsonArray();
        for (int i = num * size; i < Math.min(list.size(), (num + 1) * size); i++) a.add(list.get(i));
        JsonObject r = ok();
        r.add(key, a);
        return r;
    }

    private JsonObject route(String ep, Map<String, String> p, byte[] file) {
        Account a = st.account(uid(p));
        switch (ep) {
            case "v1/send-verify-code": {
                String plain = Frames.httpField(p.get("data"));
                if (plain == null) return result("1000", "data does not decrypt");
                JsonObject req = JsonParser.parseString(plain).getAsJsonObject();
                String account = req.get("account").getAsString();
                boolean signUp = "SignUp".equals(req.get("sendType").getAsString());
                if (signUp == (st.byName(account) != null)) return signUp ? result("1002", "account exists") : result("1019", "no such account");
                st.newCode(account);
                JsonObject r = ok();
                r.add("data", null);
                return r;
            }
            case "sso_register": {
                String user = p.get("username"), code = p.get("smsVerificationCode");
                if (user == null || user.isBlank()) return result("1000", "username missing");
                if (st.byName(user) != null) return result("1002", "account exists");
                if (code == null || !code.equals(st.codes.get(user))) return result("1003", "wrong verify code");
                st.codes.remove(user);
                Account n = st.addAccount(user, password(p.get("password")));
                n.timeZone = p.getOrDefault("timeZone", "");
                return ok();
            }
            case "sso_signIn": {
                Account u = st.byName(p.get("username"));
                if (u == null) return result("1019", "no such account");
                if (!u.password.equals(password(p.get("password")))) return result("1001", "wrong password");
                u.token = UUID.randomUUID().toString();
                st.lastLogin = u.id;
                JsonObject r = ok();
                r.addProperty("id", u.id);
                r.addProperty("username", u.username);
                r.addProperty("nickname", u.nickname);
                r.addProperty("mobilephone", u.mobilephone);
                r.addProperty("email", u.email);
                r.addProperty("imgPath", u.imgPath);
                r.addProperty("tempshowtype", u.tempshowtype);
                r.addProperty("token", u.token);
                r.addProperty("password", "");
                return r;
            }
            case "sso_validSmsVerificationCode":
            case "sso_resetPassword": {
                String user = p.get("username"), code = p.get("smsVerificationCode");
                Account u = st.byName(user);
                if (u == null) return result("1019", "no such account");
                if (code == null || !code.equals(st.codes.get(user))) return result("1003", "wrong verify code");
                if (ep.equals("sso_resetPassword")) {
                    u.password = password(p.get("password"));
                    st.codes.remove(user);
                }
                return ok();
            }
            case "sso_changePassword": {
                Account u = st.byName(p.get("username"));
                if (u == null) return result("1019", "no such account");
                if (!u.password.equals(password(p.get("oldPassword")))) return result("1012", "wrong old password");
                String pw = password(p.get("password"));
                if (pw.length() < 6 || pw.length() > 20) return result("1000", "password must have 6-20 characters");
                u.password = pw;
                return ok();
            }
            case "user_instructions": {
                JsonObject r = ok();
                r.addProperty("version", st.instructions);
                return r;
            }
            case "smart_detectUpgrade": {
                String platform = p.getOrDefault("platform", ""), sent = p.get("upgradeVersion");
                String v = st.newer(platform, sent);
                JsonObject r = ok();
                r.addProperty("opt", v != null ? "1" : "0");
                r.addProperty("version", v != null ? v : sent);
                String f = v != null ? st.packageFile(platform, v) : null;
                r.addProperty("downloadUrl", f != null ? url(f) : "");
                r.addProperty("forceFlag", v != null ? st.forceFlag.getOrDefault(platform, "0") : "0");
                r.addProperty("filesize", f != null ? String.valueOf(st.files.get(f).length) : "0");
                return r;
            }
            case "smart_detectWifiDevVersion": {
                String prod = p.getOrDefault("prodcode", ""), v = st.newer(prod, p.get("wifiVersion"));
                JsonObject r = ok();
                r.addProperty("opt", v != null ? "1" : "0");
                r.addProperty("filename", v != null ? st.packageFile(prod, v) : "");
                return r;
            }
            default:
        }
        if (a == null) return result("1020", "unknown user id");
        switch (ep) {
            case "sso_unregister":
                st.accounts.remove(a.id);
                return ok();
            case "user_nickUpdate":
                a.nickname = p.getOrDefault("nickname", "");
                return ok();
            case "user_selUserInfo": {
                JsonObject r = ok();
                r.addProperty("nickname", a.nickname);
                r.addProperty("email", a.email);
                r.addProperty("mobilephone", a.mobilephone);
                r.addProperty("imgPath", a.imgPath);
                r.addProperty("tempshowtype", a.tempshowtype);
                return r;
            }
            case "user_avatarUpload": {
                if (file == null || file.length == 0) return result("1000", "no image");
                String name = "avatar_" + a.id + "_" + System.currentTimeMillis() + ".jpg";
                st.files.put(name, file);
                a.imgPath = url(name);
                JsonObject r = ok();
                r.addProperty("data", a.imgPath);
                return r;
            }
            case "sso_setTempshowtype": {
                String t = p.get("tempshowtype");
                if (!"F".equals(t) && !"C".equals(t)) return result("1000", "tempshowtype must be F or C");
                a.tempshowtype = t;
                return result("success", "success");
            }
            case "sso_addTimeZone":
                a.timeZone = p.getOrDefault("timeZone", "");
                return ok();
            case "user_feedback":
                a.feedback.add(p.getOrDefault("content", ""));
                return ok();
            case "user_appLogUpload":
                st.files.put("applog_" + a.id + "_" + System.currentTimeMillis() + ".txt", file == null ? new byte[0] : file);
                return ok();
            case "v1/push-token": {
                a.pushToken = p.getOrDefault("pushToken", "");
                JsonObject r = ok();
                r.add("data", null);
                return r;
            }
            case "message_getMessageList": {
                String no = p.getOrDefault("termialNo", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : a.messages) if (no.isEmpty() || no.equals(m.get("termialNo").getAsString())) list.add(m);
                return page(list, "list", p);
            }
            case "app/sso_removeUserGatewayRela": {
                Dev gw = st.gateway(a, p.get("gatewayId"));
                if (gw == null) return result("1000", "no such gateway for this user");
                st.remove(a, gw);
                return ok();
            }
            default:
        }
        Dev d = st.find(a, p.get("gwID"), p.get("longaddr"), p.get("shortaddr"));
        if (d == null) return result("1000", "no such device");
        switch (ep) {
            case "device_modifyDevSubType":
                d.subType = p.getOrDefault("subType", d.subType);
                return ok();
            case "device_setSwitchInverse":
                d.inverse = p.getOrDefault("switchInverse", d.inverse);
                return ok();
            case "device_getDevicePushSwitch": {
                JsonObject r = ok();
                r.addProperty("pushswitch", d.pushSwitch);
                return r;
            }
            case "device_updateDevicePushSwitch":
                d.pushSwitch = p.getOrDefault("pushswitch", d.pushSwitch);
                return ok();
            case "device_getDeviceTimerTasks": {
                JsonObject r = ok();
                r.add("smartDeviceTimerTasks", gson.toJsonTree(d.tasks));
                return r;
            }
            case "device_getDeviceEpTypeValueLog": {
                List<String> eps = Arrays.asList(p.getOrDefault("prodattrcode", "").split("\\|"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : d.logs) if (eps.contains(l.get("epType").getAsString())) list.add(l);
                return page(list, "epTypeValueList", p);
            }
            case "device_getDeviceLogViewMO": {
                JsonArray a2 = new JsonArray();
                for (JsonObject r : d.readings) if (inRange(r, p)) a2.add(r);
                JsonObject r = ok();
                r.add("tempHumiValueTypeList", a2);
                return r;
            }
            case "device_getTemperDeviceP15TypeValueLog": {
                JsonArray a2 = new JsonArray();
                for (JsonObject g : d.groups) {
                    JsonObject c = g.deepCopy();
                    c.addProperty("devicelogid", String.valueOf(thermLogs(d, g.get("tempertypeid").getAsInt(), null).size()));
                    a2.add(c);
                }
                JsonObject r = ok();
                r.add("temperLogValueType", a2);
                return r;
            }
            case "device_addDeviceP15TypeValueLog": {
                String name = p.getOrDefault("tempertypename", "").trim();
                if (name.isEmpty()) return result("1000", "group name missing");
                for (JsonObject g : d.groups) if (g.get("tempertypename").getAsString().equals(name)) return result("1000", "group exists");
                JsonObject g = new JsonObject();
                g.addProperty("tempertypeid", st.nextGroup++);
                g.addProperty("tempertypename", name);
                d.groups.add(g);
                JsonObject c = g.deepCopy();
                c.addProperty("devicelogid", "0");
                JsonArray a2 = new JsonArray();
                a2.add(c);
                JsonObject r = ok();
                r.add("temperLogValueType", a2);
                return r;
            }
            case "device_deleteDeviceP15TypeValueLog": {
                int id = Integer.parseInt(p.getOrDefault("tempertypeid", "-1"));
                if (!d.groups.removeIf(g -> g.get("tempertypeid").getAsInt() == id)) return result("1000", "no such group");
                for (JsonObject l : d.thermLogs) if (l.get("tempertypeid").getAsInt() == id) l.addProperty("tempertypeid", 0);
                return ok();
            }
            case "device_getDeviceP15TypeValueLogByTemName":
                return page(thermLogs(d, Integer.parseInt(p.getOrDefault("tempertypeid", "-1")), null), "temperLogValueType2", p);
            case "device_getDeviceP15TypeValueLogByMonthDayName": {
                JsonArray inner = new JsonArray();
                thermLogs(d, Integer.parseInt(p.getOrDefault("tempertypeid", "-1")), p).forEach(inner::add);
                JsonArray outer = new JsonArray();
                outer.add(inner);
                JsonObject r = ok();
                r.add("temperLogValueTypeList", outer);
                return r;
            }
            case "device_addDeviceP15TemperType": {
                int id = Integer.parseInt(p.getOrDefault("tempertypeid", "0"));
                if (id != 0 && d.groups.stream().noneMatch(g -> g.get("tempertypeid").getAsInt() == id)) return result("1000", "no such group");
                List<String> ids = Arrays.asList(p.getOrDefault("devicelogid", "").split(","));
                for (JsonObject l : d.thermLogs) if (ids.contains(l.get("devicelogid").getAsString())) l.addProperty("tempertypeid", id);
                return ok();
            }
            case "device_deleteDeviceLogP15TypeValueLogById": {
                List<String> ids = Arrays.asList(p.getOrDefault("devicelogid", "").split(","));
                return d.thermLogs.removeIf(l -> ids.contains(l.get("devicelogid").getAsString())) ? ok() : result("1000", "no such log");
            }
            default:
                return null;
        }
    }

    /** Thermostat logs of a group (-1 all, 0 ungrouped), newest first, within starttime..endtime when p is given. */
    private static List<JsonObject> thermLogs(Dev d, int group, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : d.thermLogs)
            if ((group == -1 || l.get("tempertypeid").getAsInt() == group) && (p == null || inRange(l, p))) list.add(l);
        list.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        return list;
    }

    private static boolean inRange(JsonObject o, Map<String, String> p) {
        String day = o.get("date").getAsString().substring(0, 10);
        String from = p.getOrDefault("starttime", "0000-00-00"), to = p.getOrDefault("endtime", LocalDate.now().toString());
        return day.compareTo(from.length() >= 10 ? from.substring(0, 10) : from) >= 0 && day.compareTo(to.length() >= 10 ? to.substring(0, 10) : to) <= 0;
    }
}
