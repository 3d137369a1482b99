// Stand-in (test double, not production code): a new gateway / WiFi device being bound. It listens for the app's
// provisioning packets on UDP 127.0.0.1 (port 10001; the app's setting mesmart.airkiss points its broadcast there),
// reads SSID and password out of the packet lengths, answers twice with "mesmart" to the app's UDP port (10000),
// and accepts the app on TCP 127.0.0.1:40000 (default AES key, no key exchange), where 10005 (gateway) / 10006
// (WiFi device) bind it to the user's account, so that it shows up in that user's 30101 list.
package standin;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import standin.State.Account;
import standin.State.Dev;

final class DeviceBind {
    private final State st;
    private final CommandServer commands;
    private final int udpPort, tcpPort, appPort;
    private DatagramSocket udp;
    private ServerSocket tcp;
    volatile String ssid, password;

    // provisioning decoder state: password length from the 64..127 length header, chunks (crc|0x80, index|0x80, byte|0x100)
    private long lastReply;
    private int pwdHigh = -1, pwdLen = -1, crc = -1, index = -1;
    private final ByteArrayOutputStream chunk = new ByteArrayOutputStream();
    private final TreeMap<Integer, byte[]> chunks = new TreeMap<>();

    DeviceBind(State st, CommandServer commands, int udpPort, int tcpPort, int appPort) {
        this.st = st;
        this.commands = commands;
        this.udpPort = udpPort;
        this.tcpPort = tcpPort;
        this.appPort = appPort;
    }

    void start() throws IOException {
        udp = new DatagramSocket(new InetSocketAddress("127.0.0.1", udpPort));
        tcp = new ServerSocket();
        tcp.bind(new InetSocketAddress("127.0.0.1", tcpPort));
        CommandServer.daemon(() -> {
            DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
            while (!udp.isClosed()) {
                try {
                    p.setLength(2048);
                    udp.receive(p);
                    value(p.getLength());
                } catch (IOException ignored) {
                }
            }
        });
        CommandServer.daemon(() -> {
            while (!tcp.isClosed()) {
                try {
                    Socket s = tcp.accept();
                    CommandServer.daemon(() -> serve(s));
                } catch (IOException ignored) {
                }
            }
        });
    }

    void stop() {
        if (udp != null) udp.close();
        try {
            if (tcp != null) tcp.close();
        } catch (IOException ignored) {
        }
    }

    private void value(int v) throws IOException {
        if (v >= 256 && index >= 0) {
            chunk.write(v & 0xFF);
            if (chunk.size() == 4) endChunk();
            return;
        }
        endChunk();
        if (v >= 128 && v < 256) {
            if (crc < 0) crc = v;
            else index = v & 0x7F;
        } else if (v >= 64 && v < 80) {
            if (pwdLen >= 0 && !chunks.isEmpty()) decoded();
            pwdHigh = v & 15;
        } else if (v >= 80 && v < 96 && pwdHigh >= 0) pwdLen = pwdHigh * 16 + (v & 15);
    }

    private void endChunk() {
        if (index < 0) return;
        byte[] data = chunk.toByteArray(), withIndex = new byte[data.length + 1];
        withIndex[0] = (byte) index;
        System.arraycopy(data, 0, withIndex, 1, data.length);
        if (data.length > 0 && (crc8(withIndex) | 0x80) == crc) chunks.put(index, data);
        chunk.reset();
        crc = index = -1;
    }

    /** A whole data block (password + key char + SSID) has been seen: remember it and answer the app. */
    private void decoded() throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        boolean whole = chunks.lastKey() == chunks.size() - 1;
        for (byte[] b : chunks.values()) all.writeBytes(b);
        chunks.clear();
        byte[] data = all.toByteArray();
        if (!whole || data.length <= pwdLen || System.currentTimeMillis() - lastReply < 3000) return;
        lastReply = System.currentTimeMillis();
        password = new String(data, 0, pwdLen, StandardCharsets.UTF_8);
        ssid = new String(data, pwdLen + 1, data.length - pwdLen - 1, StandardCharsets.UTF_8);
        System.out.println("[stand-in] device provisioned for WiFi '" + ssid + "', answering 127.0.0.1:" + appPort);
        byte[] reply = "mesmart".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 2; i++) udp.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), appPort));
    }

    static int crc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            int x = b & 0xFF;
            for (int i = 0; i < 8; i++) {
                boolean odd = ((crc ^ x) & 1) != 0;
                crc >>>= 1;
                if (odd) crc ^= 0x8C;
                x >>>= 1;
            }
        }
        return crc;
    }

    private void serve(Socket s) {
        Dev bound = null;
        try (s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] body;
            while ((body = Frames.readFrame(in)) != null) {
                JsonObject q = CommandServer.json(Frames.open(Frames.DEFAULT_KEY, body));
                if (q == null) continue;
                commands.received.add(q);
                JsonObject r = CommandServer.reply(q);
                String cmd = String.valueOf(CommandServer.str(q, "cmd"));
                if (!cmd.equals("10005") && !cmd.equals("10006")) CommandServer.fail(r, "unknown command " + cmd);
                else if (bound == null) synchronized (st) {
                    Account a = owner(CommandServer.str(q, "servercountry"), CommandServer.str(q, "serverIp"));
                    if (a == null) CommandServer.fail(r, "no account to bind to");
                    else bound = cmd.equals("10005") ? st.addDevice(a, null, "1", "P001", "0", null)
                            : st.addDevice(a, null, "1", st.bindProduct, "0", null);
                }
                out.write(Frames.frame(Frames.DEFAULT_KEY, r.toString()));
                out.flush();
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** The account named in the bind command (user id or user name), else the one that logged in last. */
    private Account owner(String servercountry, String serverIp) {
        Account a = st.account(servercountry);
        if (a == null) a = st.byName(serverIp);
        return a != null ? a : st.accounts.get(st.lastLogin);
    }
}
