package com.garvador.core

import com.garvador.core.utils.ByteCodec
import kotlin.text.Charsets

/**
 * 帧分隔符与解析工具
 */
object FrameCodec {
    /**
     * Four-byte frame separator; delimiterText is its text form for searching decoded strings.
     */
    val delimiter: ByteArray = byteArrayOf(-2, 92, -2, 92)
    val delimiterText: String = ByteCodec.toHexString(delimiter)
    val endMarker: String = "FFFF"

    /**
     * 按指定进制把 ASCII 字节解析为整数。
     *
     * @param bytes 原始字节。
     * @param radix 进制，10 表示十进制，16 表示十六进制。
     * @return 解析结果，非法内容回落为 0。
     */
    fun parseInt(bytes: ByteArray, radix: Int = 10): Int {
        // Bytes are decoded as UTF-8; empty, non-numeric or overflowing input gives 0, so 0 cannot
        // be told apart from a parse failure.
        return String(bytes, Charsets.UTF_8).toIntOrNull(radix) ?: 0
    }
}
