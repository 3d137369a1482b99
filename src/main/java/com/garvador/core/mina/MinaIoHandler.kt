/*
 * Connects MINA session events to a MinaClient: any caught exception is logged and triggers
 * client.reconnect, each received frame is decoded with the client's key and passed to
 * MessageDispatcher, and the lifecycle callbacks only log.
 */
package com.garvador.core.mina

import com.orhanobut.logger.Logger
import com.garvador.core.dispatch.MessageDispatcher
import com.garvador.core.utils.CommandFactory
import java.io.IOException
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession

class MinaIoHandler(private val client: MinaClient) : IoHandlerAdapter() {

    override fun exceptionCaught(session: IoSession, cause: Throwable) {
        Logger.e("exceptionCaught => ${cause.message}")
        client.reconnect()
    }

    override fun messageReceived(session: IoSession, message: Any) {
        super.messageReceived(session, message)
        // The key is read from client.keyForState as each message arrives, so a frame is decoded
        // with whatever key the client holds at that moment.
        val msg = CommandFactory.decodeResponse(client.keyForState, message)
        // Responses containing "20011" are still dispatched but are not logged.
        if (!msg.contains("\"20011\"")) Logger.e("Receive => $msg")
        MessageDispatcher.instance.dispatch(msg, client)
    }

    @Throws(IOException::class)
    override fun sessionClosed(session: IoSession?) {
        super.sessionClosed(session)
        Logger.i("SessionClosed")
    }

    override fun sessionCreated(session: IoSession?) {
        super.sessionCreated(session)
        Logger.i("SessionCreated")
    }

    override fun sessionIdle(session: IoSession?, status: IdleStatus?) {
        super.sessionIdle(session, status)
        Logger.i("SessionIdle")
    }

    override fun sessionOpened(session: IoSession?) {
        super.sessionOpened(session)
        Logger.i("SessionOpened")
    }

}
