/*
 * Turns the JSON reply of each scene, light and switch command into its typed Recv class and
 * reports it to the screens listening under ClientConst tags. handle picks the class and the tags
 * from cmd. notify then judges the outcome per tag, so every tag of one reply gets the same
 * result. A code not listed in handle produces no notification at all.
 */
package com.garvador.core.dispatch

import com.garvador.component.utils.JsonUtils
import com.garvador.core.ClientInterface
import com.garvador.core.constant.ClientConst
import com.garvador.core.cmd.base.BaseRecv
import com.garvador.core.cmd.light.Recv80016
import com.garvador.core.cmd.light.Recv80017
import com.garvador.core.cmd.light.lightbelt.Recv80018
import com.garvador.core.cmd.light.nightlight.Recv80024
import com.garvador.core.cmd.light.nightlight.Recv80025
import com.garvador.core.cmd.light.nightlight.Recv80026
import com.garvador.core.cmd.light.nightlight.Recv80027
import com.garvador.core.cmd.scene.Recv50001
import com.garvador.core.cmd.scene.Recv50002
import com.garvador.core.cmd.scene.Recv50003
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.Recv50005
import com.garvador.core.cmd.sw.Recv80022
import com.garvador.core.cmd.sw.Recv80023
import com.garvador.core.cmd.sw.Recv80028

/**
 * Routes the replies of scene, light and switch commands; only resultCode "1" counts as success,
 * and a reply shared by two screens notifies both tags.
 */
object ControlCommandHandler {
    /**
     * The type parameter of deserialize fixes which Recv class is built. For example, "80017"
     * becomes a Recv80017 and reaches LIGHTBELT_TASK_EDITOR first and LIGHTBELT_TASK_SWITCH
     * second.
     */
    fun handle(cmd: String, json: String) {
        // "80029" has no class of its own and is read as a plain BaseRecv, so its listeners get
        // only the common fields.
        when (cmd) {
            "50001" -> notify(cmd, JsonUtils.deserialize<Recv50001>(json), ClientConst.SCENE_EDITOR)
            "50002" -> notify(cmd, JsonUtils.deserialize<Recv50002>(json), ClientConst.SCENE_SWITCH)
            "50003" -> notify(cmd, JsonUtils.deserialize<Recv50003>(json), ClientConst.SCENE_TASK_PREVIEW)
            "50004" -> notify(cmd, JsonUtils.deserialize<Recv50004>(json), ClientConst.SCENE_DETAIL)
            "50005" -> notify(cmd, JsonUtils.deserialize<Recv50005>(json), ClientConst.SCENE_EXECUTE)
            "80016" -> notify(cmd, JsonUtils.deserialize<Recv80016>(json), ClientConst.LIGHTBELT_STATE)
            "80017" -> notify(cmd, JsonUtils.deserialize<Recv80017>(json), ClientConst.LIGHTBELT_TASK_EDITOR, ClientConst.LIGHTBELT_TASK_SWITCH)
            "80018" -> notify(cmd, JsonUtils.deserialize<Recv80018>(json), ClientConst.LIGHTBELT_SWITCH)
            "80022" -> notify(cmd, JsonUtils.deserialize<Recv80022>(json), ClientConst.BOX_SWITCH, ClientConst.CURTAIN_SWITCH)
            "80023" -> notify(cmd, JsonUtils.deserialize<Recv80023>(json), ClientConst.DEVICE_TASK_EDITOR, ClientConst.DEVICE_TASK_SWITCH)
            "80024" -> notify(cmd, JsonUtils.deserialize<Recv80024>(json), ClientConst.NIGHTLIGHT_SWITCH)
            "80025" -> notify(cmd, JsonUtils.deserialize<Recv80025>(json), ClientConst.NIGHTLIGHT_STATUS)
            "80026" -> notify(cmd, JsonUtils.deserialize<Recv80026>(json), ClientConst.NIGHTLIGHT_TASK_EDITOR)
            "80027" -> notify(cmd, JsonUtils.deserialize<Recv80027>(json), ClientConst.NIGHTLIGHT_TASK_STATUS)
            "80028" -> notify(cmd, JsonUtils.deserialize<Recv80028>(json), ClientConst.BOX_STATUS, ClientConst.CURTAIN_STATUS)
            "80029" -> notify(cmd, JsonUtils.deserialize<BaseRecv>(json), ClientConst.NIGHTLIGHT_LOW_POWER)
        }
    }

    /**
     * recv is null when deserialize gave nothing, and that is reported as a failure to every tag.
     * For example, a "80028" reply with resultCode "0" calls notifyFailure(BOX_STATUS, "80028")
     * and then notifyFailure(CURTAIN_STATUS, "80028"); with "1", both tags get notifySuccess with
     * the same recv object.
     */
    private fun notify(cmd: String, recv: BaseRecv?, vararg tags: String) {
        for (tag in tags) {
            // The failure call carries no payload, only the tag and cmd.
            recv?.takeIf { it.resultCode == "1" }?.let {
                ClientInterface.notifySuccess(tag, it, cmd)
            } ?: ClientInterface.notifyFailure(tag, cmd)
        }
    }
}
