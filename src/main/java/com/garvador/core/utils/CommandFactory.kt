/*
 * Builds outgoing protocol requests: each command object is stamped with a user id, timestamp,
 * command code, the fixed platform "android", a device id and an optional channel, then serialized
 * to JSON and wrapped in a CmdRequest with a key type. The id and time values come from provider
 * lambdas stored in this singleton, so callers must register them before building requests, and
 * every caller shares them. Each sendNNNNN runs initBase first and createRequest second, because
 * the JSON is taken from the object after it has been filled. The named builders further down only
 * forward to these. decodeResponse handles the reverse direction by decrypting received bytes.
 */
package com.garvador.core.utils

import com.garvador.component.utils.JsonUtils
import com.garvador.core.BaseClient
import com.garvador.core.CmdRequest
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.bind.Send10005
import com.garvador.core.cmd.bind.Send10006
import com.garvador.core.cmd.bind.Send30118
import com.garvador.core.cmd.device.Send30101
import com.garvador.core.cmd.device.Send30104
import com.garvador.core.cmd.device.Send30105
import com.garvador.core.cmd.device.Send30107
import com.garvador.core.cmd.device.Send30108
import com.garvador.core.cmd.device.Send30123
import com.garvador.core.cmd.gateway.Send20014
import com.garvador.core.cmd.gateway.Send60003
import com.garvador.core.cmd.gateway.Send60004
import com.garvador.core.cmd.gateway.Send60005
import com.garvador.core.cmd.gateway.Send60006
import com.garvador.core.cmd.key.Send20000
import com.garvador.core.cmd.key.Send20001
import com.garvador.core.cmd.key.Send20011
import com.garvador.core.cmd.light.Send80016
import com.garvador.core.cmd.light.Send80017
import com.garvador.core.cmd.light.lightbelt.Send80018
import com.garvador.core.cmd.light.nightlight.Send80024
import com.garvador.core.cmd.light.nightlight.Send80025
import com.garvador.core.cmd.light.nightlight.Send80026
import com.garvador.core.cmd.light.nightlight.Send80027
import com.garvador.core.cmd.light.nightlight.Send80029
import com.garvador.core.cmd.scene.Send50001
import com.garvador.core.cmd.scene.Send50002
import com.garvador.core.cmd.scene.Send50003
import com.garvador.core.cmd.scene.Send50004
import com.garvador.core.cmd.scene.Send50005
import com.garvador.core.cmd.sw.Send80022
import com.garvador.core.cmd.sw.Send80023
import com.garvador.core.cmd.sw.Send80028

object CommandFactory {
    
    /**
     * Also acts as a gate: createRequest returns null when this is unset or returns null.
     * setUserIdListener and setLoginProvider both write this field, so whichever is called last
     * wins.
     */
    private var userIdListener: (() -> Long?)? = null
    /**
     * When unset, initBase stamps the literal string "null" as the device id, because toString on
     * a null receiver yields "null".
     */
    private var deviceIdListener: (() -> String)? = null
    private var gatewayIdListener: (() -> String)? = null
    /**
     * When unset or returning null, initBase falls back to MinaUtils.currentTime().
     */
    private var timeListener: (() -> String?)? = null

    /**
     * PUBLIC is the default. Only commands 10005, 10006, 20000 and 20001 pass DEFAULT. The base
     * must already have gone through initBase, since it is serialized as it stands.
     */
    private fun createRequest(base: Base, type: BaseClient.KeyType = BaseClient.KeyType.PUBLIC): CmdRequest? {
        // The user id provider is invoked here a second time, after initBase has already called
        // it. The value is only checked for null and then dropped.
        userIdListener?.invoke() ?: return null
        return CmdRequest(JsonUtils.toJson(base), type)
    }
    
    /**
     * The message must be a ByteArray. Any other type fails the cast with ClassCastException
     * before decryption starts.
     */
    fun decodeResponse(key: String, message: Any) : String {
        return PayloadCodec.decrypt(key, message as ByteArray)
    }

