package com.garvador.mesmart.ui.main

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.scene.Recv50003
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.Send50001
import com.garvador.core.cmd.scene.Send50002
import com.garvador.core.cmd.scene.Send50003
import com.garvador.core.cmd.scene.Send50004
import com.garvador.core.cmd.scene.Send50005
import com.garvador.core.constant.ClientConst
import com.garvador.core.enums.CommonStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.scene.SceneTaskPreview
import com.garvador.mesmart.model.scene.SceneTaskType
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.catch

/**
 * Scenes of the gateway: a manual scene is run from its row, any other is switched on or off
 * there; a tap edits a scene, a long press asks to delete it, the menu adds one.
 */
@ItemLayout(R.layout.item_scene_task)
class SceneVm : SglItemVm<SceneTaskPreview>() {

    val deleteEvent = MutableLiveData<Event<SceneTaskPreview>>()

    val enableLoadMore get() = loading
    val status = refreshStatus
    val visible = ObservableBoolean(true)
    val tipImg = ObservableInt(R.drawable.ic_empty_data)
    val tipStr = ObservableInt(R.string.data_empty)

    val contentState = object : ContentLayout.ContentState {
        override fun onHeaderRefresh(position: Int) = loadScenes()

        override fun onFooterRefresh(position: Int) {}
    }

    /** A new scene takes the lowest free ID. */
    val menuClick: () -> Unit = {
        val id = generateSequence(1) { it + 1 }.map { "$it" }.first { id -> adapter.itemStore.items.none { it.taskId == id } }
        openEditor(Recv50004(id), false)
    }

    private val gatewayId get() = ProfileManager.gatewayId

    init {
        adapter.itemStore.setOnItemClickListener { _, data, i -> editScene(data[i]) }
        adapter.itemStore.setOnItemLongClickListener { _, data, i -> deleteEvent.value = Event(data[i]) }
        adapter.itemStore.setOnItemBind { view, data, i ->
            view.findViewById<View>(R.id.imgSceneExecute).setOnClickListener { executeScene(data[i]) }
            view.findViewById<SwitchCompat>(R.id.scSceneStatus).setOnClickListener { switchScene(data[i], (it as SwitchCompat).isChecked) }
        }
    }

    override fun getLayoutManagerHelper() = LayoutManagerHelper(1, 8)

    fun loadScenes() {
        launchUI {
            launchFlowCircleDialog {
                sendCommandAndAwait<Recv50003>(ClientConst.SCENE_TASK_PREVIEW, CommandFactory.send50003(Send50003(gatewayId)))
            }.collectEx {
                if (it.isSuccess) adapter.setItems(it.baseCmd?.list.orEmpty().map { detail -> SceneTaskPreview(detail) })
            }
        }
    }

    private fun editScene(preview: SceneTaskPreview) {
        launchUI {
            requestFlow {
                sendCommandAndAwait<Recv50004>(ClientConst.SCENE_DETAIL, CommandFactory.send50004(Send50004(gatewayId, preview.taskId)))
            }.collectEx {
                val scene = it.baseCmd
                if (it.isSuccess && scene != null) openEditor(scene, true) else dialogToastFailure()
            }
        }
    }

    private fun openEditor(scene: Recv50004, isEditor: Boolean) {
        pairEvent.value = Event(WarpPair(SceneTaskEditorActivity::class.java,
            Recv50004::class.java.simpleName to scene, SceneTaskType::class.java.simpleName to SceneTaskType(isEditor)))
    }

    /** The switch shows the new state at once; a failed request puts it back. */
    private fun switchScene(preview: SceneTaskPreview, checked: Boolean) {
        preview.isTaskEnabled.set(checked)
        launchUI {
            launchFlow {
                val status = (if (checked) CommonStatus.ON else CommonStatus.OFF).value
                sendCommandAndAwait(ClientConst.SCENE_SWITCH, CommandFactory.send50002(Send50002(gatewayId, preview.taskId, status))).isSuccess
            }.catch { emit(false) }.collect { success ->
                if (!success) {
                    preview.isTaskEnabled.set(!checked)
                    dialogToastFailure()
                }
            }
        }
    }

    private fun executeScene(preview: SceneTaskPreview) {
        launchUI {
            requestFlow {
                sendCommandAndAwait(ClientConst.SCENE_EXECUTE, CommandFactory.send50005(Send50005(gatewayId, preview.taskId)))
            }.collectEx {
                if (it.isSuccess) dialogToastSuccess() else dialogToastFailure()
            }
        }
    }

    fun deleteScene(preview: SceneTaskPreview) {
        launchUI {
            requestFlow {
                sendCommandAndAwait(ClientConst.SCENE_EDITOR, CommandFactory.send50001(Send50001(gatewayId, preview.taskId)))
            }.collectEx {
                if (it.isSuccess) {
                    adapter.removeItem(preview)
                    dialogToastSuccess()
                } else dialogToastFailure()
            }
        }
    }
}
