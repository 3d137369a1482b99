/*
 * Encodes an SSID and password as a flat sequence of integer frame values. The constructor writes
 * five rounds. Each round is a sync pattern, then a header with total length and SSID CRC, then
 * fifteen passes. Each pass is a password-length header followed by the payload password + key +
 * SSID, cut into numbered chunks of up to four bytes. Header nibbles are tagged by OR-ing 16 to
 * 112 into them, chunk CRC and index by 0x80 and data bytes by 0x100. getFrames returns only the
 * filled part.
 */
package com.garvador.mesmart.utils

import java.util.Random
import kotlin.experimental.and

/**
 * 将 SSID 和密码编码成帧数据序列
 */
class WifiFrameEncoder(ssid: String, password: String) {

    /**
     * addValue throws ArrayIndexOutOfBoundsException once 32768 values are used. Example: password
     * "12345678" and SSID "home" give 25 values per pass, 200 + 80 + 15 × 25 = 655 per round, 3275
     * in all.
     */
    private val frames = IntArray(32768)
    private var index = 0

    /**
     * A value from 0 to 126, so the key always adds exactly one UTF-8 byte to the payload.
     */
    private val key = Random().nextInt(127).toChar()

    fun getKey() = key

    init {
        for (i in 5 downTo  1) {
            writeSyncPattern()
            writeHeader(ssid, password)
            var j = 0
            // Because j is incremented before the test, this body runs 15 times.
            do {
                j++
                writeLengthHeader(password)

                // Chunks are cut from the UTF-8 bytes of the payload.
                val data = (password + key + ssid).toByteArray()

                var offset = 0
                val chunk = ByteArray(4)
                // Full chunks get indexes 0, 1, 2 and so on; a shorter tail gets the next index.
                // For example, 13 bytes give three full chunks and a 1-byte chunk with index 3.
                for (i2 in 0 until data.size / 4) {
                    System.arraycopy(data, offset, chunk, 0, 4)
                    writeChunk(offset / 4, chunk)
                    offset += 4
                }
                if (data.size % 4 != 0) {
                    val chunk2 = ByteArray(data.size % 4)
                    System.arraycopy(data, offset, chunk2, 0, data.size % 4)
                    writeChunk(offset / 4, chunk2)
                }
            } while (j <= 14)
        }
    }

    private fun addValue(value: Int) {
        frames[index++]=value
    }

    private fun crc8OfString(data: String): Int {
        return crc8(data.toByteArray())
    }

    /**
     * Bitwise CRC-8: for each data bit, lowest first, the CRC shifts right and is XORed with 0x8c
     * when that bit differs from the CRC's low bit. Empty input yields 0.
     */
    private fun crc8(data: ByteArray): Int {
        var crc = 0
        var i = data.size
        var j = 0
        while (i > 0) {
            var extract = data[j]
            for (tempI in 8 downTo 1) {
                val sum = (crc.and(0xff) xor extract.toInt()).toByte()
                crc = crc.and(0xff) ushr 1
                if (sum.and(0x01) != 0.toByte()) {
                    crc = crc.xor(0x8c)
                }
                extract = (extract.toInt().and(0xff) ushr 1).toByte()
            }
            j++
            i--
        }
        return crc.and(0xff)
    }

    private fun writeSyncPattern() {
        // Writes 1, 2, 3, 4 fifty times, 200 values in all.
        for (i in 1..50) {
            var i2 = 1
            do {
                i2++
                addValue(i2 - 1)
            } while (i2 <= 4)
        }
    }

    private fun writeHeader(ssid: String, password: String) {
        // The +1 counts the key byte. Example: 8 + 4 + 1 = 13 has a zero high nibble, which
        // becomes 8, and its low value is 13 or 16 = 29.
        val length = password.toByteArray().size + ssid.toByteArray().size + 1
        val sizeData = intArrayOf(
            length.ushr(4).and(15),
            length.and(15).or(16),
            crc8OfString(ssid).ushr(4).and(15).or(32),
            crc8OfString(ssid).and(15).or(48)
        )
        // 高4位为0时改用8
        if (sizeData[0] == 0) {
            sizeData[0] = 8
        }
        for (i in 1..20) {
            var i2 = 0
            do {
                i2++
                addValue(sizeData[i2 - 1])
            } while (i2 <= 3)
        }
    }

    /**
     * Only the password's byte length is written here, followed by the two nibbles of that
     * length's CRC-8.
     */
    private fun writeLengthHeader(data: String) {
        val length = data.toByteArray().size
        val sizeData = intArrayOf(
            length.ushr(4).and(15).or(64),
            length.and(15).or(80),
            crc8(byteArrayOf(length.toByte())).ushr(4).and(15).or(96),
            crc8(byteArrayOf(length.toByte())).and(15).or(112)
        )
        var i = 0
        do {
            i++
            addValue(sizeData[i - 1])
        } while (i <= 3)
    }

    private fun writeChunk(index: Int, data: ByteArray) {
        val tempData = ByteArray(data.size + 1)
        tempData[0] = (index and 0xff).toByte()

        System.arraycopy(data, 0, tempData, 1, data.size)

        val crc8 = crc8(tempData)
        // This CRC covers the index byte followed by the chunk bytes.
        addValue(crc8.or(0x80))
        addValue(index.or(0x80))
        for (temp in data) {
            // Bit 0x100 marks data values. Bytes are taken as unsigned values from 0 to 255.
            addValue(temp.toInt().and(0xff).or(0x100))
        }
    }

    fun getFrames(): IntArray {
         // copyOf(index) drops the unused tail of the buffer.
         return  frames.copyOf(index)
        }

}
