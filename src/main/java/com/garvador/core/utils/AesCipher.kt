/*
 * Wraps AES/CBC/PKCS5Padding encryption and decryption with string keys and IVs. It returns null
 * instead of throwing when the key check fails or the cipher raises, so callers must handle a null
 * result.
 */
package com.garvador.core.utils

import com.orhanobut.logger.Logger
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    fun encrypt(key: String, iv: String, content: ByteArray): ByteArray? {
        // Only 16-character keys pass. A key that the default charset encodes to a length AES does
        // not accept still fails inside the try and returns null.
        if (key.isBlank() || key.length != 16) {
            Logger.e("Decrypt Error With Key")
        } else {
            try {
                val secretKey = SecretKeySpec(key.toByteArray(), "AES")
                // The IV must encode to 16 bytes; otherwise init throws and null is returned.
                val ivParameterSpec = IvParameterSpec(iv.toByteArray())
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
                return cipher.doFinal(content)
            } catch (ex: Exception) {
                Logger.e("Encrypt Error => ${ex.message}")
            }
        }
        return null
    }

    fun encryptDefault(content: ByteArray): ByteArray? {
        return encrypt("AES_KEY_16_CHARS", "0000000000000000", content)
    }

    fun decrypt(key: String, iv: String, content: ByteArray): ByteArray? {
        if (key.isBlank() || key.length != 16) {
            Logger.e("Decrypt Error With Key")
        } else {
            try {
                val secretKey = SecretKeySpec(key.toByteArray(Charset.forName("ASCII")), "AES")
                val ivParameterSpec = IvParameterSpec(iv.toByteArray())
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
                // A wrong key or corrupted input usually fails the padding check here and yields
                // null.
                return cipher.doFinal(content)
            } catch (ex: Exception) {
                Logger.e("Decrypt Error => ${ex.message}")
            }
        }
        return null
    }

}
