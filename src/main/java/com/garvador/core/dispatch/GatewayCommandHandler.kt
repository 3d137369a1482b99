/*
 * Handles gateway replies by command code and reports them to ClientInterface under an event name.
 * Codes 60003, 60004 and 60005 share the GATEWAY_UPDATING event and report only success, dropping
 * a null parse. Codes 20014 and 60006 also report failure unless resultCode is "1". The caller
 * passes baseRecv as well, which two branches forward in place of their typed reply.
 */
package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.ClientInterface
import com.garvador.core.cmd.base.BaseRecv
import com.garvador.core.cmd.gateway.Recv20014
import com.garvador.core.cmd.gateway.Recv60003
import com.garvador.core.cmd.gateway.Recv60004
import com.garvador.core.cmd.gateway.Recv60005
import com.garvador.core.cmd.gateway.Recv60006

object GatewayCommandHandler {
    fun handle(cmd: String, json: String, baseRecv: BaseRecv) {
        when (cmd) {
            "20014" -> {
                // A null parse and a resultCode other than "1" are treated alike and both reach
                // notifyFailure.
                val recv = JsonUtils.deserialize<Recv20014>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("GATEWAY_AP", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("GATEWAY_AP", cmd)
            }
            "60003" -> {
                val recv = JsonUtils.deserialize<Recv60003>(json)
                recv?.let {
                    // The parsed Recv60003 only gates the call; listeners receive baseRecv, not
                    // the typed reply that 60004 sends.
                    ClientInterface.notifySuccess("GATEWAY_UPDATING", baseRecv, cmd)
                }
            }
            "60004" -> {
                val recv = JsonUtils.deserialize<Recv60004>(json)
                recv?.let {
                    ClientInterface.notifySuccess("GATEWAY_UPDATING", it, cmd)
                }
            }
            "60005" -> {
                val recv = JsonUtils.deserialize<Recv60005>(json)
                recv?.let {
                    // Same pattern as 60003: parsing decides whether to notify, but baseRecv is
                    // what gets sent.
                    ClientInterface.notifySuccess("GATEWAY_UPDATING", baseRecv, cmd)
                }
            }
            "60006" -> {
                // Upgrade completion reports under its own event, not GATEWAY_UPDATING, and fails
                // unless resultCode is "1".
                val recv = JsonUtils.deserialize<Recv60006>(json)?.takeIf { it.resultCode == "1" }
                recv?.let {
                    ClientInterface.notifySuccess("DEVICE_WIFI_UPGRADED", it, cmd)
                }
                if (recv == null)
                    ClientInterface.notifyFailure("DEVICE_WIFI_UPGRADED", cmd)
            }
        }
    }
}
