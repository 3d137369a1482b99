/*
 * Builds encrypted hex strings for a password or a verification code and supplies persistent
 * identifiers. Both encrypt paths prefix the payload with the current time and a pipe, encrypt the
 * UTF-8 bytes with AesCipher.encryptDefault and hex-encode the result, returning an empty string
 * on failure. The device id and UUID are created once and stored through SpUtils, so later calls
 * return the same values.
 */
package com.garvador.mesmart.utils

import com.garvador.component.utils.DateTimeUtils
import com.garvador.component.utils.JsonUtils
import com.garvador.component.utils.SpUtils
import com.garvador.core.utils.AesCipher
import com.garvador.core.utils.ByteCodec
import com.garvador.mesmart.model.user.VerifyCode
import java.util.UUID

object CryptoUtils {
    val instance get() = this

    val PasswordEncrypter get() = this

    /**
     * Splits on single spaces and takes the second part, so "x y" gives "y"; an input with no
     * space throws ArrayIndexOutOfBoundsException.
     */
    fun getTimePart(date: String): String {
        val parts = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[1]
    }

    fun getDatePart(date: String): String {
        val parts = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[0]
    }

    /**
     * 加密用户信息
     * @return 用户信息的加密后的字符串
     */
    fun encryptVerifyCode(verifyCode: VerifyCode): String {
        val verifyCodeJson = JsonUtils.toJson(verifyCode)
        val s = "${DateTimeUtils.currentTime()}|$verifyCodeJson"
        try {
            val bytes = s.toByteArray(charset("UTF-8"))
            val encrypt = AesCipher.encryptDefault(bytes)
            // A null result returns ""; any exception falls through to return
            // "".
            return if (encrypt != null)
                ByteCodec.toHexString(encrypt)
            else ""
        } catch (e: Exception) {
            // 加密失败时返回空字符串
        }
        return ""
    }

    /**
     * 加密用户信息
     * @return 用户信息的加密后的字符串
     */
    fun encrypt(password: String) = encryptPassword(password)

    fun encryptPassword(password: String): String {
        val secStr = "${DateTimeUtils.currentTime()}|${password}"
        try {
            val srcData = secStr.toByteArray(charset("UTF-8"))
            val encrypt = AesCipher.encryptDefault(srcData)
            // A null result returns ""; any exception returns "".
            return if (encrypt != null)
                ByteCodec.toHexString(encrypt)
            else ""
        } catch (e: Exception) {
            // 加密失败时返回空字符串
        }
        return ""
    }

    val deviceId: String
        /**
         * 获取DeviceId
         */
        get() {
            // The id is "a:" followed by the persisted uuid, so the first call stores both UUID
            // and DEVICE_ID, and later calls read them back.
            var deviceId = SpUtils.getString("DEVICE_ID")
            if (deviceId.isBlank()) {
                deviceId = "a:${uuid}"
                SpUtils.putString("DEVICE_ID", deviceId)
            }
            return deviceId
        }

    val languageCode: String
        /**
         * 获取语言代码
         * @return chs => 中文
         * en => 英文
         */
        get() {
            // language2 holds only the language code, so a zh primary language maps to chs and
            // every other language maps to en.
            return if (ApkInstaller.language2.endsWith("zh"))
                "chs"
            else
                "en"
        }
    val uuid: String
        get() {
            var uuid = SpUtils.getString("UUID")
            if (uuid.isBlank()) {
                uuid = UUID.randomUUID().toString()
                SpUtils.putString("UUID", uuid)
            }
            return uuid
        }
}
