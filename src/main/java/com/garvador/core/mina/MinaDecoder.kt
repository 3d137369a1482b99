/*
 * Splits the byte stream MINA accumulates into frames: a 4-byte delimiter checked against
 * FrameCodec, a length field, then that many payload bytes, each emitted as a ByteArray.
 * CumulativeProtocolDecoder keeps unread bytes between reads, so returning false waits for more
 * data and returning true asks for another decoding pass.
 */
package com.garvador.core.mina

import com.garvador.core.FrameCodec
import com.garvador.core.utils.ByteCodec
import org.apache.mina.core.buffer.IoBuffer
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.CumulativeProtocolDecoder
import org.apache.mina.filter.codec.ProtocolDecoderException
import org.apache.mina.filter.codec.ProtocolDecoderOutput

class MinaDecoder : CumulativeProtocolDecoder() {

    override fun doDecode(session: IoSession, ioBuffer: IoBuffer, out: ProtocolDecoderOutput): Boolean {
        // Thirteen or more bytes are needed before anything is read, even though a header without
        // the end marker is only 8 bytes long.
        if (ioBuffer.remaining() <= 12) {
            return false //Not Enough Data
        }
        var result: ByteArray
        var nPacketLen: Int
        val len = ByteArray(4)
        val hex = ByteArray(4)
        ioBuffer.apply {
            mark()
            get(len)
            FrameCodec.run {
                if (delimiterText == ByteCodec.toHexString(len)) {
                    get(hex)
                    // The end marker means the packet length follows as hex text
                    if (endMarker == String(hex)) {
                        get(hex)
                        nPacketLen = parseInt(hex,16)
                    } else {
                        nPacketLen = parseInt(hex)
                    }
                    if (nPacketLen < 0) {
                        throw ProtocolDecoderException("Invalid packet length: $nPacketLen")
                    }
                    // Example: a length of 20 with 15 bytes left rewinds to the mark, so the whole
                    // header is read again once more bytes arrive.
                    return if (nPacketLen > remaining()) {
                        reset()
                        false
                    } else {
                        result = ByteArray(nPacketLen)
                        get(result, 0, nPacketLen)
                        out.write(result)
                        remaining() > 0
                    }
                } else {
                    return false
                }
            }
        }
    }

}
