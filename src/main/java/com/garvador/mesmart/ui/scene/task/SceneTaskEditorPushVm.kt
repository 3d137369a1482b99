/*
 * Shows a scene's push actions as a horizontal row of sensor icons and keeps them in step with the
 * sceneDo list of the shared Recv50004. initialize() fills the row from the push actions in
 * recv50004 that pass the device check. updatePush() replaces every push action in recv50004 with
 * the given ones. Tapping any row sends all checked push actions to the preview screen, and the
 * delete listener removes every push action from both recv50004 and the row. Each list change
 * posts a ScenePushDataEvent saying whether the row is empty.
 */
package com.garvador.mesmart.ui.scene.task

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.core.enums.SceneActionType
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.event.ScenePushDataEvent
import com.garvador.mesmart.model.scene.SceneActionPush
import com.garvador.mesmart.model.scene.SceneDoList
import com.garvador.mesmart.ui.scene.push.ScenePushPreviewActivity
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

@ItemLayout(layout = R.layout.item_scene_action_push)
class SceneTaskEditorPushVm : SglItemVm<SceneActionPush>() {

    lateinit var recv50004: Recv50004
    /**
     * Assigned in init; it removes every push action at once, not just the one shown next to the
     * view.
     */
    var onPushDeleteClick: View.OnClickListener

    init {
        adapter.observeDataChanges {
            EventBus.getDefault().post(ScenePushDataEvent(it.isEmpty()))
        }

        // The tapped position is not used: the preview always gets the full filtered list wrapped
        // in a SceneDoList.
        adapter.itemStore.setOnItemClick { _, _, pos ->
            val pushDoList = collectPushActions()
            pairEvent.value = Event(WarpPair(ScenePushPreviewActivity::class.java,
                SceneDoList::class.java.simpleName to SceneDoList(pushDoList)))
        }

        onPushDeleteClick = View.OnClickListener {
            removePushActions(this, it)
        }
    }

    // Push actions whose short address passes the device check
    private fun collectPushActions(): List<SceneDo> = recv50004.sceneDo.filter {
        SceneActionType.PUSH.value == it.sceneActionType &&
                DeviceUtils.isRtosDeviceByAddress(it.shortAddress ?: "")
    }.toList()

    private fun removePushActions(vm: SceneTaskEditorPushVm, view: View) {
        vm.recv50004.sceneDo.apply {
            // Matches by action type alone, so push actions that fail the device check are removed
            // too, while actions of other types stay.
            removeAll {
                SceneActionType.PUSH.value == it.sceneActionType
            }
        }
        // Clears the row as well, so it matches recv50004 with no push actions left.
        vm.adapter.clearItems()
    }


    override fun initialize() {
        super.initialize()
        val pushList = collectPushActions().map {
            // The icon comes from the short address, using an empty string when it is null. An
            // opsTypeCmd of "01" maps to 0, and any other value, including null, maps to 4.
            SceneActionPush(DeviceUiHelper.getSensorIconByAddress(it.shortAddress ?: ""), if(it.opsTypeCmd=="01"){0}else{4})
        }
        adapter.setItems(pushList)
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(orientation = RecyclerView.HORIZONTAL)
    }

    /**
     * Unlike initialize(), this shows every given action without the device check.
     */
    fun updatePush(sceneDos: List<SceneDo>) {
        val pushList = sceneDos.map {
            // Uses the same icon and "01"-to-0, otherwise-4 mapping as initialize().
            SceneActionPush(DeviceUiHelper.getSensorIconByAddress(it.shortAddress ?: ""), if(it.opsTypeCmd=="01"){0}else{4})
        }
        adapter.setItems(pushList)
        recv50004.sceneDo.apply {
            removeAll {
                SceneActionType.PUSH.value == it.sceneActionType
            }
            // Inserting at index 0 puts the new push actions ahead of the remaining actions. For
            // example, [A (non-push), P1] updated with [P2, P3] becomes [P2, P3, A].
            addAll(0, sceneDos)
        }
    }
}
