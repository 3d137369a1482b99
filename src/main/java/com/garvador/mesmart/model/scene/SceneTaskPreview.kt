/*
 * Turns a SceneTaskDetail into display values for one scene row. The init block decides from
 * optMode whether the scene is manual, which picks between the enable toggle and the execute
 * control. It then copies the id and name with fallbacks and looks up the icon.
 */
package com.garvador.mesmart.model.scene

import android.view.View
import androidx.databinding.ObservableBoolean
import com.garvador.core.cmd.scene.SceneTaskDetail
import com.garvador.core.enums.CommonStatus
import com.garvador.core.enums.SceneConditionType
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils

class SceneTaskPreview(sceneTaskDetail: SceneTaskDetail) {
    var taskId = "-1"
    var taskName = ""
    var taskRes = -1


    /**
     * 是否可以启用
     */
    var enableVisibility = View.INVISIBLE


    var executeVisibility = View.INVISIBLE

    /**
     * 任务启用状态
     */
    var isTaskEnabled = ObservableBoolean(false)

    init {
        // Manual scenes show only the execute control and non-manual ones only the enable toggle;
        // INVISIBLE hides a view but keeps its layout space.
        val manual = DeviceUtils.parseSceneConditionType(sceneTaskDetail.optMode) == SceneConditionType.MANUAL

        enableVisibility = if (manual) View.INVISIBLE else View.VISIBLE
        executeVisibility = if (manual) View.VISIBLE else View.INVISIBLE

        // For manual scenes isTaskEnabled stays false; otherwise it is true only when status
        // equals CommonStatus.ON.value.
        if (!manual) {
            isTaskEnabled.set(sceneTaskDetail.status == CommonStatus.ON.value)
        }

        // A null id becomes "-1" and a null name becomes an empty string.
        taskId = sceneTaskDetail.sceneID ?: "-1"
        taskName = sceneTaskDetail.sceneName ?: ""
        taskRes = DeviceUiHelper.getSceneTaskIcon(sceneTaskDetail.optMode)

    }
}
