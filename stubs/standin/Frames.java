// Stand-in (test double, not production code): the wire codec of the Mesmart cloud command server and devices,
// written independently of the app: frames FE5CFE5C + 4 decimal digits (or "FFFF" + 4 hex digits) + AES/CBC body,
// the RSA key pair of the 20000/20001 exchange, and the AES-hex field encryption of the HTTP API.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Frames {
    static final String DEFAULT_KEY = "REPLACE_AES_KEY_";
    static final String HTTP_KEY = "AES_KEY_16_CHARS";
    static final byte[] DELIM = {(byte) 0xFE, 0x5C, (byte) 0xFE, 0x5C};
    private static final byte[] IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);

    private Frames() {}

    static byte[] aes(int mode, String key, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(IV));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** One frame: delimiter, length (4 decimal digits, or FFFF + 4 hex digits when longer), AES body. */
    static byte[] frame(String key, String json) {
        byte[] body = aes(Cipher.ENCRYPT_MODE, key, json.getBytes(StandardCharsets.UTF_8));
        String len = body.length <= 9999 ? String.format("%04d", body.length) : String.format("FFFF%04X", body.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(DELIM);
        out.writeBytes(len.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(body);
        return out.toByteArray();
    }

    /** Reads the next frame's body (skipping bytes up to a delimiter); null at end of stream. */
    static byte[] readFrame(InputStream in) throws IOException {
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) return null;
            matched = (byte) b == DELIM[matched] ? matched + 1 : ((byte) b == DELIM[0] ? 1 : 0);
        }
        String len = new String(readN(in, 4), StandardCharsets.US_ASCII);
        int n = "FFFF".equals(len) ? Integer.parseInt(new String(readN(in, 4), StandardCharsets.US_ASCII), 16) : Integer.parseInt(len);
        return readN(in, n);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) throw new IOException("stream ended inside a frame");
        return b;
    }

    /** Decrypted, trimmed text of a frame body, or null if the key does not fit. */
    static String open(String key, byte[] body) {
        byte[] plain = aes(Cipher.DECRYPT_MODE, key, body);
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8).trim();
    }

    static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String publicKey(KeyPair kp) {
        return Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
    }

    /** Raw RSA decryption of the app's session key (it encrypts with RSA/ECB/NoPadding): leading zero bytes dropped. */
    static String sessionKey(PrivateKey key, String newkeyBase64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
            c.init(Cipher.DECRYPT_MODE, key);
            byte[] raw = c.doFinal(Base64.getMimeDecoder().decode(newkeyBase64));
            int i = 0;
            while (i < raw.length && raw[i] == 0) i++;
            return new String(Arrays.copyOfRange(raw, i, raw.length), StandardCharsets.US_ASCII);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] unhex(String s) {
        if (s == null || s.length() % 2 != 0 || !s.matches("[0-9a-fA-F]*")) return null;
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** An HTTP field the app encrypts ("<time>|<value>", AES, hex): the value after the first '|', or null. */
    static String httpField(String hexText) {
        byte[] raw = unhex(hexText);
        byte[] plain = raw == null || raw.length == 0 ? null : aes(Cipher.DECRYPT_MODE, HTTP_KEY, raw);
        if (plain == null) return null;
        String s = new String(plain, StandardCharsets.UTF_8);
        int bar = s.indexOf('|');
        return bar < 0 ? null : s.substring(bar + 1);
    }

}
