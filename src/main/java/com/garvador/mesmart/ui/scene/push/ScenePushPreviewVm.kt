/*
 * Backs a one-row horizontal list of push previews for the scene. refresh is called after
 * sceneDoList is set. It takes every device from DeviceManager that passes isRtosDevice, sets each
 * one's push flag from any SceneDo entry with the same shortAddress, and toggles the empty and
 * list views. onMenuClick turns the checked state back into SceneDo entries and posts them as a
 * ScenePushEvent on EventBus. It then finishes this screen and SceneActionPreviewActivity through
 * AppManager's activity stack.
 */
package com.garvador.mesmart.ui.scene.push

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.ScenePushEvent
import com.garvador.mesmart.model.scene.SceneDoList
import com.garvador.mesmart.model.scene.ScenePushPreview
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.utils.DeviceUtils
import org.greenrobot.eventbus.EventBus

@ItemLayout(layout = R.layout.item_scene_push_preview)
class ScenePushPreviewVm : SglItemVm<ScenePushPreview>() {
    /**
     * lateinit, so calling refresh before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sceneDoList: SceneDoList
    val emptyVisibility = ObservableInt(View.GONE)
    val listVisibility = ObservableInt(View.VISIBLE)

    /**
     * The getter builds a new helper on each access: span count 1, horizontal orientation.
     */
    override val layoutManager: LayoutManagerHelper
        get() = LayoutManagerHelper(1, GridLayoutManager.HORIZONTAL)

    /**
     * Every adapter item becomes an entry, not only checked ones. For example, three devices with
     * one checked give three SceneDo entries, one with "01" and two with "00".
     */
    val onMenuClick: () -> Unit = {
        val sceneDoList: MutableList<SceneDo> = mutableListOf()
        adapter.itemStore.items().forEach { preview ->
            sceneDoList.add(
                SceneDo(
                    preview.shortAddress,
                    preview.deviceType,
                    preview.deviceSubClass,
                    if (preview.isPush.get()) "01" else "00"
                )
            )
        }
        EventBus.getDefault().post(ScenePushEvent(sceneDoList))
        // Close this preview screen and the action preview screen
        AppManager.run {
            purgeStack(instance.activityStack)
            val iterator = instance.activityStack.iterator()
            while (iterator.hasNext()) {
                // Stack entries are references whose target may be gone. Null targets are skipped
                // instead of finished.
                val activity: Activity = iterator.next().get() ?: continue
                if (activity::class.java == ScenePushPreviewActivity::class.java) {
                    activity.finish()
                    // Removing through the iterator keeps the loop from throwing
                    // ConcurrentModificationException while the stack is walked.
                    iterator.remove()
                }
            }
        }
        AppManager.run {
            purgeStack(instance.activityStack)
            val iterator = instance.activityStack.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get() ?: continue
                if (activity::class.java == SceneActionPreviewActivity::class.java) {
                    activity.finish()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The list keeps DeviceManager's order and is rebuilt fresh on each call, so earlier isPush
     * changes are dropped.
     */
    private fun loadDevicePreviews() =
        DeviceManager.instance.devices
            .filter { DeviceUtils.isRtosDevice(it) }
            .map { ScenePushPreview(deviceDetail = it) }
            .toList()

    override fun refresh() {
        super.refresh()
        val deviceDetails = loadDevicePreviews()
        // A null or empty list skips marking, and all devices keep their default flag. A SceneDo
        // with no matching device is ignored. find marks only the first preview with that
        // shortAddress.
        sceneDoList.sceneDoList.takeIf { it?.isNotEmpty() == true }?.forEach { sceneDo ->
            deviceDetails.find { it.shortAddress == sceneDo.shortAddress }
                ?.also { it.isPush.set("01" == sceneDo.opsTypeCmd) }
        }

        adapter.replaceItems(deviceDetails)

        // Both visibilities come from the same isEmpty check, so exactly one of the empty view and
        // the list is shown.
        emptyVisibility.set(
            if (adapter.isEmpty()) View.VISIBLE else View.GONE
        )
        listVisibility.set(
            if (adapter.isEmpty()) View.GONE else View.VISIBLE
        )
    }
}
