/*
 * Drives the task editor's list of scene actions. Only delays, messages and box device actions
 * from recv50004.sceneDo become rows, and each carries a serial that links its SceneAction row to
 * a SceneDoEx entry in sceneDoExList. Tapping a row either hands a delay's SceneDoEx to the view
 * or asks for the device's action screen, and edits return through updateSceneDo or
 * updateSceneTime. After every edit or delete, the listed actions in recv50004.sceneDo are
 * replaced by the cache's entries.
 */
package com.garvador.mesmart.ui.scene.task

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.OrientationHelper
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.core.enums.SceneActionType
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.SceneActionDataEvent
import com.garvador.mesmart.model.scene.SceneAction
import com.garvador.mesmart.ui.scene.box.BoxActionActivity
import com.garvador.mesmart.ui.scene.curtain.CurtainActionActivity
import com.garvador.mesmart.ui.scene.lightblt.LightbeltActionActivity
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionActivity
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

/**
 * 任务编辑界面每个执行器的VM
 */
@ItemLayout(R.layout.item_scene_action)
class SceneTaskEditorActionVm : SglItemVm<SceneAction>() {

    /**
     * Must be set before initialize() or any edit, delete or update, since all of them read or
     * rewrite its sceneDo list.
     */
    lateinit var recv50004: Recv50004

    val actionEvent = MutableLiveData<Event<SceneDoEx>>()
    /**
     * Cache of listed actions in list order, matched to rows by serial; recv50004.sceneDo is
     * rebuilt from it.
     */
    val sceneDoExList = ArrayList<SceneDoEx>()

    init {
        // Posts whether the list is now empty each time the adapter's data changes.
        adapter.observeDataChanges {
            EventBus.getDefault().post(SceneActionDataEvent(it.isEmpty()))
        }

        adapter.delegate().setOnItemClick { view, item, position ->
            editAction(item[position])
        }

        adapter.delegate().setOnItemBind { view, item, position ->
            val imgDelete = view.findViewById<ImageView>(R.id.imgTaskActionDelete)
            // Deleting removes the cache entry and rebuilds recv50004.sceneDo before the row
            // leaves the adapter.
            imgDelete.setOnClickListener {
                deleteSceneDoCache(item[position])
                adapter.removeAt(position)
            }
        }
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(OrientationHelper.VERTICAL, 0)
    }

    private fun editAction(sceneAction: SceneAction) {
        val actionType = sceneAction.sceneActionType
        if (actionType == SceneActionType.DELAY.value) {
            //延时,需要编辑
            val actionEx = sceneDoExList.first { sceneAction.serial == it.serial }
            actionEvent.value = Event(actionEx)
        } else if (actionType == SceneActionType.DEVICE.value) {
            //控制设备,需要编辑设备
            val actionEx = sceneDoExList.first { sceneAction.serial == it.serial }
            val sceneDo = actionEx.sceneDo
            // Throws a NullPointerException when no known device has this address.
            val deviceData = DeviceManager.findDeviceByAddress(sceneDo.shortAddress ?: "")!!
            // The view receives a new SceneDoEx with the same serial, keyed by the class's simple
            // name.
            val params =
                SceneDoEx::class.java.simpleName to SceneDoEx(sceneDo, sceneAction.serial)
            // Each of the four type codes opens its own action screen; any other type sends no
            // event.
            when (deviceData.deviceType) {
                "P005" -> {
                    pairEvent.value =
                        Event(WarpPair(NightlightActionActivity::class.java, params))
                }

                "P018" -> {
                    pairEvent.value = Event(WarpPair(BoxActionActivity::class.java, params))
                }

                "P019" -> {
                    pairEvent.value = Event(WarpPair(LightbeltActionActivity::class.java, params))
                }

                "P020" -> {
                    pairEvent.value = Event(WarpPair(CurtainActionActivity::class.java, params))
                }
            }
        }
    }

    private fun deleteSceneDoCache(sceneAction: SceneAction) {
        //删除 SceneDoEx 缓存中的值
        val removeIndex = sceneDoExList.indexOfFirst { sceneAction.serial == it.serial }
        if (removeIndex != -1) {
            sceneDoExList.removeAt(removeIndex)
        }

        //删除 recv50004#sceneDo 中列表显示的动作,重新添加缓存中的
        recv50004.sceneDo.removeAll { isListedAction(it) }
        recv50004.sceneDo.addAll(sceneDoExList.map { it.sceneDo })
    }

    private fun isListedAction(sceneDo: SceneDo): Boolean {
        return SceneActionType.DELAY.value == sceneDo.sceneActionType
                || SceneActionType.MESSAGE.value == sceneDo.sceneActionType
                || (SceneActionType.DEVICE.value == sceneDo.sceneActionType
                && DeviceUtils.isBoxDeviceByAddress(sceneDo.shortAddress ?: ""))
    }

    /**
     * 更新列表数据
     */
    fun updateSceneDo(actionEx: SceneDoEx) {
        // Updates the row first and then the cache. Both match on serial, and an unknown serial is
        // appended to each.
        updateActionCache(actionEx)
        replaceSceneDoCache(actionEx)
    }

    /**
     * 更新显示缓存
     */
    private fun updateActionCache(actionEx: SceneDoEx) {
        val action = SceneAction(actionEx.sceneDo, actionEx.serial)
        val index = adapter.delegate().items().indexOfFirst { actionEx.serial == it.serial }
        if (index != -1) {
            adapter.replaceItem(action, index)
        } else {
            adapter.addItem(action)
        }
    }

    /**
     * 更新接口数据缓存
     */
    private fun replaceSceneDoCache(actionEx: SceneDoEx) {
        val cacheIndex = sceneDoExList.indexOfFirst { actionEx.serial == it.serial }
        if (cacheIndex != -1) {
            sceneDoExList.removeAt(cacheIndex)
            // Replacing at the same index keeps the entry's position, so the rebuilt sceneDo keeps
            // its order.
            sceneDoExList.add(cacheIndex, actionEx)
        } else {
            sceneDoExList.add(actionEx)
        }

        recv50004.sceneDo.removeAll { isListedAction(it) }
        recv50004.sceneDo.addAll(sceneDoExList.map { it.sceneDo })
    }

    override fun initialize() {
        super.initialize()

        // Serials start one above the current time in milliseconds and rise by one per action,
        // e.g. at 1000 two actions get 1001 and 1002. Rows and cache entries share these serials.
        var serial = System.currentTimeMillis()
        // Only delays, messages and box device actions appear in this list; other non-push actions
        // remain in sceneDo and are kept through each rebuild.
        val list = recv50004.sceneDo.filter { isListedAction(it) }

        val actionList = ArrayList<SceneAction>()
        list.forEach {
            serial += 1L
            sceneDoExList.add(SceneDoEx(it, serial))
            actionList.add(SceneAction(it, serial))
        }

        adapter.setItems(actionList)
    }

    fun updateSceneTime(sceneDoEx: SceneDoEx, time: Pair<String, String>) {
        // A zero delay is raised to one minute, so ("00", "00") passes "0001" to formatTime. toInt
        // throws NumberFormatException on non-numeric parts.
        val minute = if (time.first.toInt() == 0 && time.second.toInt() < 1) {
            "01"
        } else {
            time.second
        }

        val timeInt = AppUtils.formatTime(time.first + minute)
        // The old action is replaced by a new SceneDo built from the time value under the same
        // serial.
        updateSceneDo(SceneDoEx(SceneDo(timeInt), sceneDoEx.serial))
    }
}
