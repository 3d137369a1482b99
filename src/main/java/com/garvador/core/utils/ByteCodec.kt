/*
 * Stateless byte and string helpers: uppercase hex and Base64 rendering, zero-padded four-digit
 * numbers, random letters and digits, and joining two arrays. PayloadCodec uses the four-digit
 * format and concatenation to build length-prefixed frames.
 */
package com.garvador.core.utils

import java.text.DecimalFormat
import android.util.Base64
import java.util.Random

object ByteCodec {
    
    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff"; single digits get a leading zero, so 10 becomes "0A".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            sb.append((if (hex.length == 1) "0$hex" else hex).uppercase())
        }
        return sb.toString()
    }

    fun formatFourDigits(value: Int): String {
        // The output is exactly four characters only for 0..9999; 12345 prints as "12345".
        return DecimalFormat("0000").format(value.toLong())
    }

    fun randomString(length: Int): String {
        val sb = StringBuilder()
        val random = Random()
        var i = 0
        while (i < length) {
            if (random.nextInt(2) % 2 == 0) {
                val next = i + 1
                sb.append(((if (random.nextInt(2) % 2 == 0) 65 else 97) + random.nextInt(26)).toChar())
                i = next
            } else {
                val next = i + 1
                sb.append(random.nextInt(10).toString())
                i = next
            }
        }

        return sb.toString()
    }

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun concatBytes(byte1: ByteArray, byte2: ByteArray): ByteArray {
        val result = ByteArray(byte1.size + byte2.size)
        System.arraycopy(byte1, 0, result, 0, byte1.size)
        System.arraycopy(byte2, 0, result, byte1.size, byte2.size)
        return result
    }
}
