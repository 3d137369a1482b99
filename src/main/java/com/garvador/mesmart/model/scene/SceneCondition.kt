/*
 * Converts a Recv50004 reply into the title, subtitle, message and visibility fields of a scene
 * trigger row. The secondary constructor parses optMode into a condition type. It sends manual,
 * timing and linkage cases to the matching init overload, and that overload also sets
 * sceneConditionType. modelEnabled drops to false for unknown types and for linkages whose first
 * entry is not a sensor. In those cases the type stays UNKNOWN and the strings stay empty.
 */
package com.garvador.mesmart.model.scene

import android.view.View
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.enums.SceneConditionType
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.StateUtils

class SceneCondition {
    var sceneConditionType = SceneConditionType.UNKNOWN
    var titleMain: String = ""
    var titleSub: String = ""
    var message: String = ""
    var arrowVisibility = 0 //0：可见，8：不可见
    var messageVisibility = 0 //0：可见，8：不可见
    //条件是否有效
    var modelEnabled = true

    /**
     * Leaves the type UNKNOWN and modelEnabled true until an init overload is called.
     */
    constructor()

    constructor(recv50004: Recv50004) {
        val sceneConditionType = DeviceUtils.parseSceneConditionType(recv50004.optMode)
        when (sceneConditionType) {
            SceneConditionType.MANUAL -> {
                init()
            }

            SceneConditionType.TIMING -> {
                // A missing timer or cycleTime becomes an empty string before formatting.
                val taskTime = recv50004.timer ?: ""
                val taskRepeat = recv50004.cycleTime ?: ""
                init(taskTime, taskRepeat)
            }

            // LINKAGE needs a non-empty sceneIf list, because element 0 is read without a size
            // check and any further entries are ignored.
            SceneConditionType.LINKAGE -> {
                //支持多个联动、选用第一个
                val sceneIf = recv50004.sceneIf[0]
                // Only a sensor address passes; any other device makes screenDeviceIf null, which
                // disables the condition below.
                val screenDeviceIf = if (DeviceUtils.isSensorDeviceByAddress(sceneIf.shortAddress.toString())) {
                    sceneIf
                } else {
                    null
                }
                if (screenDeviceIf != null) {
                    val shortAddress = screenDeviceIf.shortAddress.toString()
                    val epType = screenDeviceIf.epType.toString()
                    val deviceSubClass = screenDeviceIf.deviceSubClass.toString()
                    val opsCmd = screenDeviceIf.opsCmd.toString()
                    val opsValueCmd = screenDeviceIf.opsValueCmd.toString()

                    init(
                        shortAddress, epType, deviceSubClass,
                        opsCmd, opsValueCmd
                    )
                }

                if (screenDeviceIf == null) {
                    modelEnabled = false
                }
            }

            else -> {
                // 未知的类型
                modelEnabled = false
            }
        }
    }

    fun init() {
        sceneConditionType = SceneConditionType.MANUAL
        titleMain = StateUtils.getConditionTitle(sceneConditionType)
        titleSub = ""
        message = ""
        // Manual conditions hide both the message and the arrow; the timing and linkage overloads
        // show both.
        messageVisibility = View.GONE
        arrowVisibility = View.GONE
    }

    fun init(taskTime: String, taskRepeat: String) {
        sceneConditionType = SceneConditionType.TIMING
        titleMain = StateUtils.getConditionTitle(sceneConditionType)
        titleSub = StateUtils.getRepeatText(taskRepeat)
        message = taskTime
        messageVisibility = View.VISIBLE
        arrowVisibility = View.VISIBLE
    }

    fun init(
        shortAddress: String,
        epType: String,
        deviceSubClass: String,
        opsCmd: String,
        opsValueCmd: String,
    ) {
        sceneConditionType = SceneConditionType.LINKAGE
        titleMain = StateUtils.getConditionTitle(sceneConditionType)
        titleSub = DeviceUtils.getDeviceNameByAddress(shortAddress)
        // The operator text and the event text are joined directly, with no separator between
        // them.
        message = DeviceUiHelper.getOperatorText(opsCmd) +
                DeviceUiHelper.getEventText(epType,opsValueCmd,deviceSubClass)
        messageVisibility = View.VISIBLE
        arrowVisibility = View.VISIBLE
    }
}
