/*
 * Network helpers: host-name lookup with an empty-string result on failure, and a millisecond
 * timestamp as text.
 */
package com.garvador.core.utils

import java.net.InetAddress

object MinaUtils {

    /**
     * 域名解析为 IP，失败时返回空串
     */
    fun resolveIp(host: String): String = try {
        // A null address also yields the empty string.
        InetAddress.getByName(host).hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * 请求序列号（毫秒时间戳）
     */
    fun currentTime(): String = System.currentTimeMillis().toString()
}
