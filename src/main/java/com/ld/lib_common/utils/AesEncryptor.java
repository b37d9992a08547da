/*
 * Encrypts bytes with AES using a Base64-encoded key and returns the ciphertext as one line of
 * Base64 text, or null if any step throws.
 */
package com.ld.lib_common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    /**
     * AES/ECB 加密，返回不含换行的 Base64 字符串，失败返回 null
     */
    public static String encryptAes(byte[] content, String key) {
        String encodeResultStr = null;
        try {
            // The key text is Base64-decoded to raw bytes, and their count picks the AES key size.
            SecretKeySpec aesKey = new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            byte[] iv_encodeResult = cipher.doFinal(content);
            encodeResultStr = Base64.encodeToString(iv_encodeResult, Base64.DEFAULT);
            // Base64.DEFAULT breaks lines and ends with a newline, so CR and LF are stripped to
            // leave a single line.
            encodeResultStr = encodeResultStr.replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return encodeResultStr;
    }
}
