/*
 * Backs a scene editing screen. It holds the scene record being edited, exposes observable fields
 * and click listeners for data binding, and turns taps into one-shot LiveData events or navigation
 * requests through pairEvent. Adding actions, initializing, saving and renaming all read or write
 * that record. Saving checks the name, the condition mode and the actions in that order, and only
 * a record that passes all three is sent as a command to the mesh gateway. A successful reply
 * posts a refresh event on EventBus and closes the top screen after a delay.
 */
package com.garvador.mesmart.ui.scene.task

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.ext.drawableOf
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.Send50001
import com.garvador.core.enums.SceneActionType
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.SceneManualEvent
import com.garvador.mesmart.model.event.ScenePreviewRefreshEvent
import com.garvador.mesmart.model.scene.SceneActionEnabled
import com.garvador.mesmart.model.scene.TimeRepeat
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.ui.scene.linkage.LinkagePreviewActivity
import com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

/**
 * recv50004 must be set before any click, save or initialize, or accessing it throws.
 */
class SceneTaskEditorVm : BaseVm() {
    lateinit var recv50004: Recv50004

    /**
     * Passed to Send50001 with the record so the command can tell an edit from a new scene; it
     * defaults to false.
     */
    var isEditMode = false

    val sceneNameField = ObservableField("")
    val addIcon = ObservableField(drawableOf(BaseApplication.getContext(), R.drawable.ic_add))
    val actionVisibility = ObservableInt(View.GONE)
    val conditionVisibility = ObservableInt(View.GONE)

    /**
     * Carries the current text of sceneNameField so the rename dialog can be filled in. Event
     * wraps the value so each change is handled once.
     */
    val nameDialogEvent = MutableLiveData<Event<String>>()
    val conditionTypeEvent = MutableLiveData<Event<Unit>>()

    var nameClick =
        View.OnClickListener {
            nameDialogEvent.value = Event(sceneNameField.get().toString())
        }
        private set

    var conditionTypeClick =
        View.OnClickListener {
            conditionTypeEvent.value = Event(Unit)
        }
        private set

    // Each action type (push, delay, message) may only be added once per scene
    var actionAddClick =
        View.OnClickListener {
            // Each flag is true only when the record holds no action of that type. For example, a
            // scene with one DELAY action and no push or message action yields (true, false,
            // true).
            val actionEnabled =
                SceneActionEnabled(
                    Triple(
                        first = recv50004.sceneDo.none { it.sceneActionType == SceneActionType.PUSH.value },
                        second = recv50004.sceneDo.none { it.sceneActionType == SceneActionType.DELAY.value },
                        third = recv50004.sceneDo.none { it.sceneActionType == SceneActionType.MESSAGE.value },
                    ),
                )
            // The flags go to the action preview screen under the simple class name of
            // SceneActionEnabled as the key.
            pairEvent.value =
                Event(
                    WarpPair(
                        SceneActionPreviewActivity::class.java,
                        SceneActionEnabled::class.java.simpleName to actionEnabled,
                    ),
                )
        }
        private set

    /**
     * Each call re-runs validation on the current record and saves only when every check passes.
     */
    val saveClick: () -> Unit = {
        validateScene()
    }

    /**
     * These setters replace the default listeners, whose own setters are private, so the screen
     * can change what a tap does.
     */
    fun setOnNameClick(value: View.OnClickListener) {
        nameClick = value
    }

    fun setOnConditionTypeClick(value: View.OnClickListener) {
        conditionTypeClick = value
    }

    fun setOnActionAddClick(value: View.OnClickListener) {
        actionAddClick = value
    }

    override fun initialize() {
        super.initialize()
        // A null scene name in the record shows as an empty string rather than the text "null".
        sceneNameField.set(recv50004.sceneName ?: "")
    }

    private fun validateScene() {
        // The checks run in order and stop at the first failure, so a record with a blank name and
        // no actions warns only about the name. An empty message means every check passed.
        val msg =
            when {
                recv50004.sceneName.isNullOrBlank() -> getResString(R.string.scene_name_tip)
                recv50004.optMode.isNullOrBlank() -> getResString(R.string.condition_tip)
                recv50004.sceneDo.isEmpty() -> getResString(R.string.action_tip)
                else -> ""
            }
        if (msg.isNullOrBlank()) {
            saveTask()
        } else {
            dialogToastWarning(message = msg)
        }
    }

    private fun saveTask() {
        // DeviceManager.mesh is nullable, so the gateway id sent with the SCENE_EDITOR request may
        // be null.
        launchUI {
            requestFlow {
                sendCommandAndAwait(
                    "SCENE_EDITOR",
                    CommandFactory.send50001(
                        Send50001(
                            DeviceManager.mesh?.gatewayId,
                            recv50004,
                            isEditMode,
                        ),
                    ),
                )
            }.collectEx { recv ->
                if (recv.isSuccess) {
                    dialogToastSuccess()
                    // The refresh event is posted before the delayed finish.
                    EventBus.getDefault().post(ScenePreviewRefreshEvent())
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * The chosen text is compared with localized strings, so text that matches none of the three
     * modes does nothing. Manual mode only posts an event, timing opens the repeat screen with a
     * fresh TimeRepeat, and linkage opens the linkage preview with no extras.
     */
    fun onModeSelected(text: String) {
        when (text) {
            getResString(R.string.mode_manual) -> {
                EventBus.getDefault().post(SceneManualEvent())
            }

            getResString(R.string.mode_timing) -> {
                pairEvent.value =
                    Event(
                        WarpPair(
                            SceneTimeRepeatActivity::class.java,
                            TimeRepeat::class.java.simpleName to TimeRepeat(),
                        ),
                    )
            }

            getResString(R.string.mode_linkage) -> {
                pairEvent.value =
                    Event(
                        WarpPair(
                            LinkagePreviewActivity::class.java,
                        ),
                    )
            }
        }
    }

    /**
     * Writes both the bound field and the record so the screen and the saved name stay in step.
     * Validation reads the record, not the field.
     */
    fun updateSceneName(message: String) {
        sceneNameField.set(message)
        recv50004.sceneName = message
    }
}
