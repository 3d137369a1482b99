/*
 * Builds the list for the scene action picker and turns taps on it into results. loadData puts
 * three fixed rows (push, delay, message) ahead of every box device, and each row carries its
 * enabled flag. onItemClick ignores disabled rows and picks a branch by comparing the row's label
 * with localized strings. Push and device rows emit navigationEvent, and the delay row emits
 * actionEvent so the activity shows a picker. The message row and a chosen delay post a
 * SceneActionEvent on EventBus and finish every open preview activity.
 */
package com.garvador.mesmart.ui.scene.action

import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.isZero
import com.garvador.component.manager.AppManager
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.model.scene.SceneActionEnabled
import com.garvador.mesmart.model.scene.SceneActionPreview
import com.garvador.mesmart.model.scene.SceneDoList
import com.garvador.mesmart.ui.scene.box.BoxActionActivity
import com.garvador.mesmart.ui.scene.curtain.CurtainActionActivity
import com.garvador.mesmart.ui.scene.lightblt.LightbeltActionActivity
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionActivity
import com.garvador.mesmart.ui.scene.push.ScenePushPreviewActivity
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

@ItemLayout(R.layout.item_scene_action_preview)
class SceneActionPreviewVm : SglItemVm<SceneActionPreview>() {

    /**
     * Must be assigned before loadData; reading a lateinit property before that throws.
     */
    lateinit var sceneActionEnabled: SceneActionEnabled

    /**
     * Fired on a delay row tap; the activity observes it and opens the time picker.
     */
    val actionEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = pairEvent

    private fun getString(res: Int) = getResString(res)


    init {
        adapter.itemStore.setOnItemClickListener { _, data, position ->
            this.onItemClick(data[position])
        }
    }

    private fun onItemClick(model: SceneActionPreview) {
        // A zero visibility marks a row whose action is disabled, so the tap does nothing.
        if (model.enabledVisibility.isZero()) {
            return
        }
        val actionName = model.actionName
        // These branches match on the displayed label, so they rely on actionName equalling the
        // same string resources used in loadData. Device rows fall through to else.
        when {
            // 推送
            actionName == getString(R.string.push_setting) -> {
                // Opens the push preview with an empty SceneDoList stored under its class simple
                // name.
                val sceneDoList = SceneDoList(ArrayList())
                navigationEvent.value = Event(WarpPair(ScenePushPreviewActivity::class.java, SceneDoList::class.java.simpleName to sceneDoList))
            }
            //延时
            actionName == getString(R.string.delay_setting) -> actionEvent.value = Event(Unit)
            actionName == getString(R.string.send_message) -> {
                // Posts an action built from an empty SceneDo, then closes the preview screens the
                // same way applyDelaySetting does.
                EventBus.getDefault().post(SceneActionEvent(SceneDoEx(SceneDo())))
                AppManager.run {
                    purgeStack(getInstance().activityStack)
                    with(getInstance().activityStack.iterator()) {
                        while (hasNext()) {
                            // Entries whose get() returns null are skipped. remove() on the
                            // iterator drops each finished preview activity from the stack during
                            // the loop.
                            val next = next().get() ?: continue
                            if (next.javaClass == SceneActionPreviewActivity::class.java) {
                                next.finish()
                                remove()
                            }
                        }
                    }
                }
            }
            //设备
            else -> {
                // Only device rows reach here, and they are expected to carry deviceDetail. The
                // SceneDoEx also records the current time in milliseconds.
                val deviceDetail = model.deviceDetail!!
                val epTypeCode = DeviceUtils.getBoxEpTypeCode(deviceDetail)
                val sceneDo = SceneDo(deviceDetail, epTypeCode)
                val sceneDoEx = SceneDoEx(sceneDo, System.currentTimeMillis())
                val pair = SceneDoEx::class.java.simpleName to sceneDoEx
                // Device types outside these four codes navigate nowhere.
                when (deviceDetail.deviceType) {
                    /**夜灯*/
                    "P005" -> {
                        navigationEvent.value = Event(WarpPair(NightlightActionActivity::class.java, pair))
                    }
                    /**开关盒子*/
                    "P018" -> {
                        navigationEvent.value = Event(WarpPair(BoxActionActivity::class.java, pair))
                    }
                    /**灯带*/
                    "P019" -> {
                        navigationEvent.value = Event(WarpPair(LightbeltActionActivity::class.java, pair))
                    }
                    /**窗帘*/
                    "P020" -> {
                        navigationEvent.value = Event(WarpPair(CurtainActionActivity::class.java, pair))
                    }
                    else -> Unit
                }
            }
        }

    }

    override fun createLayoutManager() = LayoutManagerHelper(2, 16, 1.0f)

    fun applyDelaySetting(pair: Pair<String, String>) {
        //0小时且不足1分时按01分处理
        val ss = if (pair.first.toInt() == 0 && pair.second.toInt() < 1) "01" else pair.second
        val key = AppUtils.StateUtils.toDeviceKey(pair.first + ss)
        // The delay is reported as a SceneDo built from that key alone.
        EventBus.getDefault().post(SceneActionEvent(SceneDoEx(SceneDo(key))))
        AppManager.run {
            purgeStack(getInstance().activityStack)
            with(getInstance().activityStack.iterator()) {
                while (hasNext()) {
                    val next = next().get() ?: continue
                    if (next.javaClass == SceneActionPreviewActivity::class.java) {
                        next.finish()
                        remove()
                    }
                }
            }
        }
    }

    /**
     * 加载数据
     *
     */
    override fun loadData() {
        super.loadData()
        val sceneActionPreviewList = ArrayList<SceneActionPreview>().apply {
            // 推送设置
            add(
                SceneActionPreview(
                    sceneActionEnabled.isPushEnabled,
                    getString(R.string.push_setting),
                    R.drawable.ic_scene_push
                )
            )
            // 延时设置
            add(
                SceneActionPreview(
                    sceneActionEnabled.isDelayEnabled,
                    getString(R.string.delay_setting),
                    R.drawable.ic_scene_delay
                )
            )
            // 发送短信
            add(
                SceneActionPreview(
                    sceneActionEnabled.isMessageEnabled,
                    getString(R.string.send_message),
                    R.drawable.ic_scene_message
                )
            )
            // Box devices are appended after the three fixed rows, so they start at index 3 in the
            // adapter.
            val boxDevices = DeviceManager.getInstance().devices
                .filter { DeviceUtils.isBoxDevice(it) }
            addAll(boxDevices.map { SceneActionPreview(it) })
        }
        adapter.setItems(sceneActionPreviewList)
    }
}
