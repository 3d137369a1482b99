/*
 * Encrypts bytes with an RSA public key given as Base64 of an X.509 encoding; on any failure it
 * logs the message and returns null.
 */
package com.garvador.core.utils

import com.orhanobut.logger.Logger
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import android.util.Base64
import javax.crypto.Cipher

object RsaEncryptor {
    
    fun rsaEncrypt(pubKey: String, plainTextData: ByteArray): ByteArray? {
        try {
            val key = Base64.decode(pubKey, Base64.DEFAULT)
            val bobPubKeySpec = X509EncodedKeySpec(key)
            val keyFactory = KeyFactory.getInstance("RSA")
            // 取公钥匙对象
            val pubKey2 = keyFactory.generatePublic(bobPubKeySpec) as RSAPublicKey
            // Without padding, input longer than the key modulus makes doFinal throw, which ends
            // in the null return.
            val cipher = Cipher.getInstance("RSA/ECB/NOPADDING")
            // 通过公钥加密
            cipher.init(1, pubKey2)
            return cipher.doFinal(plainTextData)
        } catch (e: Exception) {
            Logger.e("Encrypt Error => " + e.message)
        }
        return null
    }
}
