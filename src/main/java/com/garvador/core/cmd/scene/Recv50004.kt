/*
 * Full scene definition: ID, name, mode, timer, cycle time, status, and the condition and action
 * lists that Send50001 copies.
 */
package com.garvador.core.cmd.scene

import com.garvador.core.cmd.base.BaseRecv

class Recv50004(newTaskId: String) : BaseRecv() {
    var sceneID: String? = newTaskId
    var sceneName: String? = null

    var optMode: String? = null

    var timer: String? = null

    var cycleTime: String? = null

    var status: String? = null

    /**
     * Both lists start empty rather than null, so callers can append to them directly.
     */
    var sceneIf: ArrayList<SceneIf> = ArrayList()
    var sceneDo: ArrayList<SceneDo> = ArrayList()


}
