/*
 * Supplies the MINA codec filter with one decoder and one encoder created with the factory, so
 * every session is given the same two instances.
 */
package com.garvador.core.mina

import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFactory
import org.apache.mina.filter.codec.ProtocolDecoder
import org.apache.mina.filter.codec.ProtocolEncoder

class MessageCodecFactory : ProtocolCodecFactory {

    private val decoder = MinaDecoder()
    private val encoder = MinaEncoder()

    override fun getDecoder(session: IoSession): ProtocolDecoder = decoder

    override fun getEncoder(session: IoSession): ProtocolEncoder = encoder

}