    /**
     * apply returns the object itself, so the setters can be chained, as in setUserIdListener {
     * 42L }.setTimeProvider { t }.
     */
    fun setDeviceIdListener(onDeviceIdListener: () -> String): CommandFactory = apply { deviceIdListener = onDeviceIdListener }
    fun setGatewayIdListener(onGatewayIdListener: () -> String): CommandFactory = apply { gatewayIdListener = onGatewayIdListener }
    fun setUserIdListener(onUserIdListener: () -> Long): CommandFactory = apply { userIdListener = onUserIdListener }
    fun setLoginProvider(onUserIdListener: () -> Long?): CommandFactory = apply { userIdListener = onUserIdListener }
    /**
     * Adapts a nullable provider. A null result becomes the string "null" through toString rather
     * than staying null.
     */
    fun setUuidProvider(onDeviceIdListener: () -> String?) = setDeviceIdListener { onDeviceIdListener().toString() }
    fun setTimeProvider(onTimeListener: () -> String?): CommandFactory = apply { timeListener = onTimeListener }
    

    /**
     * Reads every provider again on each call. For example, a user provider returning 42 gives
     * userId "42", while a missing provider gives "null". netAisle stays null unless a caller
     * passes it.
     */
    private fun initBase(base: Base, cmd: String, netAisle: String? = null) {
        val userId = userIdListener?.invoke().toString()
        val time = timeListener?.invoke() ?: MinaUtils.currentTime()
        val deviceId = deviceIdListener?.invoke().toString()
        base.init(userId, time, cmd, "android", deviceId, netAisle)
    }

    /**
     * initBase returns Unit, so let ignores its value and builds the request from baseSend itself.
     * The result is null when no user id is available.
     */
    fun send10005(baseSend: Send10005) = initBase(baseSend, "10005").let { createRequest(baseSend, BaseClient.KeyType.DEFAULT) }
    fun send10006(baseSend: Send10006) = initBase(baseSend, "10006").let { createRequest(baseSend, BaseClient.KeyType.DEFAULT) }
    /**
     * The builders that take no arguments create a fresh command object on every call, so callers
     * never share an instance.
     */
    fun send20000() = Send20000().also { initBase(it, "20000") }.let { createRequest(it, BaseClient.KeyType.DEFAULT) }
    fun send20001(baseSend: Send20001) = initBase(baseSend, "20001").let { createRequest(baseSend, BaseClient.KeyType.DEFAULT) }
    fun send20011() = Send20011().also { initBase(it, "20011") }.let { createRequest(it) }
    fun send20014(baseSend: Send20014) = initBase(baseSend, "20014").let { createRequest(baseSend) }
    fun send30101() = Send30101().also { initBase(it, "30101") }.let { createRequest(it) }
    fun send30104(baseSend: Send30104) = initBase(baseSend, "30104").let { createRequest(baseSend) }
    fun send30105(baseSend: Send30105) = initBase(baseSend, "30105").let { createRequest(baseSend) }
    fun send30107(baseSend: Send30107) = initBase(baseSend, "30107").let { createRequest(baseSend) }
    fun send30108(baseSend: Send30108) = initBase(baseSend, "30108").let { createRequest(baseSend) }
    fun send30118(baseSend: Send30118) = initBase(baseSend, "30118").let { createRequest(baseSend) }
    fun send30123(baseSend: Send30123) = initBase(baseSend, "30123").let { createRequest(baseSend) }
    fun send50001(baseSend: Send50001) = initBase(baseSend, "50001").let { createRequest(baseSend) }
    fun send50002(baseSend: Send50002) = initBase(baseSend, "50002").let { createRequest(baseSend) }
    fun send50003(baseSend: Send50003) = initBase(baseSend, "50003").let { createRequest(baseSend) }
    fun send50004(baseSend: Send50004) = initBase(baseSend, "50004").let { createRequest(baseSend) }
    fun send50005(baseSend: Send50005) = initBase(baseSend, "50005").let { createRequest(baseSend) }
    fun send60003(baseSend: Send60003) = initBase(baseSend, "60003").let { createRequest(baseSend) }
    fun send60004(baseSend: Send60004) = initBase(baseSend, "60004").let { createRequest(baseSend) }
    fun send60005(baseSend: Send60005) = initBase(baseSend, "60005").let { createRequest(baseSend) }
    /**
     * The only command that passes a netAisle, "wifi", to initBase.
     */
    fun send60006(baseSend: Send60006) = initBase(baseSend, "60006", "wifi").let { createRequest(baseSend) }
    fun send80016(baseSend: Send80016) = initBase(baseSend, "80016").let { createRequest(baseSend) }
    fun send80017(baseSend: Send80017) = initBase(baseSend, "80017").let { createRequest(baseSend) }
    fun send80018(baseSend: Send80018) = initBase(baseSend, "80018").let { createRequest(baseSend) }
    fun send80022(baseSend: Send80022) = initBase(baseSend, "80022").let { createRequest(baseSend) }
    fun send80023(baseSend: Send80023) = initBase(baseSend, "80023").let { createRequest(baseSend) }
    fun send80024(baseSend: Send80024) = initBase(baseSend, "80024").let { createRequest(baseSend) }
    fun send80025(baseSend: Send80025) = initBase(baseSend, "80025").let { createRequest(baseSend) }
    fun send80026(baseSend: Send80026) = initBase(baseSend, "80026").let { createRequest(baseSend) }
    fun send80027(baseSend: Send80027) = initBase(baseSend, "80027").let { createRequest(baseSend) }
    fun send80028(baseSend: Send80028) = initBase(baseSend, "80028").let { createRequest(baseSend) }
    fun send80029(baseSend: Send80029) = initBase(baseSend, "80029").let { createRequest(baseSend) }

