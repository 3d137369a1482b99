/*
 * Hosts a scene task editor that splits one scene across four view models (overall editor,
 * condition, push and action), all bound to the same layout and all given the same Recv50004 read
 * from the launching intent. Each view model gets recv50004 before initialize() and is then
 * attached to the binding. Dialog requests raised by the view models become name, mode and delay
 * dialogs here. EventBus events are routed into the matching view model, or switch the editor's
 * add icon and section visibility.
 */
package com.garvador.mesmart.ui.scene.task

import android.view.View
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.mesmart.databinding.ActivitySceneTaskEditorBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.LinkageDetailEvent
import com.garvador.mesmart.model.event.SceneActionDataEvent
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.model.event.SceneConditionDataEvent
import com.garvador.mesmart.model.event.SceneManualEvent
import com.garvador.mesmart.model.event.ScenePushDataEvent
import com.garvador.mesmart.model.event.ScenePushEvent
import com.garvador.mesmart.model.event.TimeRepeatEvent
import com.garvador.mesmart.model.scene.SceneTaskType
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.utils.AppUtils
import org.greenrobot.eventbus.Subscribe

class SceneTaskEditorActivity : BaseBindingActivity<ActivitySceneTaskEditorBinding>() {

    val editorVm by obtainViewModel<SceneTaskEditorVm>()
    val conditionVm by obtainViewModel<SceneTaskEditorConditionVm>()
    val pushVm by obtainViewModel<SceneTaskEditorPushVm>()
    val actionVm by obtainViewModel<SceneTaskEditorActionVm>()

    override fun initData() {
        super.initData()
        observeEvent(editorVm.nameDialogEvent, {
            // The current name is prefilled and input is capped at 20 characters; only a confirmed
            // entry reaches updateSceneName.
            MaterialDialogEdit(this)
                .setTitle(R.string.name_setting)
                .setText(it)
                .setHint(R.string.scene_name_hint)
                .setMaxLength(20)
                .setPositiveListener { _, input -> editorVm.updateSceneName(input) }
                .show()
        })
        observeEvent(editorVm.conditionTypeEvent, {
            // The handler passes the text of the picked entry from scene_task_condition_operation,
            // not its position, to onModeSelected.
            MaterialDialogList(this@SceneTaskEditorActivity)
                .setTitle(R.string.mode_setting)
                .setItemsFromRes(R.array.scene_task_condition_operation, { _, _, text ->
                    editorVm.onModeSelected(text)
                })
                .show()
        })
        observeEvent(actionVm.actionEvent, {
            // The event carries the action being edited: its delayTime is converted by
            // delayToPickerTime into the picker's starting value, and the picked pair goes back to
            // updateSceneTime together with that same action.
            DialogTimePicker(this).setTitle(R.string.delay_setting)
                .setTime(AppUtils.StateUtils.delayToPickerTime(it.sceneDo.delayTime), 2) { pair ->
                    actionVm.updateSceneTime(it, pair)
                }
                .show()
        })
    }

    override fun initView(binding: ActivitySceneTaskEditorBinding) {
        // Extras are keyed by the simple class name, and the cast is non-null, so starting this
        // screen without a Recv50004 extra throws here, before any view model is set up.
        val recv = intent.getSerializableExtra(Recv50004::class.java.simpleName) as Recv50004
        editorVm.apply {
            //绑定BaseViewModel通用事件
            observeDialogEvents(this)
            // Only the editor view model is wired to the progress dialog; the other three get
            // dialog and navigation observers only.
            observeProgressDialog(this)
            observeNavigation(this)
            recv50004 = recv

            // The cast is non-null, so starting this screen without a SceneTaskType extra throws
            // here; recv50004 must already be set before initialize() loads the scene.
            val extra = intent.getSerializableExtra(SceneTaskType::class.java.simpleName)
            isEditMode = (extra as SceneTaskType).isEditor
            initialize()
            binding.setViewModel(this)
        }

        // The condition, push and action view models follow the same order as the editor:
        // observers first, then recv50004, then initialize(), then binding.
        conditionVm.apply {
            observeDialogEvents(this)
            observeNavigation(this)
            recv50004 = recv
            initialize()
            binding.setConditionViewModel(this)
        }

        pushVm.apply {
            observeDialogEvents(this)
            observeNavigation(this)
            recv50004 = recv
            initialize()
            binding.setPushViewModel(this)
        }

        actionVm.apply {
            observeDialogEvents(this)
            observeNavigation(this)
            recv50004 = recv
            initialize()
            binding.setActionViewModel(this)
        }
    }

    /**
     * Events from other screens land here; isEventBusEnabled returning true is what opts this
     * activity into the base class's EventBus handling.
     */
    @Subscribe
    fun onLinkageDetailEvent(event: LinkageDetailEvent) {
        conditionVm.setLinkageCondition(event.linkageDetail)
    }

    @Subscribe
    fun onSceneRepeatEvent(timeRepeatEvent: TimeRepeatEvent) {
        conditionVm.setTimingCondition(timeRepeatEvent.timeRepeat)
    }

    @Subscribe
    fun onSceneManualEvent(event: SceneManualEvent) {
        conditionVm.setManualMode()
    }

    @Subscribe
    fun onSceneConditionDataEvent(event: SceneConditionDataEvent) {
        // Empty condition data shows the add icon, and any other state shows the change icon.
        editorVm.addIcon.set(ContextCompat.getDrawable(this,
            if (event.isEmpty) R.drawable.ic_add else R.drawable.ic_condition_change))
    }

    @Subscribe
    fun onScenePushEvent(event: ScenePushEvent) {
        pushVm.updatePush(event.sceneDos)
    }

    @Subscribe
    fun onSceneActionEvent(event: SceneActionEvent) {
        actionVm.updateSceneDo(event.sceneDoEx)
    }

    @Subscribe
    fun onScenePushDataEvent(event: ScenePushDataEvent) {
        // The action section's visibility follows the push data: it is GONE while the push data is
        // empty and VISIBLE otherwise.
        editorVm.actionVisibility.set(if (event.isEmpty) View.GONE else View.VISIBLE)
    }

    @Subscribe
    fun onSceneActionDataEvent(event: SceneActionDataEvent) {
        // In the same way, the condition section is hidden while the action data is empty.
        editorVm.conditionVisibility.set(if (event.isEmpty) View.GONE else View.VISIBLE)
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.activity_scene_task_editor


}
