/*
 * Keeps one nightlight scene action in sync with sceneDo.opsTypeCmd, a string shaped as
 * status|color followed by "000". startViewModel seeds the color and switch from that string.
 * setColor, the switch click and the mode toggle all go through saveColorState, which rewrites the
 * command. applyColorRgba pushes the current color to the standard or custom fragment over
 * EventBus.
 */
package com.garvador.mesmart.ui.scene.nightlight

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.component.utils.coroutines.launchDefaultDelay
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.core.enums.CommonStatus
import com.garvador.mesmart.model.event.NightlightColorUpStreamCustomEvent
import com.garvador.mesmart.model.event.NightlightColorUpStreamStandardEvent
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import org.greenrobot.eventbus.EventBus

class NightlightActionVm : BaseVm(){
    lateinit var sceneDoEx: SceneDoEx
    lateinit var deviceDetail : DeviceDetail
    lateinit var adapter: BaseFragmentAdapter
    private val colorRgb = ObservableField<String>("")
    val statusText = ObservableField("")
    val switchOn = ObservableBoolean(false)
    val colorMode = ObservableInt(0)
    var onSwitchClick: View.OnClickListener = View.OnClickListener { v -> onSwitchClick(v) }
    /**
     * Posts the edited scene, then finishes each live NightlightActionActivity and then each
     * SceneActionPreviewActivity in the AppManager stack. Removal goes through the iterator;
     * entries whose get() returns null are skipped.
     */
    val onSaveClick: () -> Unit = {
        EventBus.getDefault().post(SceneActionEvent(sceneDoEx))
        AppManager.purgeStack(AppManager.getInstance().activityStack)
        val activityStack = AppManager.getInstance().activityStack.iterator()
        while (activityStack.hasNext()) {
            val activity = activityStack.next().get() ?: continue
            if (activity::class.java == NightlightActionActivity::class.java) {
                activity.finish()
                activityStack.remove()
            }
        }
        AppManager.purgeStack(AppManager.getInstance().activityStack)
        val stack = AppManager.getInstance().activityStack.iterator()
        while (stack.hasNext()) {
            val activity = stack.next().get() ?: continue
            if (activity::class.java == SceneActionPreviewActivity::class.java) {
                activity.finish()
                stack.remove()
            }
        }

    }
    var onColorModeClick: View.OnClickListener = View.OnClickListener { v -> onColorModeClick(v) }


    override fun startViewModel() {
        super.startViewModel()
        statusText.set(DeviceUiHelper.getDisplayName(deviceDetail))
        // Changing mode re-sends the stored color so the newly selected event type carries it.
        bindPropertyChanged(colorMode){ _, _ ->
            applyColorRgba(colorRgb.get().toString())
        }
        // opsTypeCmd 格式: 状态|颜色
        val opsTypeCmd = sceneDoEx.sceneDo.opsTypeCmd
        // Only a command with exactly two parts is parsed. For example, "<on value>|ff8800000"
        // yields switch on and color "ff8800" once one trailing "000" is removed. A null command,
        // or any other part count, falls back to the colorDot1 resource color with the switch on.
        opsTypeCmd?.split("|")?.takeIf {
            it.size == 2
        }?.apply {
            val opsTypeCmd = sceneDoEx.sceneDo.opsTypeCmd
            val s = opsTypeCmd!!.split("|")
            setColor(s[1].removeSuffix("000"), CommonStatus.ON.value == s[0])
        } ?: run {
            setColor(ColorUtils.ColorCodec.formatColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorDot1)))
        }
        // Posts the seeded color after launchDefaultDelay's delay; setColor itself posts nothing.
        launchUI {
            launchDefaultDelay {
                applyColorRgba(colorRgb.get().toString())
            }
        }
    }






    /**
     * 设置颜色
     * @param colorRgb String
     */
    fun setColor(colorRgb: String,isOpen:Boolean = true) {
        saveColorState(colorRgb, statusValueOf(isOpen))
    }

    private fun statusValueOf(isOpen:Boolean) : String =
        (if (isOpen) CommonStatus.ON else CommonStatus.OFF).value

    /**
     * 保存颜色状态
     * @param colorRgb String
     * @param status String
     */
    private fun saveColorState(colorRgb: String, status: String) {
        this.colorRgb.set(colorRgb)
        switchOn.set(status == CommonStatus.ON.value)
        // Every save overwrites the command, so setColor with the default isOpen also turns the
        // switch on. The appended "000" is the suffix startViewModel strips when reading back.
        sceneDoEx.sceneDo.opsTypeCmd = "$status|$colorRgb" + "000"
    }

    /**
     * 应用颜色
     * @param colorRgba String
     */
    private fun applyColorRgba(colorRgba: String) {
        // A value starting with nine zeros is sent as the dot color paired with a brightness
        // parsed from the string. Otherwise parseColor supplies the pair, and a null result sends
        // nothing.
        val wi = if (colorRgba.startsWith("000000000")) {
            DeviceUiHelper.getDotColor() to ColorUtils.ColorCodec.parseBrightness(colorRgba)
        } else {
            ColorUtils.ColorCodec.parseColor(colorRgba)
        } ?: return
        // Mode 0 posts the standard event; any other value posts the custom one.
        if (colorMode.get() == 0) {
            EventBus.getDefault().post(
                NightlightColorUpStreamStandardEvent(
                    wi.first.toInt(),
                    wi.second.toFloat()
                )
            )
        } else {
            EventBus.getDefault().post(
                NightlightColorUpStreamCustomEvent(
                    wi.first.toInt(),
                    wi.second.toFloat()
                )
            )
        }
    }

    private fun onSwitchClick(view: View) {
        // Flips only the status, keeping the stored color in the rewritten command.
        val statusValueOf = statusValueOf(!switchOn.get())
        saveColorState(colorRgb.get().toString(), statusValueOf)
    }

    private fun onColorModeClick(view: View) {
        // Toggles between 0 and 1, which fires the listener bound in startViewModel.
        colorMode.set(if (colorMode.get() == 0) 1 else 0)
    }

}