    // The builders above under the names their callers use
    fun heartbeat() = send20011()
    /**
     * The !! throws NullPointerException when createRequest returned null, that is, when there is
     * no user id. Most other forwarders pass the nullable result on unchanged.
     */
    fun gatewayRequest(baseSend: Send10005) = send10005(baseSend)!!
    fun wifiRequest(baseSend: Send10006) = send10006(baseSend)!!
    fun buildDeviceList() = send30101()
    fun zigbeeModify(baseSend: Send30104) = send30104(baseSend)
    fun buildZigbeeModify(baseSend: Send30104) = send30104(baseSend)
    fun buildCommand(baseSend: Send30105) = send30105(baseSend)
    fun wifiRename(baseSend: Send30107) = send30107(baseSend)
    fun wifiRemove(baseSend: Send30108) = send30108(baseSend)
    fun buildWifiRemove(baseSend: Send30108) = send30108(baseSend)
    /**
     * The overloads named create (and likewise createCommand and build) differ only in parameter
     * type, so Kotlin picks the command by the static type of the argument.
     */
    fun create(baseSend: Send30118) = send30118(baseSend)
    fun buildDeviceVersionCommand(baseSend: Send30123) = send30123(baseSend)
    fun build30123(baseSend: Send30123) = send30123(baseSend)
    fun build60003(baseSend: Send60003) = send60003(baseSend)
    fun build60004(baseSend: Send60004) = send60004(baseSend)
    fun build60005(baseSend: Send60005) = send60005(baseSend)
    fun buildWifiUpgradeCommand(baseSend: Send60006) = send60006(baseSend)
    fun lightbeltStateCmd(baseSend: Send80016) = send80016(baseSend)
    fun build(baseSend: Send80017) = send80017(baseSend)
    fun createCommand(baseSend: Send80017) = send80017(baseSend)
    fun lightbeltSwitchCmd(baseSend: Send80018) = send80018(baseSend)
    fun buildSetStatus(baseSend: Send80022) = send80022(baseSend)
    fun toSwitchRequest(baseSend: Send80022) = send80022(baseSend)
    fun create(baseSend: Send80023) = send80023(baseSend)
    fun nightlightSwitch(baseSend: Send80024) = send80024(baseSend)
    fun nightlightStatus(baseSend: Send80025) = send80025(baseSend)
    fun createCommand(baseSend: Send80026) = send80026(baseSend)
    fun nightlightTaskStatus(baseSend: Send80027) = send80027(baseSend)
    fun buildGetStatus(baseSend: Send80028) = send80028(baseSend)
    fun toStatusRequest(baseSend: Send80028) = send80028(baseSend)
    fun nightlightLowPower(baseSend: Send80029) = send80029(baseSend)

    /**
     * The nested object calls the outer singleton's send80023, so it uses the same registered
     * providers.
     */
    object Sw {
        fun saveDeviceTask(baseSend: Send80023) = send80023(baseSend)
    }

}
