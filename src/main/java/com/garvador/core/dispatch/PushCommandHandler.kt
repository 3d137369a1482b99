package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.ClientInterface
import com.garvador.core.constant.ClientConst
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.cmd.push.Recv90001

/**
 * Routes unsolicited pushes; a push carries no resultCode, so any payload that parses is passed
 * on.
 */
object PushCommandHandler {
    fun handle(cmd: String, json: String) {
        when (cmd) {
            "30119" -> {
                // One device's new state goes both to the device list and to the open detail screen.
                JsonUtils.deserialize<Recv30119>(json)?.let {
                    // The device list is notified before the detail screen.
                    ClientInterface.notifySuccess(ClientConst.DEVICE_SYNC_ALL, it, cmd)
                    ClientInterface.notifySuccess(ClientConst.DEVICE_SYNC_SINGLE, it, cmd)
                }
            }
            "90001" -> {
                JsonUtils.deserialize<Recv90001>(json)?.let {
                    // The tag is a literal, not a ClientConst; listeners must use exactly
                    // "PUSH_MESSAGE".
                    ClientInterface.notifySuccess("PUSH_MESSAGE", it, cmd)
                }
            }
        }
    }
}
