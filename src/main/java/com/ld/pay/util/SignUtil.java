/*
 * Hashes the given bytes with MD5 and writes each digest byte as two hex digits, giving a
 * 32-character signature.
 */
package com.ld.pay.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs pay requests: the lower-case hex MD5 of the bytes given.
 */
public class SignUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String sign(byte[] data) {
        try {
            // A null array is hashed as an empty one instead of failing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data == null ? new byte[0] : data);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops sign extension: byte 0xAB gives nibbles 10 and 11, written "ab".
                out[i * 2] = HEX[(digest[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[digest[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
