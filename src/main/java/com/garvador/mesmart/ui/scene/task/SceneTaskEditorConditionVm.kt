/*
 * Keeps one scene's trigger condition (manual, timing or linkage) in step between the shared
 * Recv50004 command object and a one-row vertical list. initialize() builds the row from
 * recv50004. Each of the three setters overwrites recv50004's mode, timer, cycle time and
 * condition list, then replaces the row. Every list change posts a SceneConditionDataEvent saying
 * whether the list is empty, and tapping a timing or linkage row emits a navigation event for the
 * matching screen.
 */
package com.garvador.mesmart.ui.scene.task

import androidx.recyclerview.widget.RecyclerView
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.SceneIf
import com.garvador.core.enums.SceneConditionType
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.event.SceneConditionDataEvent
import com.garvador.mesmart.model.scene.LinkageDetail
import com.garvador.mesmart.model.scene.SceneCondition
import com.garvador.mesmart.model.scene.TimeRepeat
import com.garvador.mesmart.ui.scene.linkage.LinkagePreviewActivity
import com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

@ItemLayout(layout = R.layout.item_scene_condition)
class SceneTaskEditorConditionVm : SglItemVm<SceneCondition>() {

    /**
     * Must be assigned before initialize() or any setter runs; every path here reads it and fails if
     * it is still unset.
     */
    lateinit var recv50004: Recv50004

    init {
        // Runs on each data change, including the setItems calls in initialize() and the setters,
        // so listeners learn whether any condition is shown.
        adapter.observeDataChanges {
            EventBus.getDefault().post(SceneConditionDataEvent(it.isEmpty()))
        }
        adapter.itemStore.setOnItemClick { _, data, pos ->
            when (data[pos].sceneConditionType) {
                SceneConditionType.TIMING -> {
                    // Passes the current timer and cycle time keyed by TimeRepeat's simple class
                    // name; null values become empty strings, so the screen always receives a
                    // TimeRepeat.
                    pairEvent.value =
                        Event(
                            WarpPair(
                                SceneTimeRepeatActivity::class.java,
                                TimeRepeat::class.java.simpleName to TimeRepeat(
                                    recv50004.timer ?: "", recv50004.cycleTime ?: ""
                                )
                            )
                        )
                }
                SceneConditionType.LINKAGE -> {
                    // Opens the linkage screen with no extra data attached.
                    pairEvent.value = Event(WarpPair(LinkagePreviewActivity::class.java))
                }
                else -> {
                }
            }
        }
    }

    override fun initialize() {
        super.initialize()
        // Builds the row from recv50004 but sets it only when modelEnabled is true; otherwise
        // initialize() sets no items here.
        SceneCondition(recv50004).run {
            if (this.modelEnabled) {
                adapter.setItems(arrayListOf(this))
            }
        }
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(RecyclerView.VERTICAL, 0)
    }


    fun setManualMode() {
        recv50004.run {
            // Clears the timer, cycle time and conditions so no timing or linkage data stays in
            // the command alongside the manual mode.
            optMode = SceneConditionType.MANUAL.value
            timer = ""
            cycleTime = ""
            sceneIf = arrayListOf()
            // After any setter, the list holds exactly one row, replacing whatever was there.
            adapter.setItems(arrayListOf(SceneCondition().apply {
                init()
            }))
        }
    }

    fun setLinkageCondition(model: LinkageDetail) {
        recv50004.run {
            optMode = SceneConditionType.LINKAGE.value
            timer = ""
            cycleTime = ""
            // Replaces any earlier conditions with exactly one SceneIf built from the chosen
            // device's fields.
            sceneIf = arrayListOf(
                SceneIf(
                    model.deviceType, model.deviceSubClass, model.shortAddress,
                    model.epType,
                    model.opsTypeCmd, model.opsCmd, model.opsValueCmd
                )
            )
            adapter.setItems(arrayListOf(SceneCondition().apply {
                init(
                    model.shortAddress, model.epType,
                    model.deviceSubClass,
                    model.opsCmd,
                    model.opsValueCmd
                )
            }))
        }
    }

    fun setTimingCondition(model: TimeRepeat) {
        recv50004.run {
            optMode = SceneConditionType.TIMING.value
            // The timer and cycle time go into both recv50004 and the new row, so a later tap on
            // the row (the TIMING branch) reopens the screen with these values.
            timer = model.taskTime
            cycleTime = model.taskRepeat
            sceneIf = arrayListOf()
            adapter.setItems(arrayListOf(SceneCondition().apply {
                init(model.taskTime, model.taskRepeat)
            }))
        }
    }
}
