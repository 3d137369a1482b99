// Stand-in (test double, not production code): the Mesmart cloud's TCP command server on 127.0.0.1 (port 40002) and
// the gateway and devices it commands. It does the 20000/20001 RSA key exchange, answers the heartbeat and every
// command the app sends from the in-memory State, and pushes 30119 (state changes), 30120 (a Zigbee device joined),
// 30123 (firmware updated) and 90001 (push message) to the connected clients of the owning user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import standin.State.Account;
import standin.State.Dev;
import standin.State.Ep;

final class CommandServer {
    private final State st;
    private final int port;
    private final KeyPair rsa = Frames.rsaKeyPair();
    final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> updates = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-timer");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket server;

    final class Session {
        final Socket socket;
        final OutputStream out;
        volatile String key, pendingKey;
        volatile long user = -1;

        /** The session's AES key, or the default key before the exchange. */
        String key() {
            return key != null ? key : Frames.DEFAULT_KEY;
        }

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(String k, JsonObject o) {
            try {
                out.write(Frames.frame(k, o.toString()));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    CommandServer(State st, int port) {
        this.st = st;
        this.port = port;
    }

    void start() throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress("127.0.0.1", port));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Session s = new Session(server.accept());
                    sessions.add(s);
                    daemon(() -> serve(s));
                } catch (IOException ignored) {
                }
            }
        });
    }

    void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
        timer.shutdownNow();
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin-tcp");
        t.setDaemon(true);
        t.start();
    }

    int clients(long user) {
        int n = 0;
        for (Session s : sessions) if (s.user == user) n++;
        return n;
    }

    private void serve(Session s) {
        try (InputStream in = s.socket.getInputStream()) {
            byte[] body;
            while ((body = Frames.readFrame(in)) != null) {
                String key = s.key();
                String text = Frames.open(key, body);
                if (text == null && s.key != null) text = Frames.open(key = Frames.DEFAULT_KEY, body);
                JsonObject q = json(text);
                if (q == null) continue;
                received.add(q);
                Account a;
                synchronized (st) {
                    a = st.account(str(q, "userID"));
                }
                if (a != null) s.user = st.lastLogin = a.id;
                JsonObject r;
                try {
                    r = handle(s, q, a);
                } catch (RuntimeException e) {
                    r = fail(reply(q), "bad request: " + e);
                }
                if (r != null) s.send(key, r);
                if ("20001".equals(str(q, "cmd")) && "1".equals(str(r, "resultCode"))) s.key = s.pendingKey;
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            s.close();
        }
    }

    static JsonObject json(String text) {
        try {
            return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject reply(JsonObject q) {
        JsonObject r = new JsonObject();
        r.addProperty("cmd", str(q, "cmd"));
        r.addProperty("userID", str(q, "userID"));
        r.addProperty("ReqSerialNo", str(q, "ReqSerialNo"));
        r.addProperty("resultCode", "1");
        r.addProperty("resultDesc", "success");
        return r;
    }

    static JsonObject fail(JsonObject r, String why) {
        r.addProperty("resultCode", "0");
        r.addProperty("resultDesc", why);
        return r;
    }

    private JsonObject handle(Session s, JsonObject q, Account a) {
        JsonObject r = reply(q);
        switch (String.valueOf(str(q, "cmd"))) {
            case "20000":
                s.key = null;
                r.addProperty("pubkey", Frames.publicKey(rsa));
                return r;
            case "20001": {
                s.pendingKey = Frames.sessionKey(rsa.getPrivate(), String.valueOf(str(q, "newkey")));
                return s.pendingKey == null || s.pendingKey.length() != 16 ? fail(r, "newkey does not decrypt to a 16-character key") : r;
            }
            case "20011":
                return r;
            case "30123":
                return null;
            default:
        }
        if (a == null) return fail(r, "unknown user " + str(q, "userID"));
        synchronized (st) {
            return command(q, r, a);
        }
    }

    private Dev dev(Account a, JsonObject q, String... prods) {
        Dev d = st.find(a, str(q, "gwID"), str(q, "longAddr"), str(q, "shortAddr"));
        return d != null && (prods.length == 0 || List.of(prods).contains(d.prodCode)) ? d : null;
    }

    private Dev wifi(Account a, String gwID) {
        for (Dev d : a.devices) if ("1".equals(d.type) && d.gwID.equals(gwID)) return d;
        return null;
    }

    private JsonObject command(JsonObject q, JsonObject r, Account a) {
        String cmd = str(q, "cmd"), gwID = str(q, "gwID");
        Dev gw = st.gateway(a, gwID);
        switch (cmd) {
            case "30101": {
                JsonArray data = new JsonArray();
                for (Dev d : a.devices) data.add(d.json());
                r.add("data", data);
                return r;
            }
            case "20014":
                if (gw == null) return fail(r, "no such gateway");
                gw.apenable = str(q, "status");
                return r;
            case "30104": {
                Dev d = dev(a, q);
                if (d == null || "1".equals(d.type)) return fail(r, "no such Zigbee device");
                if ("1".equals(str(q, "attrType"))) d.name = str(q, "attrValue");
                else if ("2".equals(str(q, "attrType"))) st.remove(a, d);
                else return fail(r, "attrType must be 1 or 2");
                return r;
            }
            case "30105": {
                Dev d = dev(a, q);
                if (d == null) return fail(r, "no such device");
                r.addProperty("gwID", d.gwID);
                r.addProperty("longAddr", d.longAddr);
                r.addProperty("shortAddr", d.shortAddr);
                r.addProperty("status", d.status);
                r.add("epData", State.eps(d.eps));
                return r;
            }
            case "30107":
            case "30108": {
                Dev d = wifi(a, gwID);
                if (d == null) return fail(r, "no such WiFi device or gateway");
                if (cmd.equals("30107")) d.name = str(q, "deviceName");
                else st.remove(a, d);
                return r;
            }
            case "30118":
                if (gw == null) return fail(r, "no such gateway");
                if (!"01".equals(gw.status)) return fail(r, "gateway offline");
                timer.schedule(() -> join(a, gw), 1500, TimeUnit.MILLISECONDS);
                return r;
            case "50001":
            case "50002":
            case "50003":
            case "50004":
            case "50005":
                return gw == null ? fail(r, "no such gateway") : scene(q, r, gw);
            case "60003": {
                Dev main = first(a, "P001");
                if (main == null) return fail(r, "no gateway");
                String url = String.valueOf(str(q, "url"));
                long size = Long.parseLong(String.valueOf(str(q, "filesize")));
                updates.put(main.gwID, new Object[]{st.fileVersions.get(url.substring(url.lastIndexOf('/') + 1)), size, 0L});
                return r;
            }
            case "60004":
            case "60005": {
                Dev main = first(a, "P001");
                Object[] u = main == null ? null : updates.get(main.gwID);
                if (u == null) return cmd.equals("60005") ? fail(r, "no update running") : progress(r, "0", 0, "no update running");
                long size = (Long) u[1], got = (Long) u[2];
                if (cmd.equals("60005")) {
                    if (got < size) return fail(r, "package not transferred yet");
                    updates.remove(main.gwID);
                    timer.schedule(() -> updated(main, (String) u[0], "gateWay"), 2, TimeUnit.SECONDS);
                    return r;
                }
                if (u[0] == null) return progress(r, "0", got, "download failed: unknown package");
                u[2] = got = Math.min(size, got + Math.max(1, size / 4));
                return progress(r, got >= size ? "2" : "1", got, got >= size ? "transferred" : "downloading");
            }
            case "60006": {
                Dev d = wifi(a, gwID);
                String v = st.fileVersions.get(String.valueOf(str(q, "filename")));
                if (d == null || v == null) return fail(r, d == null ? "no such WiFi device" : "unknown firmware file");
                timer.schedule(() -> updated(d, v, "wifi"), 2, TimeUnit.SECONDS);
                return r;
            }
            case "80017":
            case "80023":
                return task(q, r, dev(a, q));
            default:
        }
        Dev d = switch (cmd) {
            case "80016", "80018" -> dev(a, q, "P019");
            case "80022", "80028" -> dev(a, q, "P018", "P020");
            case "80024", "80025", "80026", "80027", "80029" -> dev(a, q, "P005");
            default -> null;
        };
        if (d == null) return fail(r, cmd.startsWith("80") ? "no such device of that kind" : "unknown command " + cmd);
        if (!"01".equals(d.status)) return fail(r, "device offline");
        r.addProperty("shortAddr", d.shortAddr);
        switch (cmd) {
            case "80018": {
                String enable = String.valueOf(str(q, "enable"));
                belt(d, enable.equals("0") ? offOf(d.light) : enable, str(q, "color"));
                r.addProperty("enable", enable);
                return r;
            }
            case "80022":
                // A curtain told the motion it is already in stops (13); another motion moves it
                setSwitch(d, "P020".equals(d.prodCode) && d.sw.equals(str(q, "status")) ? "13" : str(q, "status"));
                r.addProperty("status", d.sw);
                return r;
            case "80024":
                belt(d, str(q, "status"), str(q, "color"));
                break;
            case "80026":
                d.smartColor = str(q, "color");
                d.delaytime = str(q, "delaytime");
                d.soundctr = str(q, "soundctr");
                d.psensitive = str(q, "psensitive");
                d.hminduction = str(q, "hminduction");
                return r;
            case "80027":
                r.addProperty("color", d.smartColor);
                r.addProperty("soundctr", d.soundctr);
                r.addProperty("hminduction", d.hminduction);
                r.addProperty("delaytime", d.delaytime);
                r.addProperty("psensitive", d.psensitive);
                return r;
            case "80028":
                r.addProperty("status", d.sw);
                return r;
            case "80029":
                d.lowPower = "1";
                return r;
            default:
        }
        r.addProperty("status", d.light);
        r.addProperty("color", d.color);
        if (cmd.equals("80016")) r.addProperty("speed", d.speed);
        return r;
    }

    private static Dev first(Account a, String prod) {
        for (Dev d : a.devices) if (prod.equals(d.prodCode)) return d;
        return null;
    }

    private static JsonObject progress(JsonObject r, String status, long cursize, String desc) {
        r.addProperty("status", status);
        r.addProperty("cursize", String.valueOf(cursize));
        r.addProperty("desc", desc);
        return r;
    }

    /** Light belt mode "4".."6" is mode "1".."3" switched off. */
    private static String offOf(String light) {
        return switch (light) {
            case "2", "5" -> "5";
            case "3", "6" -> "6";
            default -> "4";
        };
    }

    private void belt(Dev d, String status, String color) {
        d.light = status;
        if (color != null && !color.isBlank()) d.color = color;
        boolean on = "P005".equals(d.prodCode) ? "1".equals(status) : List.of("1", "2", "3").contains(status);
        st.change(d, "32", on ? "01" : "00", d.color);
    }

    private void setSwitch(Dev d, String status) {
        d.sw = status;
        st.change(d, "20", "01".equals(status) || "11".equals(status) ? "01" : "00", null);
    }

    private JsonObject task(JsonObject q, JsonObject r, Dev d) {
        if (d == null) return fail(r, "no such device");
        String type = str(q, "settype"), num = str(q, "timernum");
        JsonObject t = null;
        for (JsonObject x : d.tasks) if (x.get("timerNum").getAsString().equals(num)) t = x;
        r.addProperty("settype", type);
        r.addProperty("timernum", num);
        if ("0".equals(type)) return t != null && d.tasks.remove(t) ? r : fail(r, "no such task");
        if (!"1".equals(type) && !"2".equals(type)) return fail(r, "settype must be 0, 1 or 2");
        String now = LocalDateTime.now().format(State.TIME);
        if (t == null) {
            if ("2".equals(type) || d.tasks.size() >= 5) return fail(r, "2".equals(type) ? "no such task" : "at most 5 tasks");
            d.tasks.add(t = new JsonObject());
            t.addProperty("deviceId", Integer.parseInt(d.shortAddr, 16));
            t.addProperty("taskId", st.nextTask++);
            t.addProperty("timerNum", num);
            t.addProperty("createDate", now);
        }
        t.addProperty("title", str(q, "title"));
        t.addProperty("epType", str(q, "eptype") != null ? str(q, "eptype") : State.mainEp(d.prodCode));
        t.addProperty("setMode", str(q, "setmode"));
        t.addProperty("startTimer", str(q, "starttimer"));
        t.addProperty("color", str(q, "color"));
        t.addProperty("speed", d.speed);
        t.addProperty("timer", str(q, "timer") == null ? "10" : str(q, "timer"));
        t.addProperty("state", type);
        t.addProperty("setCycle", str(q, "setcycle"));
        t.addProperty("updateDate", now);
        return r;
    }

    private JsonObject scene(JsonObject q, JsonObject r, Dev gw) {
        Map<String, JsonObject> scenes = st.scenes(gw.gwID);
        String id = str(q, "sceneID");
        JsonObject sc = id == null ? null : scenes.get(id);
        switch (str(q, "cmd")) {
            case "50001": {
                String op = String.valueOf(str(q, "optType"));
                if (op.equals("1")) return scenes.remove(String.valueOf(id)) != null ? r : fail(r, "no such scene");
                if (op.equals("2") && sc == null) return fail(r, "no such scene");
                if (op.equals("0") && (id == null || id.isBlank() || sc != null)) {
                    int n = 1;
                    while (scenes.containsKey(String.valueOf(n))) n++;
                    id = String.valueOf(n);
                } else if (!op.equals("0") && !op.equals("2")) return fail(r, "optType must be 0, 1 or 2");
                JsonObject s = State.scene(id, str(q, "sceneName"), str(q, "optMode"), str(q, "timer"), str(q, "cycleTime"), str(q, "status"));
                for (String k : new String[]{"sceneIf", "sceneDo"}) if (q.get(k) instanceof JsonArray) s.add(k, q.get(k).deepCopy());
                scenes.put(id, s);
                r.addProperty("sceneID", id);
                return r;
            }
            case "50003": {
                JsonArray list = new JsonArray();
                for (JsonObject s : scenes.values()) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"sceneID", "sceneName", "optMode", "status"}) row.add(k, s.get(k));
                    list.add(row);
                }
                r.add("list", list);
                return r;
            }
            default:
        }
        if (sc == null) return fail(r, "no such scene");
        switch (str(q, "cmd")) {
            case "50002":
                sc.addProperty("status", str(q, "status"));
                return r;
            case "50004":
                sc.entrySet().forEach(e -> r.add(e.getKey(), e.getValue().deepCopy()));
                return r;
            default:
                for (JsonElement e : sc.getAsJsonArray("sceneDo")) run(gw, e.getAsJsonObject());
                return r;
        }
    }

    /** One device action of a scene (SceneDo activeType "1"), in the value formats the scene editors write. */
    private void run(Dev gw, JsonObject act) {
        if (!"1".equals(str(act, "activeType"))) return;
        String val = String.valueOf(str(act, "val"));
        for (Account a : st.owners(gw))
            for (Dev d : a.devices) {
                if (!gw.gwID.equals(d.gwID) || !d.shortAddr.equals(str(act, "shortAddr")) || "1".equals(d.type)) continue;
                String[] part = val.split("\\|");
                switch (d.prodCode) {
                    case "P018", "P020" -> setSwitch(d, val.substring(0, Math.min(2, val.length())));
                    case "P019" -> belt(d, part[0].equals("0") ? offOf(d.light) : part[0], part.length > 1 ? part[1] : null);
                    case "P005" -> belt(d, part[0], part.length > 1 ? part[1] : null);
                    default -> { }
                }
                return;
            }
    }

    private void join(Account a, Dev gw) {
        String prod;
        synchronized (st) {
            prod = st.joinQueue.isEmpty() ? "P003" : st.joinQueue.poll();
            st.addDevice(a, gw.gwID, "0", prod, "0", null);
        }
        JsonObject p = push("30120", a.id);
        p.addProperty("gwID", gw.gwID);
        p.addProperty("attrType", "1");
        JsonArray types = new JsonArray();
        types.add(prod);
        p.add("deviceTypes", types);
        send(List.of(a.id), p);
    }

    private void updated(Dev d, String version, String terminal) {
        List<Long> owners = new ArrayList<>();
        synchronized (st) {
            if ("wifi".equals(terminal)) d.version = version;
            else d.sysversion = version;
            for (Account a : st.owners(d)) owners.add(a.id);
        }
        JsonObject p = push("30123", -1);
        p.addProperty("gwID", d.gwID);
        p.addProperty("status", "01");
        p.addProperty("version", version);
        p.addProperty("terminalType", terminal);
        send(owners, p);
    }

    static JsonObject push(String cmd, long user) {
        JsonObject p = new JsonObject();
        p.addProperty("cmd", cmd);
        if (user >= 0) p.addProperty("userID", String.valueOf(user));
        p.addProperty("ReqSerialNo", String.valueOf(System.currentTimeMillis()));
        return p;
    }

    void push30119(Dev d, List<Ep> changed) {
        List<Long> owners = new ArrayList<>();
        for (Account a : st.owners(d)) owners.add(a.id);
        JsonObject p = push("30119", -1);
        p.addProperty("gwID", d.gwID);
        p.addProperty("shortAddr", d.shortAddr);
        p.addProperty("longAddr", d.longAddr);
        p.addProperty("deviceType", d.prodCode);
        p.addProperty("deviceName", d.name);
        p.addProperty("status", d.status);
        p.add("epData", State.eps(changed));
        send(owners, p);
    }

    void push90001(long user, String text) {
        JsonObject p = push("90001", user);
        p.addProperty("pushMsg", text);
        send(List.of(user), p);
    }

    private void send(List<Long> users, JsonObject p) {
        for (Session s : sessions)
            if (users.contains(s.user)) s.send(s.key(), p);
    }
}
