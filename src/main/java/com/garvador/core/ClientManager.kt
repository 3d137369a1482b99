/*
 * Owns at most one server and one device MinaClient and routes requests to them. connectServer
 * starts a SERVER client and raises a connecting flag that blocks parallel attempts, and each
 * client's state callback clears that flag or drops the stored reference. sendToServer sends only
 * after both connection and key exchange have completed; otherwise it caches the request and
 * starts a connection.
 */
package com.garvador.core

import com.orhanobut.logger.Logger
import com.garvador.component.utils.NetUtils
import com.garvador.core.mina.MinaClient
import com.garvador.core.utils.MinaUtils

/**
 * @ClassName:      ClientManager
 * @Description:    Client管理器
 */
class ClientManager {

    private var serverClient: MinaClient? = null
    private var deviceClient: MinaClient? = null

    @Volatile
    private var connecting = false

    /**
     * Only SERVER transitions change connecting; a DEVICE client matters here only on DESTROY,
     * which nulls deviceClient so that later device sends are skipped.
     */
    private fun onConnectionStateChanged(client: BaseClient) {
        when (client.state) {
            AbsClient.ClientState.CONNECTING -> {
                if (BaseClient.ClientType.SERVER == client.clientType) {
                    connecting = true
                }
            }
            AbsClient.ClientState.RECONNECTING -> {
                if (BaseClient.ClientType.SERVER == client.clientType) {
                    connecting = true
                }
            }
            AbsClient.ClientState.CONNECTED -> {
                if (BaseClient.ClientType.SERVER == client.clientType) {
                    connecting = false
                }
            }
            AbsClient.ClientState.DESTROY -> {
                if (BaseClient.ClientType.SERVER == client.clientType) {
                    connecting = false
                    serverClient = null
                } else {
                    deviceClient = null
                }
            }
        }
    }

    fun disconnectDevice() {
        deviceClient?.destroy()
    }

    fun disconnectServer() {
        serverClient?.destroy()
    }

    val isServerConnected: Boolean
        get() = serverClient?.isConnected ?: false

    fun isConnected() = isServerConnected

    fun connectDevice(serverIp: String, port: Int) {
        val minaClient = MinaClient(serverIp, port, BaseClient.ClientType.DEVICE) { onConnectionStateChanged(it) }
        minaClient.start()
        deviceClient = minaClient
    }

    fun connectServer() {
        if (NetUtils.isNetworkAvailable().not()) return
        Logger.e("ConnectServer => $connecting")
        // connecting is set before the host lookup and reset only on a blank host, so calls made
        // during resolution return early instead of opening a second server client.
        if (connecting) return
        connecting = true
        // Official builds resolve the country's gateway host through MinaUtils; otherwise the
        // configured server IP is used as is.
        val serverHost = if (AppConfig.OFFICAL)
            MinaUtils.resolveIp(CountryManager.instance.countryModel.gatewayHost)
        else CountryManager.instance.countryModel.serverIp

        if (serverHost.isBlank()) {
            Logger.e("ServerIp Blank, Return Now")
            connecting = false
            return
        }

        Logger.i("${CountryManager.instance.countryModel.serverName} Analysis Ip => $serverHost")
        val minaClient = MinaClient(serverHost, 40002, BaseClient.ClientType.SERVER) { onConnectionStateChanged(it) }
        minaClient.start()
        serverClient = minaClient
    }

    fun sendToDevice(request: CmdRequest?) {
        deviceClient?.send(request)
    }

    fun sendToServer(request: CmdRequest?) {
        // For example, a client that is connected but still has keyState NONE takes the else
        // branch, so the request is cached rather than sent with the default key.
        serverClient?.takeIf { it.isConnected && it.keyState == BaseClient.KeyState.POSSESS }?.run {
            send(request)
        } ?: let {
            //未连接时缓存消息并连接服务器
             ClientDataCache.cacheIfNeeded(request)
             // A server client that exists but is still connecting or exchanging keys is left
             // alone; a new connection starts only when none exists.
             if (serverClient == null) ClientManager.instance.connectServer()
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientManager() }
        val instanceLazy get() = instance
        @JvmName("lazyInstance") fun getInstanceLazy() = instance
        @JvmName("instanceOf") fun getInstance() = instance
    }

}
