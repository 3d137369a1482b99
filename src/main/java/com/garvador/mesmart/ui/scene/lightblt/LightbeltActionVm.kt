/*
 * Backs the light-belt scene action screen: it holds one scene action's light mode, on/off switch
 * and colour, and keeps them in step with the action's opsTypeCmd string. deviceDetail and
 * sceneDoEx must be assigned before startViewModel runs, which reads an existing command or falls
 * back to a default colour lit in lighting mode. The mode buttons, the switch and applyColor all
 * go through saveStatus, which updates the observable mode and switch fields and rewrites the
 * command as status|colour plus "000"|10. Colour changes are posted over EventBus, and the save
 * action posts the edited action and closes the action screens.
 */
package com.garvador.mesmart.ui.scene.lightblt

import android.app.Activity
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
import com.garvador.core.enums.LightbeltStatus
import com.garvador.mesmart.model.event.LightbeltColorUpStreamCustomEvent
import com.garvador.mesmart.model.event.LightbeltColorUpStreamStandardEvent
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper

import org.greenrobot.eventbus.EventBus

/**
 * @description :灯带场景动作Vm控制器.
 */
class LightbeltActionVm : BaseVm() {
    /**
     * Colour without the "000" suffix that saveStatus appends when it writes the command.
     */
    private val colorRgba = ObservableField("")
    /**
     * Starts as LIGHTING, matching the initial values of the text and active fields below, so no
     * refresh is needed until the mode actually changes.
     */
    private val lightMode = ObservableField(LightMode.LIGHTING)

    /**
     * Must be set before startViewModel, which reads both fields.
     */
    lateinit var deviceDetail: DeviceDetail
    lateinit var sceneDoEx: SceneDoEx
    lateinit var adapter: BaseFragmentAdapter

    val deviceName = ObservableField("")
    val lightingEnabled = ObservableBoolean(true)
    val lightingText = ObservableInt(R.string.light_mode_lighting)
    val flashingActive = ObservableBoolean(false)
    val flashingText = ObservableInt(R.string.empty)
    val breathingActive = ObservableBoolean(false)
    val breathingText = ObservableInt(R.string.empty)
    val switchOpen = ObservableBoolean(false)
    /**
     * 0 selects the standard colour event and 1 the custom one; onColorModelClick flips between
     * them.
     */
    val colorMode = ObservableInt(0)

    var onLightingClick: View.OnClickListener =
        View.OnClickListener { switchMode(LightMode.LIGHTING) }
    var onFlashingClick: View.OnClickListener =
        View.OnClickListener { switchMode(LightMode.FLASHING) }
    var onBreathingClick: View.OnClickListener =
        View.OnClickListener { switchMode(LightMode.BREATHING) }
    /**
     * Inverts the switch while keeping the current mode and colour; turning off yields the generic
     * OFF status, which saveStatus maps to the mode's own off state.
     */
    var onSwitchClick: View.OnClickListener = View.OnClickListener {
        val selectedMode = lightMode.get()!!
        val options = buildStatus(selectedMode, !switchOpen.get())
        saveStatus("${colorRgba.get()}", options)
    }
    /**
     * Posts the edited action, then finishes and drops from the activity stack every
     * LightbeltActionActivity and, in a second pass, every SceneActionPreviewActivity.
     */
    val onSaveClick: () -> Unit = {
        EventBus.getDefault().post(SceneActionEvent(sceneDoEx))
        AppManager.purgeStack(AppManager.instance.activityStack)
        AppManager.instance.activityStack.iterator().let { iterator ->
            var current: Activity?
            while (iterator.hasNext()) {
                // Entries whose get() returns null, or an activity of another class, are skipped
                // and stay in the stack.
                current = iterator.next().get()?.takeIf { it.javaClass == LightbeltActionActivity::class.java }
                if (current == null) continue
                current.finish()
                iterator.remove()
            }
        }
        AppManager.purgeStack(AppManager.instance.activityStack)
        AppManager.instance.activityStack.iterator().let { iterator ->
            var current: Activity?
            while (iterator.hasNext()) {
                current = iterator.next().get()?.takeIf { it.javaClass == SceneActionPreviewActivity::class.java }
                if (current == null) continue
                current.finish()
                iterator.remove()
            }
        }
    }
    var onColorModelClick: View.OnClickListener = View.OnClickListener {
        colorMode.set(if (colorMode.get() == 0) 1 else 0)
    }


