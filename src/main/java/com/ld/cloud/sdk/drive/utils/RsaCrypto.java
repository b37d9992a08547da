/*
 * Builds an RSA public key from a fixed exponent and a modulus produced by StringDecoder, and
 * encrypts byte arrays with that key. getPublicKey assembles the key once, encodes it as Base64
 * X.509 bytes and caches the string in a volatile field that all threads share. encrypt takes a
 * string in that same Base64 X.509 form, so the usual call order is getPublicKey first and then
 * encrypt with its result. Ciphertext comes back as a single Base64 line with no wrapping.
 */
package com.ld.cloud.sdk.drive.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCrypto {

    /**
     * Null until the first getPublicKey call succeeds. Volatile so a thread that reads it without
     * the lock sees a fully built string.
     */
    private static volatile String cachedPublicKey = null;

    /**
     * 获取公钥，缓存结果避免重复计算
     *
     * @return 公钥
     */
    public static String getPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Fast path once the key is cached, so later calls take no lock.
        if (cachedPublicKey != null) {
            return cachedPublicKey;
        }
        
        synchronized (RsaCrypto.class) {
            // Checked again under the lock because another thread may have built the key while
            // this one waited. If building throws, the field stays null and the next call tries
            // again.
            if (cachedPublicKey != null) {
                return cachedPublicKey;
            }
            
            // 65537 is the standard RSA public exponent.
            String exponent = "65537";
            String modulus = StringDecoder.decode("");
            
            BigInteger exponentBig = new BigInteger(exponent);
            // The decoded modulus is parsed as a base-10 integer, so any non-digit text throws
            // NumberFormatException here.
            BigInteger modulusBig = new BigInteger(modulus);
            cachedPublicKey = encodePublicKey(modulusBig, exponentBig);
            return cachedPublicKey;
        }
    }

    /**
     * 生成 X.509 格式公钥字符串
     */
    private static String encodePublicKey(BigInteger modulus, BigInteger exponent)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec pubicKeySpec = new RSAPublicKeySpec(modulus, exponent);
        PublicKey publicKey = keyFactory.generatePublic(pubicKeySpec);
        // getEncoded on an RSA public key yields X.509 SubjectPublicKeyInfo bytes, which is the
        // form encrypt expects to decode.
        byte[] publicKeyBytes = publicKey.getEncoded();
        return Base64.encodeToString(publicKeyBytes, Base64.NO_WRAP);
    }

    /**
     * 加密
     **/
    public static String encrypt(byte[] bytes, String publicKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        // The key string must be Base64 of X.509 bytes, which is what getPublicKey returns.
        byte[] publicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey rsaPublicKey = keyFactory.generatePublic(keySpec);
        // PKCS#1 v1.5 padding limits each call to one block: the input can be at most the modulus
        // length in bytes minus 11, and longer input fails in doFinal.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
        return Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP);
    }

}
