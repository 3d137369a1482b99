/*
 * Builds the outgoing request that adds, updates or deletes a scene on a gateway. The first
 * constructor copies a Recv50004's fields, forces status ON, and sets UPDATE when isEditor is true
 * or ADD otherwise. The second sends only the gateway and scene ID with DELETE and leaves every
 * other field null.
 */
package com.garvador.core.cmd.scene

import com.google.gson.annotations.SerializedName
import com.garvador.core.cmd.base.Base
import com.garvador.core.enums.CommonStatus
import com.garvador.core.enums.SceneEditor

class Send50001 : Base {
    @SerializedName("gwID")
    private var deviceCode: String? = null

    private var sceneID: String? = null

    private var sceneName: String? = null

    private var optMode: String? = null

    private var timer: String? = null

    private var cycleTime: String? = null

    private var sceneIf: List<SceneIf>? = null

    private var sceneDo: List<SceneDo>? = null

    private var status: String? = null

    private var optType: String? = null

    constructor(deviceCode: String?, recv50004: Recv50004, isEditor: Boolean) {
        this.deviceCode = deviceCode
        this.sceneID = recv50004.sceneID
        this.sceneName = recv50004.sceneName
        this.optMode = recv50004.optMode
        this.timer = recv50004.timer
        this.cycleTime = recv50004.cycleTime
        // The lists are assigned by reference, not copied. Any changes made to the Recv50004 lists
        // before serialization therefore appear in this request.
        this.sceneIf = recv50004.sceneIf
        this.sceneDo = recv50004.sceneDo
        // Always ON here; the status value held in recv50004 is ignored.
        this.status = CommonStatus.ON.value
        this.optType = if (isEditor) SceneEditor.UPDATE.value else SceneEditor.ADD.value
    }

    constructor(deviceCode: String?, sceneID: String) {
        this.deviceCode = deviceCode
        this.sceneID = sceneID
        this.optType = SceneEditor.DELETE.value
    }
}
