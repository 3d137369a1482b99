package com.garvador.core.mina

import b.c.a.f
import com.garvador.core.dispatch.MessageDispatcher
import com.garvador.core.utils.CommandFactory
import java.io.IOException
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession

class MinaIoHandler(private val client: MinaClient) : IoHandlerAdapter() {

    override fun exceptionCaught(session: IoSession, cause: Throwable) {
        f.c("exceptionCaught => ${cause.message}")
        client.reconnect()
    }

    override fun messageReceived(session: IoSession, message: Any) {
        super.messageReceived(session, message)
        val msg = CommandFactory.instance.decodeResponse(client.keyForState, message)
        if (!msg.contains("\"20011\"")) f.c("Receive => $msg")
        MessageDispatcher.instance.dispatch(msg, client)
    }

    @Throws(IOException::class)
    override fun sessionClosed(session: IoSession?) {
        super.sessionClosed(session)
        f.b("SessionClosed")
    }

    override fun sessionCreated(session: IoSession?) {
        super.sessionCreated(session)
        f.b("SessionCreated")
    }

    override fun sessionIdle(session: IoSession?, status: IdleStatus?) {
        super.sessionIdle(session, status)
        f.b("SessionIdle")
    }

    override fun sessionOpened(session: IoSession?) {
        super.sessionOpened(session)
        f.b("SessionOpened")
    }

}
