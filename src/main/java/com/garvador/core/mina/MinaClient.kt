/*
 * Runs one Mina connection that sets up keys on connect, tears itself down on disconnect and ties
 * an optional heartbeat to the connection state. Only SERVER clients get a heartbeat, which is
 * started as soon as the client is built. Each state change notifies the callback, resets keyState
 * to NONE and then pauses, resumes or stops the heartbeat. Outgoing requests are encrypted with
 * the key for their keyType and sent only while CONNECTED.
 */
package com.garvador.core.mina

import com.orhanobut.logger.Logger
import com.garvador.core.BaseClient
import com.garvador.core.ClientDataCache
import com.garvador.core.ClientInterface
import com.garvador.core.CmdRequest
import com.garvador.core.cmd.base.Base
import com.garvador.core.utils.CommandFactory
import com.garvador.core.utils.PayloadCodec
import org.apache.mina.core.service.IoHandlerAdapter

class MinaClient(
    host: String,
    port: Int,
    clientType: BaseClient.ClientType,
    private var callback: ((MinaClient) -> Unit)?
) : BaseMinaClient(host, port, clientType) {

    /**
     * Null for every client type except SERVER, so the heartbeat calls below do nothing for those
     * clients.
     */
    private var heartbeat: MinaHeartbeat? = null

    init {
        if (clientType == BaseClient.ClientType.SERVER) {
            heartbeat = MinaHeartbeat(this)
            heartbeat?.start()
        }
    }

    override fun onStart() {
        sendCachedData()
    }

    fun startKeySetup() {
        // SERVER clients start key exchange by sending command 20000, DEVICE clients only report
        // DEVICE_CONNECTED, and other types do nothing.
        when (clientType) {
            BaseClient.ClientType.SERVER -> {
                Logger.i("Server Key Setting")
                send(CommandFactory.send20000())
            }
            BaseClient.ClientType.DEVICE -> {
                Logger.i("Device Bind Start")
                ClientInterface.notifySuccess("DEVICE_BIND", Base(), "DEVICE_CONNECTED")
            }

            else -> {}
        }
    }

    override fun onStateChanged() {
        // The callback runs before keyState is reset below, so it still sees the earlier keyState.
        callback?.invoke(this);
        when (state) {
            ClientState.DESTROY -> {
                keyState = KeyState.NONE
                heartbeat?.stop()
            }
            ClientState.CONNECTED -> {
                keyState = KeyState.NONE
                heartbeat?.resume()
            }
            ClientState.RECONNECTING -> {
                keyState = KeyState.NONE
                heartbeat?.pause()
            }
            ClientState.CONNECTING -> {
                keyState = KeyState.NONE
                heartbeat?.pause()
            }

            else -> {}
        }
    }

    override fun onDisconnected() {
        destroy()
    }

    override fun onConnected() {
        startKeySetup()
    }

    fun sendCachedData() {
        // Without a possessed key, the cached command stays in the cache unsent.
        if (keyState == KeyState.POSSESS) {
            ClientDataCache.instance.cachedCmd?.let {
                send(it)
                ClientDataCache.clearIfMatches(it.cmd)
                Logger.i("Send Cache")
            }
        }
    }

    override fun send(request: CmdRequest?) {
        // Null requests and requests made in any state other than CONNECTED are dropped silently,
        // with no queueing.
        if (request != null && state == ClientState.CONNECTED) {
            val payload = PayloadCodec.encrypt(getKeyByType(request.keyType),request.cmd)
            if (send(payload) != null) {
                // Commands containing "20011" are not logged, and nothing is logged when
                // send(payload) returns null.
                if (!request.cmd.contains("20011")) Logger.e("Send => ${request.cmd}")
            }
        }
    }

    override fun createHandler(): IoHandlerAdapter {
        return MinaIoHandler(this)
    }
}
