/*
 * Wraps an Apache MINA NIO connector for a client whose handler comes from a subclass. Init
 * configures the connector once. Start and reconnect set the shared state, then connect on a
 * GlobalScope coroutine, and connect blocks until it has the session that send later writes to.
 * Success moves the state to CONNECTED and calls onConnected. A final failure calls destroy, which
 * closes sessions, disposes the connector and marks the state DESTROY. Each state change is
 * followed by onStateChanged.
 */
package com.garvador.core.mina

import app.log.core.AppLog
import com.garvador.core.AbsClient
import com.garvador.core.BaseClient
import java.net.InetSocketAddress
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFilter
import org.apache.mina.transport.socket.nio.NioSocketConnector

/**
 * Description: 基于 mina 的客户端封装
 */
abstract class BaseMinaClient(host: String, port: Int, clientType: BaseClient.ClientType) :
    BaseClient(clientType) {

    /**
     * Configured once in init and disposed by destroy; nothing in this class creates a new
     * connector afterwards.
     */
    val connector = NioSocketConnector()
    /**
     * Set by connect from the connect future and cleared only when connect throws; send writes
     * through whatever session is held.
     */
    private var session: IoSession? = null

    /**
     * createHandler runs while this base constructor executes, so overrides must not rely on
     * subclass properties that are initialized later.
     */
    init {
        AppLog.info("$clientTypeName Init => $host:$port")
        connector.setDefaultRemoteAddress(InetSocketAddress(host, port))
        // 1000 * 60 = 60000 ms, so a connect attempt waits up to one minute.
        connector.connectTimeoutMillis = (1000 * 60).toLong()
        connector.sessionConfig.run {
            // A linger of 0 makes closing the socket drop unsent data instead of waiting for it.
            soLinger = 0
            // MINA counts writeTimeout and the idle times below in seconds, so a write may stall
            // for 50 s, and idle events fire after 50 s without reads or writes.
            writeTimeout = 50
            isKeepAlive = true
            // enableTcpNodelay
            isTcpNoDelay = true
            // Allow IoSession.read()
            isUseReadOperation = true
            // Idle detection
            setIdleTime(IdleStatus.READER_IDLE, 50)
            setIdleTime(IdleStatus.WRITER_IDLE, 50)
        }
        // Every object passed to send goes through this codec filter before reaching the socket,
        // and incoming bytes are decoded before the handler sees them.
        connector.filterChain.addLast("Code", ProtocolCodecFilter(MessageCodecFactory()))
        connector.handler = createHandler()
    }

    /**
     * 创建处理器
     */
    abstract fun createHandler(): IoHandlerAdapter

    /**
     * 连接或重连失败: 销毁, 下次发送时重建
     */
    fun onConnectFailed() = destroy()

    /**
     * Like a failed first connect, a failed reconnect ends in destroy, so the client moves to
     * DESTROY and does not retry again.
     */
    fun onReconnectFailed() = destroy()

    /**
     * 首次触发开启连接
     */
    @Synchronized
    open fun start() {
        // Only a start that is already in progress is refused; a call while CONNECTED or
        // RECONNECTING goes ahead and connects again.
        if (state == AbsClient.ClientState.CONNECTING) {
            AppLog.warn("onStart Method Repeated Call")
            return
        }
        // State is set before the coroutine launches, so a second call is blocked at once.
        state = AbsClient.ClientState.CONNECTING
        // The coroutine runs outside the lock, and connect blocks its thread for up to the connect
        // timeout plus the one-second wait.
        GlobalScope.launch {
            onStateChanged()
            // 尝试连接
            if (connect()) {
                state = AbsClient.ClientState.CONNECTED
                onConnected()
                onStateChanged()
            } else {
                onConnectFailed()
            }
        }
    }

    /**
     * 发送消息
     */
    open fun send(message: Any?): Boolean? {
        // Returns null when there is no session or nothing to send, and true otherwise; write is
        // asynchronous, so true means queued, not delivered.
        if (session == null || message == null) return null
        session?.write(message)
        return true
    }

    /**
     * 同步发起连接
     * return: 连接结果
     */
    open fun connect(): Boolean {
        // runBlocking lets delay run here and makes this call block its caller until the attempt
        // ends.
        return runBlocking {
            try {
                val future = connector.connect()
                future.awaitUninterruptibly() // 等待连接创建成功
                delay(1000) // Wait for the session to be created
                session = future.session // 获取会话
                // A missing session counts as not connected, so the result is false without an
                // exception.
                val connected = session?.isConnected ?: false
                AppLog.warn("${state.name} $clientTypeName ${if (connected) "Succeed" else "Failed"}")
                connected
            } catch (e: Exception) {
                session?.closeFuture
                session = null
                AppLog.warn("${state.name} $clientTypeName Failed")
                false
            }
        }
    }

    /**
     * 销毁连接
     */
    @Synchronized
    open fun destroy() {
        if (AbsClient.ClientState.DESTROY == state) {
            AppLog.warn("onDestroy Method Repeated Call")
            return
        }
        state = AbsClient.ClientState.DESTROY
        try {
            // Every managed session is closed first; dispose sits in finally so the connector is
            // released even if closing throws.
            connector.managedSessions?.values?.forEach {
                it.closeNow()
            }
        } catch (e: Exception) {
            AppLog.warn("$clientTypeName Destroy Error => ${e.message}")
        } finally {
            connector.dispose()
            AppLog.info("$clientTypeName Destroy")
        }
        onStateChanged()
    }

    /**
     * 重连
     */
    @Synchronized
    open fun reconnect() {
        // Only a reconnect that is already in progress is refused; a reconnect while CONNECTING is
        // not blocked.
        if (state == AbsClient.ClientState.RECONNECTING) {
            AppLog.warn("onReconnect Method Repeated Call")
            return
        }
        state = AbsClient.ClientState.RECONNECTING
        GlobalScope.launch {
            onStateChanged()
            var connected = false
            // The range is inclusive, so there are headerSize + 1 attempts.
            for (i in 0..headerSize) {
                AppLog.info("${state.name} $clientTypeName Count => ${i + 1}")
                connected = connect()
                // Breaking here skips the back-off after the last try. With headerSize 3 there are
                // four attempts, with waits of 1 s, 2 s and 4 s between them.
                if (connected || i == headerSize) break
                // 指数规避
                delay((1 shl i) * 1000L)
            }
            if (connected) {
                state = AbsClient.ClientState.CONNECTED
                // After a successful reconnect, onConnected is called.
                onConnected()
                onStateChanged()
            } else {
                onReconnectFailed()
            }
        }
    }
}
