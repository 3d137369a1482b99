/*
 * Form-encodes text as UTF-8, so "a b&c" becomes "a+b%26c"; blank input or any exception gives an
 * empty string.
 */
package com.garvador.component.utils

import java.net.URLEncoder
import java.nio.charset.Charset

object UrlUtils {
    fun urlEncode(paramString: String): String {
        if (paramString.isBlank()) return ""
        return try {
            //进行utf-8编码
            URLEncoder.encode(String(paramString.toByteArray(), Charset.forName("UTF-8")), "UTF-8")
        } catch (e: Exception) {
            ""
        }
    }
}
