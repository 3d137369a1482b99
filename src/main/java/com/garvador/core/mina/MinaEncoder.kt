/*
 * Writes each outgoing ByteArray unchanged into an auto-expanding IoBuffer for the filter chain;
 * any other message type fails the cast.
 */
package com.garvador.core.mina

import org.apache.mina.core.buffer.IoBuffer
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolEncoderAdapter
import org.apache.mina.filter.codec.ProtocolEncoderOutput

class MinaEncoder : ProtocolEncoderAdapter() {

    override fun encode(session: IoSession, message: Any, out: ProtocolEncoderOutput) {
        val frameBytes = message as ByteArray
        val ioBuffer = IoBuffer.allocate(256)
        ioBuffer.isAutoExpand = true
        ioBuffer.put(frameBytes)
        // Limits the buffer to the written bytes and rewinds it before sending.
        ioBuffer.flip()
        out.apply {
            write(ioBuffer)
        }
        ioBuffer.free()
    }

}
