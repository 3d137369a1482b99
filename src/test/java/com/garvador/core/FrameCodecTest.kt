/*
 * Feeds encrypted frames to MinaDecoder, cut and joined as TCP reads might deliver them, and
 * checks that the decrypted JSON bodies come out whole and in order. receive makes a fresh decoder
 * and DummySession per call and decrypts each decoded frame with the shared key. Frames come from
 * PayloadCodec.encrypt, or are built by hand from AesCipher output for the long-length form.
 */
package com.garvador.core

import com.garvador.core.mina.MinaDecoder
import com.garvador.core.utils.AesCipher
import com.garvador.core.utils.PayloadCodec
import org.apache.mina.core.buffer.IoBuffer
import java.net.InetSocketAddress
import org.apache.mina.core.filterchain.IoFilter
import org.apache.mina.core.service.DefaultTransportMetadata
import org.apache.mina.core.session.DummySession
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolDecoderOutput
import org.apache.mina.transport.socket.SocketSessionConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class FrameCodecTest {

    private val key = "0123456789abcdef"

    /** Feeds the reads to one decoder as the socket would deliver them; returns the decrypted messages. */
    private fun receive(vararg reads: ByteArray): List<String> {
        val bodies = mutableListOf<String>()
        val out = object : ProtocolDecoderOutput {
            override fun write(message: Any) {
                bodies += PayloadCodec.decrypt(key, message as ByteArray)
            }

            override fun flush(nextFilter: IoFilter.NextFilter?, session: IoSession?) {}
        }
        val decoder = MinaDecoder()
        // Like a TCP session, the decoder keeps an incomplete frame until the rest arrives.
        val session = DummySession().apply {
            // The false and true arguments mark the session as connection-oriented and
            // fragmenting, the socket kind whose partial frames are kept between reads.
            transportMetadata = DefaultTransportMetadata("nio", "socket", false, true, InetSocketAddress::class.java, SocketSessionConfig::class.java, Any::class.java)
        }
        reads.forEach { decoder.decode(session, IoBuffer.wrap(it), out) }
        return bodies
    }

    @Test
    fun framesAreCutFromJoinedAndSplitReads() {
        val first = """{"cmd":"30101","userID":"10001"}"""
        val second = """{"cmd":"20011","resultCode":"1"}"""
        val a = PayloadCodec.encrypt(key, first)!!
        val b = PayloadCodec.encrypt(key, second)!!
        // A frame starts with the bytes FE 5C FE 5C. The next four bytes are the body length as
        // ASCII decimal digits, so a 40-byte body reads "0040".
        assertEquals("FE5CFE5C", a.take(4).joinToString("") { "%02X".format(it) })
        assertEquals("%04d".format(a.size - 8), String(a, 4, 4))

        assertEquals(listOf(first, second), receive(a + b))
        // The reads split the input at three points. Bytes 0 to 5 end inside the length field and
        // bytes 6 to 19 end inside the body. The last read finishes the first frame and carries
        // the whole second frame.
        assertEquals(listOf(first, second), receive(a.copyOfRange(0, 6), a.copyOfRange(6, 20), a.copyOfRange(20, a.size) + b))
    }

    @Test
    fun longFramesCarryAHexLengthAfterFFFF() {
        val json = """{"cmd":"30101","data":[]}"""
        val body = AesCipher.encrypt(key, "0000000000000000", json.toByteArray())!!
        // -2 and 92 are the signed forms of 0xFE and 0x5C. FFFF in the length field is followed by
        // the body size in four hex digits, so a 48-byte body gives FFFF0030.
        val frame = byteArrayOf(-2, 92, -2, 92) + "FFFF%04X".format(body.size).toByteArray() + body
        assertEquals(listOf(json), receive(frame))
    }
}
