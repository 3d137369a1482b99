/*
 * Holds the editing state of a curtain step in a scene. initialize normalizes the step's
 * opsTypeCmd, keeps its first two characters as the status and maps that status onto the open,
 * close and pause selections and the icon. The click listeners rewrite the command through
 * changeCurtainStatus, and saving posts the edited SceneDoEx on EventBus and closes this editor
 * and the action preview screen. deviceDetail and sceneDoEx must be assigned before initialize
 * runs.
 */
package com.garvador.mesmart.ui.scene.curtain

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.core.enums.CurtainStatus
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.utils.DeviceUiHelper
import org.greenrobot.eventbus.EventBus

class CurtainActionVm : BaseVm() {
    lateinit var deviceDetail: DeviceDetail
    lateinit var sceneDoEx: SceneDoEx

    val deviceName = ObservableField("")
    val imageRes = ObservableInt(R.drawable.ic_device_p020)
    val closeSelected = ObservableBoolean(true)
    val openSelected = ObservableBoolean()
    private val pauseSelected = ObservableBoolean()

    /**
     * Two-character status prefix of opsTypeCmd; it starts as CLOSE, matching closeSelected's
     * initial true.
     */
    private val statusValue = ObservableField(CurtainStatus.CLOSE.value)

    /**
     * 根据 statusValue 刷新开/关/暂停 选中态与图标（仅 UI）。
     */
    private fun updateStatusViews() {
        val status = statusValue.get().toString()
        when (status) {
            CurtainStatus.OPEN.value -> {
                imageRes.set(R.drawable.ic_device_p020)
                openSelected.set(true)
                closeSelected.set(false)
                pauseSelected.set(false)
            }
            CurtainStatus.CLOSE.value -> {
                imageRes.set(R.drawable.ic_device_p020)
                openSelected.set(false)
                closeSelected.set(true)
                pauseSelected.set(false)
            }
            // Pause keeps the previous icon, and a status matching no branch changes nothing.
            CurtainStatus.PAUSE.value -> {
                openSelected.set(false)
                closeSelected.set(false)
                pauseSelected.set(true)
            }
        }
    }

    override fun initialize() {
        super.initialize()
        deviceName.set(DeviceUiHelper.getDisplayName(deviceDetail))
        // opsTypeCmd 为空或长度既不是 2 也不是 4 时，默认设为打开
        if (sceneDoEx.sceneDo.opsTypeCmd.isNullOrEmpty() || (2 != sceneDoEx.sceneDo.opsTypeCmd?.length  && 4 != sceneDoEx.sceneDo.opsTypeCmd?.length)){
                sceneDoEx.sceneDo.opsTypeCmd = CurtainStatus.OPEN.value +"01"
        }
        // A 2-character command is used whole, and a 4-character one loses its trailing two
        // characters.
        statusValue.set(sceneDoEx.sceneDo.opsTypeCmd?.substring(0,2))
        updateStatusViews()
    }

    var onOpenClick = View.OnClickListener {
        changeCurtainStatus(CurtainStatus.OPEN.value)
    }

    var onCloseClick = View.OnClickListener {
        changeCurtainStatus(CurtainStatus.CLOSE.value)
    }

    /**
     * Sends the edited step, with its current opsTypeCmd, to EventBus subscribers, then closes
     * this editor and SceneActionPreviewActivity.
     */
    val onSaveClick = {
        EventBus.getDefault().post(SceneActionEvent(sceneDoEx))
        AppManager.finishActivity<CurtainActionActivity>()
        AppManager.finishActivity<SceneActionPreviewActivity>()
    }

    /**
     * The stored command is always the status followed by "01", which keeps the 4-character form
     * that initialize accepts.
     */
    fun changeCurtainStatus(changeStatus: String) {
        statusValue.set(changeStatus)
        sceneDoEx.sceneDo.opsTypeCmd = changeStatus+"01"
        updateStatusViews()
    }
}
