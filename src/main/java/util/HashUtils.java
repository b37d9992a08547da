/*
 * Turns text into a lowercase hex digest. The text is encoded as UTF-8 first, so the same string
 * always gives the same value. MD5 yields 32 characters and SHA-1 yields 40.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the WeChat QR sign-in request: a nonce (MD5 hex) and the signature (SHA-1 hex). */
public class HashUtils {
    public static String createNonce(String seed) {
        return hex("MD5", seed);
    }

    public static String sign(String text) {
        return hex("SHA-1", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x prints a negative byte as its unsigned value, for example -1 becomes "ff", so
            // every byte gives exactly two digits.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5 and SHA-1, so this is not expected to happen; it is
            // thrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
