package com.garvador.core.mina

import b.c.a.f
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

    private var heartbeat: MinaHeartbeat? = null

    init {
        if (clientType == BaseClient.ClientType.SERVER) {
            heartbeat = MinaHeartbeat(this)
            heartbeat?.start()
        }
    }

    override fun onStart() {
        reconnect()
    }

    override fun startKeySetup() {
        when (clientType) {
            BaseClient.ClientType.SERVER -> {
                f.b("Server Key Setting")
                sendMessage(CommandFactory.instance.send20000())
            }
            BaseClient.ClientType.DEVICE -> {
                f.b("Device Bind Start")
                ClientInterface.notifySuccess("DEVICE_BIND", Base(), "DEVICE_CONNECTED")
            }

            else -> {}
        }
    }

    override fun onStateChanged() {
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

    override fun onHandshake() {
        startKeySetup()
    }

    override fun sendCachedData() {
        if (keyState == KeyState.POSSESS) {
            ClientDataCache.instance.cachedCmd?.let {
                sendMessage(it)
                f.e("Send Cache")
            }
        }
    }

    override fun sendMessage(request: CmdRequest?) {
        if (request != null && state == ClientState.CONNECTED) {
            val payload = PayloadCodec.instance.encrypt(getKeyByType(request.keyType),request.cmd)
            if (send(payload) != null) {
                if (!request.cmd.contains("20011")) f.c("Send => ${request.cmd}")
            }
        }
    }

    override fun createHandler(): IoHandlerAdapter {
        return MinaIoHandler(this)
    }
}
