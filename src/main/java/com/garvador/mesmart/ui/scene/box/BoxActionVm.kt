/*
 * Holds the screen state for choosing whether one box device is switched on or off in a scene
 * action. BoxActionActivity assigns deviceDetail and sceneDoEx, then calls initialize, which
 * normalizes sceneDoEx.sceneDo.opsTypeCmd and copies its first two characters into statusValue.
 * refreshState turns statusValue and the device's reverse-control flag into an icon index and the
 * on/off visibility flags. The click listeners go through applyPowerState, which writes the choice
 * back into sceneDoEx. onSaveClick posts that sceneDoEx on the EventBus and closes both screens.
 */
package com.garvador.mesmart.ui.scene.box

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.garvador.component.manager.AppManager
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.core.enums.BoxStatus
import com.garvador.mesmart.enums.InverseStatus
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.StateUtils
import org.greenrobot.eventbus.EventBus

class BoxActionVm : BaseVm() {

    /**
     * 设备对象
     */
    lateinit var deviceDetail: DeviceDetail

    /**
     * 场景对象
     */
    lateinit var sceneDoEx: SceneDoEx

    /**
     * 设备名称
     */
    val title = ObservableField("")

    /**
     * 图标下标
     */
    val iconIndex = ObservableInt(-1)

    /**
     * 是否反控设备
     */
    val inverse = ObservableBoolean(false)

    /**
     * 是否显示关的选项
     */
    val offVisible = ObservableBoolean(true)

    /**
     * 是否显示开的选项
     */
    val onVisible = ObservableBoolean(false)

    /**
     * 设备最新状态，由这个值去更新ui
     */
    private val statusValue = ObservableField(BoxStatus.NORMAL_CLOSE.value)

    var onOnClick: View.OnClickListener = View.OnClickListener {
        applyPowerState(true)
    }

    var onOffClick: View.OnClickListener = View.OnClickListener {
        applyPowerState(false)
    }

    /**
     * The event is posted before any activity is finished, so the receiver still gets sceneDoEx.
     */
    val onSaveClick: () -> Unit = {
        //发送事件
        EventBus.getDefault().post(SceneActionEvent(sceneDoEx))

        //关闭BoxActionActivity 以及 SceneActionPreviewActivity
        AppManager.purgeStack(AppManager.instance.activityStack)
        val iterator = AppManager.instance.activityStack.iterator()
        while (iterator.hasNext()){
            val item = iterator.next()
            // Stack entries whose get() returns null are skipped.
            val activity = item.get()?:continue
            if(activity.javaClass == BoxActionActivity::class.java){
                activity.finish()
                // Removing through the iterator is what allows entries to be dropped from the
                // stack while it is being iterated.
                iterator.remove()
            }
        }

        AppManager.purgeStack(AppManager.instance.activityStack)
        val iterator2 = AppManager.instance.activityStack.iterator()
        while (iterator2.hasNext()){
            val item = iterator2.next()
            val activity = item.get()?:continue
            if(activity.javaClass == SceneActionPreviewActivity::class.java){
                activity.finish()
                iterator2.remove()
            }
        }
    }


    override fun initialize() {
        super.initialize()

        ////////////////////名字
        title.set(DeviceUiHelper.getDisplayName(deviceDetail))

        ////////////////////反控
        val isInverse = InverseStatus.ON.value == deviceDetail.deviceInverse
        iconIndex.set(DeviceUiHelper.getBoxIcon(deviceDetail, !isInverse))
        inverse.set(isInverse)

        ////////////////////状态
        if (sceneDoEx.sceneDo.opsTypeCmd.isNullOrEmpty()) {
            // A null or empty command defaults to the "on" ops type with "12" appended.
            sceneDoEx.sceneDo.opsTypeCmd = StateUtils.getOpsType(deviceDetail, true) + "12"
        } else {
            // Any stored command that is not 2 or 4 characters long is also reset. After this, the
            // command always has at least two characters, which substring(0, 2) below relies on.
            if (sceneDoEx.sceneDo.opsTypeCmd?.length != 2 && sceneDoEx.sceneDo.opsTypeCmd?.length != 4) {
                sceneDoEx.sceneDo.opsTypeCmd = StateUtils.getOpsType(deviceDetail, true) + "12"
            }
        }
        statusValue.set(sceneDoEx.sceneDo.opsTypeCmd?.substring(0, 2))

        refreshState()
    }


    fun applyPowerState(isOn:Boolean){
        // statusValue keeps the bare ops type, while the stored command gets "12" appended. That
        // way initialize recovers the same two characters on the next open.
        val opsTypeCmd = StateUtils.getOpsType(deviceDetail, isOn)
        statusValue.set(opsTypeCmd)
        //存储远程开关状态
        sceneDoEx.sceneDo.opsTypeCmd = opsTypeCmd + "12"
        refreshState()
    }

    private fun refreshState(){
        //更新图标
        val isOn = if (!DeviceUtils.isReverseControlOn(deviceDetail)) {
            BoxStatus.COMMON_OPEN.value == statusValue.get()
        } else {
            BoxStatus.COMMON_OPEN.value != statusValue.get()
        }
        iconIndex.set(DeviceUiHelper.getBoxIcon(deviceDetail, isOn))

        //是否反控
        val isInt = DeviceUtils.isReverseControlOn(deviceDetail)
        //当前选中哪个模式 此时需要两边都处理一下
        val statusValue = statusValue.get()
        // If the status matches none of the three BoxStatus values, both visibility flags keep
        // their previous values.
        when {
            statusValue == BoxStatus.COMMON_OPEN.value -> {
                onVisible.set(computeVisibility(true, isInt))
                offVisible.set(computeVisibility(false, isInt))

            }
            statusValue == BoxStatus.NORMAL_CLOSE.value || statusValue == BoxStatus.VALVE_CLOSE.value -> {
                onVisible.set(computeVisibility(false, isInt))
                offVisible.set(computeVisibility(true, isInt))

            }
        }
    }

    /**
     * 计算显示逻辑
     * 正控 = 显示/不显示
     * 反控 = 不显示/显示
     */
    private fun computeVisibility(isSelected:Boolean, isDeviceInverse:Boolean):Boolean {
        // This works as an exclusive-or. With reverse control off, visibility equals isSelected.
        // With reverse control on, it is inverted, so (true, true) gives false and (false, true)
        // gives true.
        return (!isDeviceInverse && isSelected) || (isDeviceInverse && !isSelected)
    }

}
