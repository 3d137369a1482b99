/*
 * Describes one action step of a scene, serialized with Gson keys and Java-serializable. Each of
 * the four shorter constructors fills every field, sets the unused ones to empty strings, and
 * picks the action type from SceneActionType: MESSAGE, DELAY, PUSH or DEVICE. The seven-argument
 * constructor takes every value as given.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.SceneActionType
import java.io.Serializable

open class SceneDo : Serializable {

    @SerializedName("activeType")
    var sceneActionType: String? = null

    /**
     * Sent under the JSON key seq. Of the shorter constructors, only the delay one sets it to a
     * non-empty value.
     */
    @SerializedName("seq")
    var delayTime: String? = null

    @SerializedName("shortAddr")
    var shortAddress: String? = null
    var epType: String? = null
    var deviceType: String? = null

    @SerializedName("subType")
    var deviceSubClass: String? = null


    @SerializedName("val")
    var opsTypeCmd: String? = null

    /**
     * Message action, with every device and delay field empty.
     */
    constructor() {
        shortAddress = ""
        epType = ""
        deviceType = ""
        deviceSubClass = ""
        opsTypeCmd = ""
        delayTime = ""
        sceneActionType = SceneActionType.MESSAGE.value
    }

    /**
     * Delay step where only delayTime carries a value. For example, SceneDo("5") gives seq "5" and
     * type DELAY, with all device fields empty.
     */
    constructor(delayTime: String) {
        shortAddress = ""
        epType = ""
        deviceType = ""
        deviceSubClass = ""
        opsTypeCmd = ""
        this.delayTime = delayTime
        sceneActionType = SceneActionType.DELAY.value
    }

    /**
     * Push action aimed at a device by address, type and subclass. The epType and delay fields
     * stay empty, and nullable arguments are stored as passed.
     */
    constructor(shortAddress: String?, deviceType: String?, deviceSubClass: String?, opsTypeCmd: String?) {
        this.shortAddress = shortAddress
        this.deviceType = deviceType
        this.deviceSubClass = deviceSubClass
        this.opsTypeCmd = opsTypeCmd
        this.delayTime = ""
        this.epType = ""
        sceneActionType = SceneActionType.PUSH.value
    }

    /**
     * Device action taken from a DeviceDetail. A null address, type or subclass becomes an empty
     * string, and opsTypeCmd starts empty.
     */
    constructor(model: DeviceDetail, epType: String) {
        this.shortAddress = model.shortAddress ?: ""
        this.deviceType = model.deviceType ?: ""
        this.deviceSubClass = model.deviceSubClass ?: ""
        this.opsTypeCmd = ""
        this.delayTime = ""
        this.sceneActionType = SceneActionType.DEVICE.value
        this.epType = epType
    }

    /**
     * Sets all seven fields exactly as passed, including the action type string, and applies no
     * SceneActionType default.
     */
    constructor(
        shortAddress: String,
        epType: String,
        deviceType: String,
        deviceSubClass: String,
        opsTypeCmd: String,
        sceneActionType: String,
        delayTime: String
    ) {
        this.shortAddress = shortAddress
        this.epType = epType
        this.deviceType = deviceType
        this.deviceSubClass = deviceSubClass
        this.opsTypeCmd = opsTypeCmd
        this.sceneActionType = sceneActionType
        this.delayTime = delayTime
    }

}
