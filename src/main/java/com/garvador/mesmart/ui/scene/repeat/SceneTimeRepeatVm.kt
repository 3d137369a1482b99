/*
 * Backs the screen for choosing a scene's trigger time and repeat days. It shows both values as
 * text, sends click and picker requests to the view through one-shot LiveData events, and writes
 * the picker results back into the shared TimeRepeat. Once both texts are filled, saving posts the
 * edited TimeRepeat on the EventBus and finishes every SceneTimeRepeatActivity still in the
 * activity stack.
 */
package com.garvador.mesmart.ui.scene.repeat

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.mesmart.model.event.TimeRepeatEvent
import com.garvador.mesmart.model.scene.TimeRepeat
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

class SceneTimeRepeatVm : BaseVm() {

    /**
     * Must be assigned before initialize(), any click or any selection callback runs, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var timeRepeat: TimeRepeat
    /**
     * Display strings bound to the layout; doSave treats a blank value in either one as not yet
     * chosen.
     */
    val timeText = ObservableField<String>("")
    val repeatText = ObservableField<String>("")

    val timeEvent = MutableLiveData<Event<String>>()
    val saveEvent = MutableLiveData<Event<Unit>>()
    /**
     * Carries the current repeat as indices from AppUtils.repeatToIndices, so the view can open
     * the custom weekday picker with them already selected.
     */
    val repeatSelectEvent = MutableLiveData<Event<List<Int>>>()

    var repeatClickListener: View.OnClickListener = View.OnClickListener { v ->
        onRepeatClick(v)
    }
        private set

    var timeClickListener: View.OnClickListener = View.OnClickListener { v ->
        onTimeClick(v)
    }
        private set

    val saveAction = {
        doSave()
    }

    private fun onTimeClick(v: View) {
        timeEvent.value = Event(timeRepeat.taskTime)
    }

    fun setOnTimeClick(l: View.OnClickListener) {
        timeClickListener = l
    }

    private fun onRepeatClick(v: View) {
        saveEvent.value = Event(Unit)
    }

    fun setOnRepeatClick(l: View.OnClickListener) {
        repeatClickListener = l
    }

    override fun initialize() {
        super.initialize()
        timeText.set(AppUtils.formatTime(timeRepeat.taskTime))
        repeatText.set(AppUtils.formatRepeat(timeRepeat.taskRepeat))
    }

    private fun doSave() {
        // At most one warning is shown, and a missing time is reported before a missing repeat.
        val errorMessage: String? = when {
            timeText.get().isNullOrBlank() -> getResString(R.string.time_tip)
            repeatText.get().isNullOrBlank() -> getResString(R.string.repeat_tip)
            else -> null
        }

        if (errorMessage.isNullOrBlank().not()) {
            dialogToastWarning(message = errorMessage!!)
        }

        if (errorMessage.isNullOrBlank()) {
            // Hands the edited object to subscribers before the screen closes.
            EventBus.getDefault().post(TimeRepeatEvent(timeRepeat))
            AppManager.checkStack(AppManager.instance().activityStack())
            //关闭栈中的时间重复设置页面
            val iterator = AppManager.instance().activityStack().iterator()
            while (iterator.hasNext()) {
                // Stack entries are references that may already be cleared, and those are skipped.
                // Every matching activity is finished and dropped from the stack, so stacked
                // copies of this screen all close.
                val activity = iterator.next().get() ?: continue
                if (activity.javaClass == SceneTimeRepeatActivity::class.java) {
                    activity.finish()
                    iterator.remove()
                }
            }
        }
    }

    fun onRepeatSelected(content: String) {
        // Choosing the custom option changes nothing yet; it asks the view to open the weekday
        // picker, whose result arrives in onWeekSelected.
        if (content == getResString(R.string.repeat_custom)) {
            //自定义
            val repeat = AppUtils.repeatToIndices(timeRepeat.taskRepeat)
            repeatSelectEvent.value = Event(repeat)
        } else {
            val repeatValue = AppUtils.textToRepeat(content)
            timeRepeat.taskRepeat = repeatValue
            repeatText.set(AppUtils.formatRepeat(repeatValue))
        }
    }

    /**
     * 自定义重复周期的选择回调
     */
    fun onWeekSelected(selected: IntArray) {
        val repeatValue = AppUtils.indicesToRepeat(selected)
        timeRepeat.taskRepeat = repeatValue
        repeatText.set(AppUtils.formatRepeat(repeatValue))
    }

    fun onTimeSelected(time: Pair<String, String>) {
        // Joins hour and minute, e.g. ("08", "30") gives "08:30", and stores the same string in
        // both the display text and the model.
        val timeValue = time.first + ":" + time.second
        timeText.set(timeValue)
        timeRepeat.taskTime = timeValue
    }
}
