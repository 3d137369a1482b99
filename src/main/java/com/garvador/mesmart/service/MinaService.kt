package com.garvador.mesmart.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.garvador.core.ClientInterface
import com.garvador.core.ClientManager
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.push.Recv90001
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.utils.PushNotification

/**
 * 持有与服务器的 TCP 连接：登录后（START_MINA_SERVICE）连接，退出登录（STOP_MINA_SERVICE）断开，并显示 90001 推送
 */
class MinaService : Service() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "STOP_MINA_SERVICE") ClientManager.instance.disconnectServer() else connect()
        }
    }

    private val pushCallback = object : RequestCallback {
        override fun onSuccess(base: Base, response: String) {
            (base as Recv90001).pushMsg?.let { PushNotification(this@MinaService).showNotification(it) }
        }

        override fun onFailure(message: String) = Unit
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("START_MINA_SERVICE").apply { addAction("STOP_MINA_SERVICE") }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(receiver, filter)
        ClientInterface.register("PUSH_MESSAGE", pushCallback)
        connect()
    }

    private fun connect() {
        if (ProfileManager.getLogin() != null && !ClientManager.instance.isConnected()) ClientManager.instance.connectServer()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        unregisterReceiver(receiver)
        ClientInterface.unregister("PUSH_MESSAGE")
        ClientManager.instance.disconnectServer()
        super.onDestroy()
    }
}
