/*
 * Edits a scene timer's time and repeat settings. initBinding reads the TimeRepeat extra into the
 * view model, then initializes and binds it. The view model asks for input through three events,
 * and each opens a dialog whose choice goes back through onTimeSelected, onRepeatSelected or
 * onWeekSelected.
 */
package com.garvador.mesmart.ui.scene.repeat

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivitySceneTimeRepeatBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.model.scene.TimeRepeat
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogListMultiChoice
import com.garvador.mesmart.utils.AppUtils

/**
 * Function: 定时的时间和重复选择
 *
 */
class SceneTimeRepeatActivity : BaseBindingActivity<ActivitySceneTimeRepeatBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_scene_time_repeat

    val viewModel by obtainViewModel<SceneTimeRepeatVm>()

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        // The picker opens at the time parsed from the event's current setting. The picked time
        // returns through onTimeSelected.
        observeEvent(viewModel.timeEvent) { timeSetting ->
            DialogTimePicker(this)
                .setTitle(R.string.time_setting)
                .setTime(AppUtils.parseTime(timeSetting)) {
                    viewModel.onTimeSelected(it)
                }
                .show()
        }
        observeEvent(viewModel.saveEvent) {
            // The repeat choices come from the task_cycle_operation array. The chosen item's text,
            // not its index, is passed to onRepeatSelected.
            MaterialDialogList(this)
                .setTitle(R.string.repeat_setting)
                .setItemsFromRes(R.array.task_cycle_operation) { _, _, text ->
                    viewModel.onRepeatSelected(text)
                }
                .show()
        }
        observeEvent(viewModel.repeatSelectEvent) {
            // The event payload is turned into an IntArray of preselected weekday indices. Each
            // tapped index goes to onWeekSelected.
            MaterialDialogListMultiChoice(this)
                .setTitle(R.string.custom_setting)
                .setItems(R.array.weekday, it.toIntArray()) { _, index, _ ->
                    viewModel.onWeekSelected(index)
                }
                .show()
        }

    }

    override fun initBinding(binding: ActivitySceneTimeRepeatBinding) {
        observeDialogEvents(viewModel)
        // timeRepeat has to be set before initialize runs. The cast throws if the extra is
        // missing.
        viewModel.timeRepeat =
            intent.getSerializableExtra(
                TimeRepeat::class.java.simpleName
            ) as TimeRepeat
        viewModel.initialize()
        binding.setRepeatVm(viewModel)
    }
}
