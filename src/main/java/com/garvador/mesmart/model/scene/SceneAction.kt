/*
 * Turns one SceneDo into the display strings, color and visibility that a scene action row needs.
 * The init block stores serial, shortAddress and the action type. It then passes on to one of
 * three init overloads, for message, delay or device actions. Each overload rewrites every display
 * field, so whichever overload ran last decides what the row shows.
 */
package com.garvador.mesmart.model.scene

import android.view.View
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.core.enums.SceneActionType
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.StateUtils

class SceneAction(sceneDo: SceneDo, serial: Long) {
    var serial: Long = 0 //序列号
    var titleMain: String = ""
    var titleSub: String = ""
    var message: String = ""
    var color: String = ""
    var shortAddress: String? = null
    var sceneActionType: String? = null
    var viewMessageVisibility = 0 //0：可见，8：不可见

    init {
        this.serial = serial

        shortAddress = sceneDo.shortAddress
        val sceneActionType1 = sceneDo.sceneActionType
        sceneActionType = sceneActionType1

        // The type is compared against raw enum values, so a null or unknown type matches no
        // branch and the fields keep their defaults: empty strings and visibility 0.
        if (sceneActionType1 == SceneActionType.MESSAGE.value) {
            init()
        } else if (sceneActionType1 == SceneActionType.DELAY.value) {
            val delayTime = sceneDo.delayTime ?: ""
            init(delayTime)
        } else if (sceneActionType1 == SceneActionType.DEVICE.value) {
            // Missing device fields become empty strings, so the helper calls below always get
            // non-null arguments.
            val shortAddress = sceneDo.shortAddress ?: ""
            val deviceType = sceneDo.deviceType ?: ""
            val deviceSubClass = sceneDo.deviceSubClass ?: ""
            val opsTypeCmd = sceneDo.opsTypeCmd ?: ""
            init(shortAddress, deviceType, deviceSubClass, opsTypeCmd)
        }
    }

    /**
     * These overloads are public, so a caller can reuse the object for another action kind; each
     * one resets all display fields.
     */
    fun init() {
        titleMain = StateUtils.getActionTitle(SceneActionType.MESSAGE)
        titleSub = ""
        message = ""
        color = ""
        viewMessageVisibility = View.GONE
    }

    fun init(delayTime: String) {
        titleMain = StateUtils.getActionTitle(SceneActionType.DELAY)
        titleSub = StateUtils.getDelayText(delayTime)
        message = ""
        color = ""
        viewMessageVisibility = View.GONE
    }

    fun init(shortAddress: String, deviceType: String, deviceSubClass: String, opsTypeCmd: String) {
        titleMain = DeviceUiHelper.getDisplayNameByAddress(shortAddress, deviceType, deviceSubClass)
        titleSub = ""

        message = StateUtils.getMessageText(shortAddress, opsTypeCmd)
        color = DeviceUtils.getOpsTypeValue(opsTypeCmd)
        // A color that starts with this prefix is parsed and blended with the shared dot color
        // before display; any other value is used as returned.
        if (color.startsWith("000000000")) {
            val dotColor = DeviceUiHelper.getDotColor()
            val intColor = ColorUtils.parseColor(color)
            color = ColorUtils.tintColor((dotColor), (intColor))
        }
        viewMessageVisibility = View.VISIBLE
    }
}
