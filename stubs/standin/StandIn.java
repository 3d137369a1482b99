// Stand-in (test double, not production code) for the Mesmart app's outside world, all on 127.0.0.1: the cloud's
// HTTP API (default port 8080, under /api/ and /mecloud/), its TCP command server with the gateway and devices it
// commands (40002), and a device being bound (UDP 10001, TCP 40000). State is kept in memory; startable in-process
// by tests (start/stop and the accessors below) or on its own through main.
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import standin.State.Account;
import standin.State.Dev;

public final class StandIn {
    public static final String DEMO_PHONE = State.DEMO_PHONE, DEMO_EMAIL = State.DEMO_EMAIL, DEMO_PASSWORD = State.DEMO_PASSWORD;
    public static final long DEMO_ID = State.DEMO_ID;

    private final State state = new State();
    private final HttpApi http;
    private final CommandServer commands;
    private final DeviceBind bind;
    private final int httpPort, tcpPort, udpPort, bindPort;

    public StandIn() {
        this(8080, 40002, 10001, 40000);
    }

    /** Ports of the HTTP API, the command server, the bind UDP listener and the bind TCP listener; the app's UDP port is 10000. */
    public StandIn(int httpPort, int tcpPort, int udpPort, int bindPort) {
        this.httpPort = httpPort;
        this.tcpPort = tcpPort;
        this.udpPort = udpPort;
        this.bindPort = bindPort;
        http = new HttpApi(state, httpPort);
        commands = new CommandServer(state, tcpPort);
        bind = new DeviceBind(state, commands, udpPort, bindPort, 10000);
        state.onChange = commands::push30119;
        state.onMessage = commands::push90001;
    }

    public void start() throws IOException {
        http.start();
        commands.start();
        bind.start();
    }

    public void stop() {
        bind.stop();
        commands.stop();
        http.stop();
    }

    /** The last verify code issued for an account (phone or e-mail), or null. */
    public String lastVerifyCode(String account) {
        synchronized (state) {
            return state.codes.get(account);
        }
    }

    /** The id of the account with that user name, phone or e-mail, or -1. */
    public long accountId(String username) {
        synchronized (state) {
            Account a = state.byName(username);
            return a == null ? -1 : a.id;
        }
    }

    /** The account's devices in DeviceDetail form (as 30101 sends them). */
    public List<JsonObject> devices(long userId) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (state) {
            Account a = state.accounts.get(userId);
            if (a != null) for (Dev d : a.devices) list.add(d.json());
        }
        return list;
    }

    /** The account's profile as user_selUserInfo would answer, plus password, time zone, feedback and push token. */
    public JsonObject account(long userId) {
        synchronized (state) {
            Account a = state.accounts.get(userId);
            if (a == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("username", a.username);
            o.addProperty("password", a.password);
            o.addProperty("nickname", a.nickname);
            o.addProperty("mobilephone", a.mobilephone);
            o.addProperty("email", a.email);
            o.addProperty("imgPath", a.imgPath);
            o.addProperty("tempshowtype", a.tempshowtype);
            o.addProperty("timeZone", a.timeZone);
            o.addProperty("pushToken", a.pushToken);
            o.add("feedback", new com.google.gson.Gson().toJsonTree(a.feedback));
            return o;
        }
    }

    /** Every command that reached the command server or the bind channel, decrypted, oldest first. */
    public List<JsonObject> commands() {
        synchronized (commands.received) {
            return new ArrayList<>(commands.received);
        }
    }

    public List<JsonObject> commands(String cmd) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : commands()) if (cmd.equals(CommandServer.str(o, "cmd"))) list.add(o);
        return list;
    }

    /** The parameters of every HTTP call to an endpoint (e.g. "user_feedback"), oldest first, with its raw URL query as "query". */
    public List<JsonObject> httpCalls(String endpoint) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (http.calls) {
            for (JsonObject o : http.calls) if (endpoint.equals(CommandServer.str(o, "path"))) list.add(o);
        }
        return list;
    }

    /** Command-server clients currently connected for the user. */
    public int clients(long userId) {
        return commands.clients(userId);
    }

    /**
     * A device of the user reports an endpoint (e.g. "22" door open "01", "84" temperature in tenths with attr "251"):
     * state and logs change and a 30119 is pushed. Null status/attr keep the old value. False if no such device.
     */
    public boolean report(long userId, String longAddr, String epType, String epStatus, String epAttr) {
        synchronized (state) {
            Dev d = state.find(state.accounts.get(userId), null, longAddr, null);
            if (d == null) return false;
            state.change(d, epType, epStatus, epAttr);
            return true;
        }
    }

    /** A device goes on- or offline (pushed as 30119). */
    public boolean setOnline(long userId, String longAddr, boolean online) {
        synchronized (state) {
            Dev d = state.find(state.accounts.get(userId), null, longAddr, null);
            if (d == null) return false;
            d.status = online ? "01" : "00";
            commands.push30119(d, d.eps);
            return true;
        }
    }

    /** A push message for the user: kept for message_getMessageList and sent as 90001. */
    public boolean push90001(long userId, String text) {
        synchronized (state) {
            Account a = state.accounts.get(userId);
            if (a == null) return false;
            state.message(a, "", text);
            return true;
        }
    }

    /** Offers a version for a platform ("android", "gateway", a WiFi product code), its install forced or not. */
    public void publish(String platform, String version, boolean forced) {
        synchronized (state) {
            state.latest.put(platform, version);
            state.forceFlag.put(platform, forced ? "1" : "0");
        }
    }

    /** The version of the user agreement that user_instructions answers. */
    public void publishInstructions(String version) {
        synchronized (state) {
            state.instructions = version;
        }
    }

    /** Product codes of the next Zigbee devices to join on a permit-join (30118); P003 when none is queued. */
    public void queueJoin(String... prodCodes) {
        synchronized (state) {
            Collections.addAll(state.joinQueue, prodCodes);
        }
    }

    /** SSID and password the stand-in device read from the last provisioning broadcast, or nulls. */
    public String[] provisioned() {
        return new String[]{bind.ssid, bind.password};
    }

    /** Optional arguments: HTTP, command, bind UDP and bind TCP ports. */
    public static void main(String[] args) throws Exception {
        int[] port = {8080, 40002, 10001, 40000};
        for (int i = 0; i < Math.min(4, args.length); i++) port[i] = Integer.parseInt(args[i]);
        StandIn s = new StandIn(port[0], port[1], port[2], port[3]);
        s.start();
        System.out.println("[stand-in] HTTP http://127.0.0.1:" + s.httpPort + "/api/ and /mecloud/, commands tcp 127.0.0.1:" + s.tcpPort
                + ", device bind udp 127.0.0.1:" + s.udpPort + " + tcp 127.0.0.1:" + s.bindPort);
        System.out.println("[stand-in] account id " + DEMO_ID + ": " + DEMO_PHONE + " or " + DEMO_EMAIL + ", password " + DEMO_PASSWORD);
        for (JsonObject d : s.devices(DEMO_ID))
            System.out.println("[stand-in]   " + CommandServer.str(d, "prodCode") + " " + CommandServer.str(d, "deviceName")
                    + " gwID=" + CommandServer.str(d, "gwID") + " longAddr=" + CommandServer.str(d, "longAddr") + " shortAddr=" + CommandServer.str(d, "shortAddr"));
        Thread.currentThread().join();
    }
}
