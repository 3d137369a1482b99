/*
 * Base for a client that keeps its connection state in a volatile field, starting as DESTROY, and
 * leaves the connect, disconnect and state-change callbacks to subclasses.
 */
package com.garvador.core

/**
 * @ClassName:      AbsClient
 * @Description:    客户端的基类
 */
abstract class AbsClient {

    /**
     * 客户端状态
     */
    @Volatile
    var state: ClientState = ClientState.DESTROY

    abstract fun onConnected()

    abstract fun onStateChanged()

    abstract fun onDisconnected()

    enum class ClientState {
        CONNECTING, //连接中
        RECONNECTING, //重连中
        CONNECTED, //已连接
        DESTROY //已销毁
    }

    /**
     * True only in CONNECTED; CONNECTING and RECONNECTING both read as not connected.
     */
    val isConnected: Boolean
        get() = ClientState.CONNECTED == state

}
