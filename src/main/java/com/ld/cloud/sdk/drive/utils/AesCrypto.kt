package com.ld.cloud.sdk.drive.utils

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * AES/CBC/PKCS5 with Base64 text, for the object-storage credential exchange.
 */
object AesCrypto {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    class KeyPair(val key: SecretKey, val iv: ByteArray)

    /**
     * A fresh random key; only the key travels (RSA-wrapped), so the iv is its first 16 bytes,
     * which the server derives the same way.
     */
    @JvmStatic
    fun generateKeyPair(bits: Int): KeyPair {
        val generator = KeyGenerator.getInstance("AES")
        generator.init(bits, SecureRandom())
        val key = generator.generateKey()
        return KeyPair(key, ivOf(key.encoded))
    }

    @JvmStatic
    fun ivOf(keyBytes: ByteArray): ByteArray = keyBytes.copyOf(16)

    @JvmStatic
    fun encrypt(plain: String, key: SecretKey, iv: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Null or empty text gives "".
     */
    @JvmStatic
    fun decrypt(encrypted: String?, key: SecretKey, iv: ByteArray): String {
        if (encrypted.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        return String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
