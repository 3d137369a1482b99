// Stand-in (test double, not production code): the in-memory state behind the stand-in Mesmart cloud, its gateways
// and devices: accounts and verify codes, devices with their simulated states, scenes, timer tasks, device logs,
// temperature readings, thermostat groups, push messages and the firmware/app versions on offer.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String DEMO_PHONE = "13800138000", DEMO_EMAIL = "demo@example.com", DEMO_PASSWORD = "demo1234";
    static final long DEMO_ID = 10001;

    static final class Ep {
        String type, status, attr;

        Ep(String type, String status, String attr) {
            this.type = type;
            this.status = status;
            this.attr = attr;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("epType", type);
            o.addProperty("epStatus", status);
            o.addProperty("epAttr", attr);
            return o;
        }
    }

    static final class Dev {
        String gwID, type, longAddr, shortAddr, prodCode, subType = "0", status = "01", inverse = "0", name;
        String sysversion = "", version = "", apenable = "0", systemType;
        final List<Ep> eps = new ArrayList<>();
        // device-local state: box "00"/"01"/"02", curtain "11"/"12" (moving), "13" (stopped); light belt status "1".."6", night light "0"/"1"
        String sw = "00", light = "1", color = "255000000100", speed = "10";
        String soundctr = "0", hminduction = "1", delaytime = "0010", psensitive = "1", smartColor = "255200100100";
        String pushSwitch = "1", lowPower = "0";
        final List<JsonObject> tasks = new ArrayList<>(), logs = new ArrayList<>(), thermLogs = new ArrayList<>();
        final List<JsonObject> groups = new ArrayList<>(), readings = new ArrayList<>();

        Ep ep(String type) {
            for (Ep e : eps) if (e.type.equals(type)) return e;
            return null;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("gwID", gwID);
            o.addProperty("type", type);
            o.addProperty("longAddr", longAddr);
            o.addProperty("shortAddr", shortAddr);
            o.addProperty("prodCode", prodCode);
            o.addProperty("subType", subType);
            o.addProperty("status", status);
            o.addProperty("switchInverse", inverse);
            o.addProperty("deviceName", name);
            o.addProperty("sysversion", sysversion);
            o.addProperty("version", version);
            o.addProperty("apenable", apenable);
            o.addProperty("systemType", systemType);
            o.add("epStatusObj", eps(eps));
            return o;
        }
    }

    static JsonArray eps(List<Ep> list) {
        JsonArray a = new JsonArray();
        for (Ep e : list) a.add(e.json());
        return a;
    }

    static final class Account {
        final long id;
        String username, password, nickname = "", mobilephone = "", email = "", imgPath = "", tempshowtype = "C";
        String timeZone = "", token = "", pushToken;
        final List<Dev> devices = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();

        Account(long id) {
            this.id = id;
        }
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Map<String, JsonObject>> scenes = new HashMap<>();
    /** The version on offer per platform, and whether installing it is forced ("1") or not ("0"). */
    final Map<String, String> latest = new HashMap<>(), forceFlag = new HashMap<>();
    final Map<String, String> fileVersions = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Deque<String> joinQueue = new ArrayDeque<>();
    final Random random = new Random();
    String bindProduct = "P019", instructions = "1.0.1";
    long nextId = DEMO_ID;
    volatile long lastLogin = -1;
    int nextAddr = 1, nextTask = 1, nextLog = 1, nextGroup = 1, nextMsg = 1;
    BiConsumer<Dev, List<Ep>> onChange = (d, e) -> { };
    BiConsumer<Long, String> onMessage = (u, m) -> { };

    State() {
        latest.put("android", "2.0.0");
        latest.put("gateway", "1.1.0");
        for (String p : new String[]{"P003", "P004", "P005", "P006", "P016", "P018", "P019", "P020", "P024", "P025"}) latest.put(p, "1.2.0");
        Account a = addAccount(DEMO_PHONE, DEMO_PASSWORD);
        a.email = DEMO_EMAIL;
        a.nickname = "Demo";
        Dev gw = addDevice(a, null, "1", "P001", "0", "Home gateway");
        String[][] subs = {{"P003", "0", "Front door"}, {"P004", "0", "Kitchen leak sensor"}, {"P005", "0", "Hall night light"},
                {"P006", "0", "Bedroom sensor"}, {"P015", "0", "Thermometer"}, {"P016", "0", "Kitchen gas sensor"},
                {"P018", "1", "Living room switch"}, {"P018", "0", "New switch box"}, {"P019", "0", "TV light belt"},
                {"P020", "0", "Bedroom curtain"}, {"P024", "1", "Hall motion sensor"}, {"P024", "0", "New sensor"},
                {"P025", "0", "Smoke alarm"}};
        for (String[] s : subs) addDevice(a, gw.gwID, "0", s[0], s[1], s[2]);
        addDevice(a, null, "1", "P019", "0", "Desk light belt");
        Map<String, JsonObject> sc = scenes(gw.gwID);
        sc.put("1", scene("1", "Good night", "1", "", "", "1"));
        sc.put("2", scene("2", "Wake up", "2", "07:30", "11111100", "1"));
    }

    static JsonObject scene(String id, String name, String optMode, String timer, String cycle, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("sceneID", id);
        o.addProperty("sceneName", name);
        o.addProperty("optMode", optMode);
        o.addProperty("timer", timer);
        o.addProperty("cycleTime", cycle);
        o.addProperty("status", status);
        o.add("sceneIf", new JsonArray());
        o.add("sceneDo", new JsonArray());
        return o;
    }

    Map<String, JsonObject> scenes(String gwID) {
        return scenes.computeIfAbsent(gwID, k -> new LinkedHashMap<>());
    }

    Account addAccount(String username, String password) {
        Account a = new Account(nextId++);
        a.username = username;
        a.password = password;
        if (username.contains("@")) a.email = username;
        else a.mobilephone = username;
        accounts.put(a.id, a);
        return a;
    }

    Account account(String id) {
        try {
            return id == null ? null : accounts.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Account byName(String name) {
        if (name == null || name.isBlank()) return null;
        for (Account a : accounts.values())
            if (name.equalsIgnoreCase(a.username) || name.equals(a.mobilephone) || name.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    /** A new device of the given product bound to the account; Zigbee devices (type "0") join gateway gwID. */
    Dev addDevice(Account a, String gwID, String type, String prod, String sub, String name) {
        int n = nextAddr++;
        Dev d = new Dev();
        d.type = type;
        d.prodCode = prod;
        d.subType = sub;
        d.name = name;
        if ("1".equals(type)) {
            d.gwID = d.longAddr = String.format("A4C138%06X", n);
            d.shortAddr = "0000";
            d.systemType = "P001".equals(prod) ? "10" : "30";
            if ("P001".equals(prod)) d.sysversion = "1.0.3";
            else d.version = "1.0.0";
        } else {
            d.gwID = gwID;
            d.longAddr = String.format("00124B00%08X", 0x1A2B0000 + n);
            d.shortAddr = String.format("%04X", 0x1A00 + n);
            d.systemType = "20";
        }
        String[] eps = switch (prod) {
            case "P003" -> new String[]{"22", "00", "", "8B", "01", "90"};
            case "P004" -> new String[]{"87", "00", "", "8B", "01", "85"};
            case "P005" -> new String[]{"32", "01", d.smartColor, "8A", "00", "", "8B", "01", "75"};
            case "P006" -> new String[]{"84", "01", "235", "85", "01", "56", "88", "00", "", "8A", "00", "", "8B", "01", "80"};
            case "P015" -> new String[]{"82", "01", "36.6", "8B", "01", "70"};
            case "P016" -> new String[]{"92", "00", "0"};
            case "P018", "P020" -> new String[]{"20", "00", ""};
            case "P019" -> new String[]{"32", "01", d.color};
            case "P024" -> new String[]{"23", "00", "", "8B", "01", "95"};
            case "P025" -> new String[]{"91", "00", "", "8B", "01", "88"};
            default -> new String[0];
        };
        for (int i = 0; i < eps.length; i += 3) d.eps.add(new Ep(eps[i], eps[i + 1], eps[i + 2]));
        if ("P020".equals(prod)) d.sw = "12";
        if ("P005".equals(prod)) d.color = d.smartColor;
        seedHistory(d);
        a.devices.add(d);
        return d;
    }

    /** Past events, readings and thermostat logs, so lists and charts have content from the start. */
    private void seedHistory(Dev d) {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        String[] logEps = switch (d.prodCode) {
            case "P006" -> new String[]{"88", "8A"};
            case "P003", "P004", "P005", "P016", "P018", "P019", "P020", "P024", "P025" -> new String[]{mainEp(d.prodCode)};
            default -> new String[0];
        };
        for (int i = 0; i < logEps.length * 12; i++) {
            String v = i % 2 == 0 ? "00" : "01";
            d.logs.add(log(now.minusHours(11L * i + 2), logEps[i % logEps.length], v, "P016".equals(d.prodCode) && "01".equals(v) ? "350" : ""));
        }
        if ("P006".equals(d.prodCode)) {
            for (int h = 31 * 24; h >= 0; h--) {
                double phase = Math.PI * 2 * (now.minusHours(h).getHour()) / 24;
                d.readings.add(reading(now.minusHours(h), String.format(java.util.Locale.ROOT, "%.1f", 22 + 3 * Math.sin(phase)),
                        String.valueOf(55 + (int) Math.round(10 * Math.cos(phase)))));
            }
        }
        if ("P015".equals(d.prodCode)) {
            JsonObject g = new JsonObject();
            g.addProperty("tempertypeid", nextGroup++);
            g.addProperty("tempertypename", "Family");
            d.groups.add(g);
            for (int i = 0; i < 25; i++)
                d.thermLogs.add(thermLog(now.minusHours(12L * i + 3), String.format(java.util.Locale.ROOT, "%.1f", 36.0 + (i * 7 % 15) / 10.0),
                        i >= 20 ? g.get("tempertypeid").getAsInt() : 0));
        }
    }

    static String mainEp(String prod) {
        return switch (prod) {
            case "P003" -> "22";
            case "P004" -> "87";
            case "P005" -> "8A";
            case "P015" -> "82";
            case "P016" -> "92";
            case "P018", "P020" -> "20";
            case "P019" -> "32";
            case "P024" -> "23";
            case "P025" -> "91";
            default -> "";
        };
    }

    static JsonObject log(LocalDateTime t, String ep, String value, String attr) {
        JsonObject o = new JsonObject();
        o.addProperty("date", t.format(TIME));
        o.addProperty("epType", ep);
        o.addProperty("value", value);
        o.addProperty("epAttrValue", attr);
        return o;
    }

    static JsonObject reading(LocalDateTime t, String temp, String hum) {
        JsonObject o = new JsonObject();
        o.addProperty("date", t.format(TIME));
        o.addProperty("tempvalue", temp);
        o.addProperty("humivalue", hum);
        return o;
    }

    JsonObject thermLog(LocalDateTime t, String value, int group) {
        JsonObject o = new JsonObject();
        o.addProperty("devicelogid", String.valueOf(nextLog++));
        o.addProperty("date", t.format(TIME));
        o.addProperty("value", value);
        o.addProperty("tempertypeid", group);
        return o;
    }

    Dev gateway(Account a, String gwID) {
        for (Dev d : a.devices) if ("P001".equals(d.prodCode) && d.gwID.equals(gwID)) return d;
        return null;
    }

    /** The account's device addressed by gwID plus long address (or, when that is absent, short address). */
    Dev find(Account a, String gwID, String longAddr, String shortAddr) {
        if (a == null) return null;
        for (Dev d : a.devices) {
            if (gwID != null && !gwID.isEmpty() && !gwID.equals(d.gwID)) continue;
            if (longAddr != null && !longAddr.isEmpty() ? longAddr.equals(d.longAddr) : d.shortAddr.equals(shortAddr)) return d;
        }
        return null;
    }

    List<Account> owners(Dev d) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) if (a.devices.contains(d)) list.add(a);
        return list;
    }

    void remove(Account a, Dev d) {
        a.devices.remove(d);
        if ("P001".equals(d.prodCode)) {
            a.devices.removeIf(x -> "0".equals(x.type) && d.gwID.equals(x.gwID));
            scenes.remove(d.gwID);
        }
    }

    /**
     * An endpoint of a device changes (a sensor reports, a switch is set): the state, the device log, the readings are
     * updated, the owners' clients get a 30119, and an alarm becomes a push message when the device's push switch is on.
     */
    void change(Dev d, String epType, String status, String attr) {
        Ep e = d.ep(epType);
        if (e == null) d.eps.add(e = new Ep(epType, status, attr == null ? "" : attr));
        if (status != null) e.status = status;
        if (attr != null) e.attr = attr;
        LocalDateTime now = LocalDateTime.now();
        if ("82".equals(epType)) d.thermLogs.add(0, thermLog(now, e.attr, 0));
        else if ("84".equals(epType) || "85".equals(epType)) {
            Ep t = d.ep("84"), h = d.ep("85");
            d.readings.add(reading(now, t == null ? "" : String.format(java.util.Locale.ROOT, "%.1f", Double.parseDouble(t.attr) / 10),
                    h == null ? "" : h.attr));
        } else if (!"8B".equals(epType)) d.logs.add(0, log(now, epType, e.status, e.attr));
        onChange.accept(d, List.of(e));
        boolean alarm = "01".equals(e.status) && List.of("22", "87", "88", "8A", "91", "92", "23").contains(epType);
        if (alarm && "1".equals(d.pushSwitch))
            for (Account a : owners(d)) message(a, d.longAddr, d.name + ": alarm (" + epType + ")");
    }

    void message(Account a, String termialNo, String text) {
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject m = new JsonObject();
        m.addProperty("termialNo", termialNo);
        m.addProperty("deviceId", 0);
        m.addProperty("lang", "en");
        m.addProperty("termialType", "android");
        m.addProperty("createdate", now);
        m.addProperty("userId", a.id);
        m.addProperty("messageId", nextMsg++);
        m.addProperty("msgcontent", text);
        m.addProperty("isCheck", false);
        m.addProperty("senddate", now);
        m.addProperty("status", "0");
        m.addProperty("updatedate", now);
        a.messages.add(0, m);
        onMessage.accept(a.id, text);
    }

    /** The latest version for a platform ("android", "gateway", a WiFi product code) when it is newer than sent, else null. */
    String newer(String platform, String sent) {
        String v = latest.get(platform);
        int[] have = version(sent), offer = version(v);
        if (have == null || offer == null) return null;
        for (int i = 0; i < Math.max(have.length, offer.length); i++) {
            int x = i < have.length ? have[i] : 0, y = i < offer.length ? offer[i] : 0;
            if (x != y) return x < y ? v : null;
        }
        return null;
    }

    private static int[] version(String v) {
        if (v == null || !v.matches("[vV]?\\d+(\\.\\d+)*")) return null;
        Matcher m = Pattern.compile("\\d+").matcher(v);
        List<Integer> parts = new ArrayList<>();
        while (m.find()) parts.add(Integer.parseInt(m.group()));
        return parts.stream().mapToInt(Integer::intValue).toArray();
    }

    /** A served firmware / package file for a version: its name, created on first use. */
    String packageFile(String platform, String version) {
        String name = platform + "_" + version + ("android".equals(platform) ? ".apk" : ".bin");
        files.computeIfAbsent(name, k -> {
            byte[] b = new byte[64 * 1024];
            byte[] head = ("stand-in package " + k + "\n").getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < b.length; i++) b[i] = head[i % head.length];
            return b;
        });
        fileVersions.put(name, version);
        return name;
    }

    String newCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        System.out.println("[stand-in] verify code for " + account + ": " + code);
        return code;
    }
}
