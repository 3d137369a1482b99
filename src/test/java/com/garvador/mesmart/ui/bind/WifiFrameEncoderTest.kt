/*
 * Checks WifiFrameEncoder's frame list against a layout rebuilt here. The layout has 50 sync
 * groups of 1 to 4 and then 20 groups carrying the data length. After that come 15 rounds, each a
 * header group followed by data chunks of four bytes. Each chunk goes out as its CRC, its index,
 * and then its bytes with bit 8 set. The whole sequence repeats five times. A second test checks
 * that non-ASCII text is sent byte for byte in UTF-8.
 */
package com.garvador.mesmart.ui.bind

import com.garvador.mesmart.utils.WifiFrameEncoder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The provisioning broadcast: the packet lengths AirKissManager sends for an SSID and password. */
class WifiFrameEncoderTest {

    @Test
    fun framesCarrySyncHeaderAndCrcCheckedChunksFiveTimes() {
        // CRC-8 reflected, polynomial 0x8C: "123456789" checks to 0xA1 (CRC-8/MAXIM)
        val ssid = "123456789"
        val password = "pass word"
        val encoder = WifiFrameEncoder(ssid, password)
        val frames = encoder.getFrames().toList()
        // The data is the password, then the key, then the SSID, as UTF-8 bytes.
        val data = (password + encoder.getKey() + ssid).toByteArray()
        // Counts characters, not bytes: here 9 + 9 + 1 = 19, so the length group carries 19 shr 4
        // = 1 and (19 and 15) or 16 = 19.
        val length = password.length + ssid.length + 1

        val pass = frames.size / 5
        assertEquals(frames.size, pass * 5)
        repeat(5) { p -> assertEquals(frames.subList(0, pass), frames.subList(p * pass, (p + 1) * pass)) }

        var i = 0
        repeat(50) { assertEquals(listOf(1, 2, 3, 4), frames.subList(i, i + 4)); i += 4 }
        repeat(20) { assertEquals(listOf(length shr 4, (length and 15) or 16, 0xA or 32, 0x1 or 48), frames.subList(i, i + 4)); i += 4 }
        repeat(15) {
            assertEquals(listOf(64, 80 or 9, 96 or (crc(byteArrayOf(9)) shr 4), 112 or (crc(byteArrayOf(9)) and 15)), frames.subList(i, i + 4))
            i += 4
            data.toList().chunked(4).forEachIndexed { index, chunk ->
                assertEquals(crc(byteArrayOf(index.toByte()) + chunk) or 0x80, frames[i++])
                assertEquals(index or 0x80, frames[i++])
                chunk.forEach { assertEquals(it.toInt() or 0x100, frames[i++]) }
            }
        }
        assertEquals(pass, i)
        // A length whose high nibble is 0 is sent as 8
        assertEquals(8, WifiFrameEncoder("ab", "cd").getFrames()[200])
    }

    @Test
    fun aNonAsciiSsidIsSentAsItsUtf8Bytes() {
        val encoder = WifiFrameEncoder("Café", "pass word")
        val data = ("pass word" + encoder.getKey() + "Café").toByteArray()
        // Only frames with bit 8 set carry data, and their low 8 bits are the byte itself.
        val sent = encoder.getFrames().filter { it >= 0x100 }.take(data.size).map { (it and 0xFF).toByte() }
        assertEquals(data.toList(), sent)
    }

    /**
     * Reflected CRC-8: for each bit it compares the low bits of the register and the input, shifts
     * right, and xors in 0x8C when they differ.
     */
    private fun crc(bytes: ByteArray) = bytes.fold(0) { acc, b ->
        var c = acc
        var x = b.toInt() and 0xFF
        repeat(8) {
            val odd = (c xor x) and 1 != 0
            c = c ushr 1
            if (odd) c = c xor 0x8C
            x = x ushr 1
        }
        c
    }
}
