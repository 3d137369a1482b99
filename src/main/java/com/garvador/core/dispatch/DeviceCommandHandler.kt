/*
 * Dispatches device-management replies by command code, turning each JSON body into its reply type
 * and reporting success or failure to ClientInterface under an event name. Every branch here
 * reports failure when parsing yields null. The modify, rename and remove branches also fail
 * unless resultCode is "1", and 30123 fails unless status is "01". The restart reply is reported
 * under two event names, so listeners for either event hear the same outcome. Codes not listed are
 * ignored without any notice.
 */
package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.ClientInterface
import com.garvador.core.cmd.device.Recv30101
import com.garvador.core.cmd.device.Recv30104
import com.garvador.core.cmd.device.Recv30105
import com.garvador.core.cmd.device.Recv30107
import com.garvador.core.cmd.device.Recv30108
import com.garvador.core.cmd.device.Recv30123

object DeviceCommandHandler {
    fun handle(cmd: String, json: String) {
        when (cmd) {
            "30101" -> {
                // Any non-null parse of 30101 counts as success; no result code is checked for the
                // device list.
                val recv = JsonUtils.deserialize<Recv30101>(json)
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_LIST", it, cmd)
                }
                if (null == recv)
                    ClientInterface.notifyFailure("DEVICE_LIST", cmd)
            }
            "30104" -> {
                // The check is a string comparison, so a resultCode of "01" or a number-like "1.0"
                // would be reported as failure.
                val recv = JsonUtils.deserialize<Recv30104>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_ZIGBEE_MODIFY", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_ZIGBEE_MODIFY", cmd)
            }
            "30105" -> {
                // Like 30101, the endpoint data reply is accepted on any successful parse.
                val recv = JsonUtils.deserialize<Recv30105>(json)
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_EP_DATA", it, cmd)
                }
                if (null == recv)
                    ClientInterface.notifyFailure("DEVICE_EP_DATA", cmd)
            }
            "30107" -> {
                val recv = JsonUtils.deserialize<Recv30107>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_WIFI_RENAME", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_WIFI_RENAME", cmd)
            }
            "30108" -> {
                val recv = JsonUtils.deserialize<Recv30108>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_WIFI_REMOVE", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_WIFI_REMOVE", cmd)
            }
            "30123" -> {
                // Unlike the other branches, this one tests status against the two-character "01",
                // so a status of "1" is a failure.
                val recv = JsonUtils.deserialize<Recv30123>(json)?.takeIf { it.status == "01" }
                recv?.let {
                    // DEVICE_RESTART is notified first, then GATEWAY_UPDATING inside also, both
                    // with the same parsed reply.
                    ClientInterface
                        .notifySuccess("DEVICE_RESTART", it, cmd).also { _ ->
                            ClientInterface
                                .notifySuccess("GATEWAY_UPDATING", it, cmd)
                        }
                }
                if (recv == null)
                    // Failure is mirrored the same way, so GATEWAY_UPDATING listeners also get a
                    // failure when a restart reply is rejected.
                    ClientInterface
                        .notifyFailure("DEVICE_RESTART", cmd).also {
                            ClientInterface
                                .notifyFailure("GATEWAY_UPDATING", cmd)
                        }
            }
        }
    }
}