    override fun startViewModel() {
        super.startViewModel()
        deviceName.set(DeviceUiHelper.getDisplayName(deviceDetail))
        // 绑定模式可观察属性
        lightMode.bindPropertyChanged { _, _ -> refreshModeViews() }
        // Changing the colour mode re-posts the current colour, so the colour picker receives it
        // in the newly selected form.
        colorMode.bindPropertyChanged { _, _ ->
            sendColorEvent("${colorRgba.get()}")
        }

        // opsTypeCmd 格式: 状态|颜色|...
        if (sceneDoEx.sceneDo.opsTypeCmd?.split("|")?.size == 2 || sceneDoEx.sceneDo.opsTypeCmd?.split("|")?.size == 3) {
            // With three parts the colour carries the "000" that saveStatus appends, so it is
            // stripped; for example "S|C000|10" restores colour C with status S.
            sceneDoEx.sceneDo.opsTypeCmd!!.split("|").let { options ->
                saveStatus(if (options.size == 3) options[1].removeSuffix("000") else options[1], options[0])
            }
        }else {
            // Any other shape, including a null command, starts from the colorDot1 colour lit in
            // lighting mode.
            saveStatus(
                colorRgba = ColorUtils.ColorCodec.formatColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.colorDot1)),
                enable = LightbeltStatus.LIGHTING_ON.value,
            )
        }

        // The current colour is posted 500 ms after start instead of right away.
        launchUI {
            launchDefaultDelay(500) {
                sendColorEvent("${colorRgba.get()}")
            }
        }
    }

    /**
     * 应用选中的颜色
     *
     * @param colorRgb 颜色值
     * @param isOpen 是否点亮
     */
    fun applyColor(colorRgb: String, isOpen: Boolean = true) {
        val selectedMode = lightMode.get()!!
        saveStatus(colorRgba = colorRgb, enable = buildStatus(selectedMode, isOpen))
    }

    /**
     * 关闭状态时按当前模式转换为对应的关闭状态
     */
    private fun resolveOffStatus(enable: String): String {
        // Only the generic OFF value is rewritten; it becomes the off state of the mode that is
        // current when this runs, and any other value passes through unchanged.
        var status = enable
        if (CommonStatus.OFF.value == enable) {
            status = when (lightMode.get()) {
                LightMode.FLASHING -> LightbeltStatus.FLASHING_OFF.value
                LightMode.BREATHING -> LightbeltStatus.BREATHING_OFF.value
                else -> LightbeltStatus.LIGHTING_OFF.value
            }
        }
        return status
    }

    private fun buildStatus(lightMode: LightMode, isOpen: Boolean): String{
        // Opening yields the ON status of the given mode; closing yields the generic OFF, which
        // resolveOffStatus later makes mode-specific.
        var status = if(isOpen) {
            when(lightMode) {
                LightMode.FLASHING -> LightbeltStatus.FLASHING_ON.value
                LightMode.BREATHING -> LightbeltStatus.BREATHING_ON.value
                LightMode.LIGHTING -> LightbeltStatus.LIGHTING_ON.value
            }
        }else {
            CommonStatus.OFF.value
        }
        return status
    }


    private fun saveStatus(colorRgba: String, enable: String) {
        this.colorRgba.set(colorRgba)
        // The resolved status only drives the mode and switch fields; the command below keeps the
        // enable value exactly as passed in.
        val value = resolveOffStatus(enable)
        syncModeFromStatus(status = value)
        // The command always gets "000" after the colour and "|10" at the end; startViewModel
        // removes the "000" again when it reads a three-part command.
        val colorAndTime = "${this.colorRgba.get()}000"
        val options = "$enable|$colorAndTime|10"
        sceneDoEx.sceneDo.opsTypeCmd = options
    }

    private fun sendColorEvent(colorRgba: String) {
        // When parseColor returns null, nothing is posted.
        ColorUtils.ColorCodec.parseColor(colorRgba)?.let {
            if (colorMode.get() == 0) { // 标准色
                EventBus.getDefault().post(LightbeltColorUpStreamStandardEvent(it.first, it.second))
            } else { // 自定义
                EventBus.getDefault().post(LightbeltColorUpStreamCustomEvent(it.first, it.second))
            }
        }
    }

    /**
     * 刷新模式显示
     */
    private fun refreshModeViews() {
        // Exactly one of the three modes shows its label and is marked active; lightingEnabled is
        // the flag used for lighting.
        when (lightMode.get()) {
            LightMode.FLASHING -> {
                lightingText.set(R.string.empty)
                flashingText.set(R.string.light_mode_flashing)
                breathingText.set(R.string.empty)
                lightingEnabled.set(false)
                flashingActive.set(true)
                breathingActive.set(false)
            }

            LightMode.BREATHING -> {
                lightingText.set(R.string.empty)
                flashingText.set(R.string.empty)
                breathingText.set(R.string.light_mode_breathing)
                lightingEnabled.set(false)
                flashingActive.set(false)
                breathingActive.set(true)
            }

            LightMode.LIGHTING -> {
                lightingText.set(R.string.light_mode_lighting)
                flashingText.set(R.string.empty)
                breathingText.set(R.string.empty)
                lightingEnabled.set(true)
                flashingActive.set(false)
                breathingActive.set(false)
            }

            // lightMode is a nullable ObservableField, so this branch is needed to keep the when
            // exhaustive; it leaves the views unchanged.
            null -> {}
        }
    }

    /**
     * 切换模式
     *
     * @param lightMode 目标模式
     */
    private fun switchMode(lightMode: LightMode) {
        // Picking a mode always turns the light on in that mode and keeps the current colour.
        saveStatus(colorRgba = "${colorRgba.get()}", enable = buildStatus(lightMode, true))
    }

    /**
     * 根据状态同步模式显示
     *
     * @param status 状态
     */
    private fun syncModeFromStatus(status: String) {
        // Maps each mode-specific status to a mode and an on flag; any unknown value falls back to
        // lighting and off.
        when (status) {
            LightbeltStatus.LIGHTING_ON.value -> LightMode.LIGHTING to true
            LightbeltStatus.FLASHING_ON.value -> LightMode.FLASHING to true
            LightbeltStatus.BREATHING_ON.value -> LightMode.BREATHING to true
            LightbeltStatus.LIGHTING_OFF.value -> LightMode.LIGHTING to false
            LightbeltStatus.FLASHING_OFF.value -> LightMode.FLASHING to false
            LightbeltStatus.BREATHING_OFF.value -> LightMode.BREATHING to false
            else -> LightMode.LIGHTING to false
        }.also {
            it.first.apply { lightMode.set(this) }
            it.second.apply { switchOpen.set(this) }
        }
    }

    /**
     * The three light-belt effects, each with its own on and off status values.
     */
    enum class LightMode {
        LIGHTING,
        FLASHING,
        BREATHING,
    }
}
