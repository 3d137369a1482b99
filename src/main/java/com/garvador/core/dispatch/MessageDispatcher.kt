package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.BaseClient
import com.garvador.core.cmd.base.BaseRecv

/**
 * Reads the cmd of each decrypted message and hands it to the handler of its group; a message
 * that does not parse, or a code no handler knows, is dropped.
 */
class MessageDispatcher {

    fun dispatch(json: String, client: BaseClient) {
        // Parsed here only to read cmd; each handler parses the same json again as its own type.
        val baseRecv = JsonUtils.deserialize<BaseRecv>(json) ?: return
        // A message without cmd is dropped.
        val cmd = baseRecv.cmd ?: return
        when (cmd) {
            "20000", "20001", "20011" -> KeyCommandHandler.handle(client, cmd, json)
            "10005", "10006", "30118", "30120" -> BindCommandHandler.handle(cmd, json)
            "30101", "30104", "30105", "30107", "30108", "30123" -> DeviceCommandHandler.handle(cmd, json)
            "20014", "60003", "60004", "60005", "60006" -> GatewayCommandHandler.handle(cmd, json, baseRecv)
            "30119", "90001" -> PushCommandHandler.handle(cmd, json)
            else -> ControlCommandHandler.handle(cmd, json)
        }
    }

    companion object {
        /**
         * One shared dispatcher, created on first use.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageDispatcher() }
    }
}
