/*
 * Routes device-binding and Zigbee replies by command code: each branch deserializes the JSON into
 * its reply type and reports it to ClientInterface under an event name. Codes 10005 and 10006
 * report only success and drop a null parse silently. Codes 30118 and 30120 add a content check
 * and report failure when parsing or the check fails. Unknown codes are ignored.
 */
package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.ClientInterface
import com.garvador.core.cmd.bind.Recv10005
import com.garvador.core.cmd.bind.Recv10006
import com.garvador.core.cmd.bind.Recv30118
import com.garvador.core.cmd.push.Recv30120

object BindCommandHandler {
    fun handle(cmd: String, json: String) {
        when (cmd) {
            "10005" -> {
                val recv = JsonUtils.deserialize<Recv10005>(json)
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_BIND", it, cmd)
                }
            }
            "10006" -> {
                val recv = JsonUtils.deserialize<Recv10006>(json)
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_BIND", it, cmd)
                }
            }
            "30118" -> {
                // Success needs resultCode to equal the string "1"; any other value, or a null
                // parse, falls through to notifyFailure below.
                val recv = JsonUtils.deserialize<Recv30118>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_ZIGBEE_START", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_ZIGBEE_START", cmd)
            }
            "30120" -> {
                // An empty device type list is reported as a failure
                val recv = JsonUtils.deserialize<Recv30120>(json)?.takeIf { it.deviceTypes?.size != 0 }
                // A null deviceTypes passes the check above, since null != 0 is true, so only a
                // present but empty list becomes a failure.
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_ZIGBEE_SEARCH", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_ZIGBEE_SEARCH", cmd)
            }
        }
    }
}
