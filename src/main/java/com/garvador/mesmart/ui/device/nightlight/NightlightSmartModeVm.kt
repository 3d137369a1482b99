/*
 * Holds the editable night-light task for the smart-mode screen and turns its fields into display
 * text. recv80027 and deviceDetail must both be assigned before initialize runs, because
 * initialize reads them to fill the delay, mode and color texts. A click posts a one-shot Event to
 * a picker LiveData with the current raw values. The screen returns the result through updateTime,
 * updateMode or updateColor, which write into recv80027 and refresh the text. saveAction checks
 * the texts and then sends recv80027 as a Send80026 command.
 */
package com.garvador.mesmart.ui.device.nightlight

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.nightlight.Recv80027
import com.garvador.core.cmd.light.nightlight.Send80026
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event

/**颜色、模式、时间选中时间会用到，存储页面传递或者操作设置的值*/
class NightlightSmartModeVm : BaseVm() {
    /**夜灯命令相关*/
    lateinit var recv80027: Recv80027
    lateinit var deviceDetail: DeviceDetail

    val modeVisibility = ObservableInt(View.GONE)
    val delayText = ObservableField<String>("")
    val modeText = ObservableField<String>("")
    val colorText = ObservableField<String>("")

    val timePickerData = MutableLiveData<Event<Pair<String, String>>>()
    val modePickerData = MutableLiveData<Event<Pair<Boolean, IntArray>>>()
    val colorPickerData = MutableLiveData<Event<String>>()

    /**
     * Set once in initialize from deviceDetail and passed to every mode-index conversion, so
     * indices are read and written with the same layout.
     */
    private var smartMode: Boolean = true

    override fun initialize() {
        super.initialize()
        smartMode = DeviceUtils.isLegacyP005Device(deviceDetail)
        val stateUtils = AppUtils.stateUtils
        delayText.set(stateUtils.formatDelayTime(recv80027.delaytime))
        val indices = stateUtils.getModeIndices(smartMode, recv80027.psensitive, recv80027.soundctr, recv80027.hminduction)
        modeText.set(stateUtils.formatModeText(smartMode, indices))
        // The mode row is hidden only when the formatted text equals the none string resource.
        modeVisibility.set(if (modeText.get() == getResString(R.string.none)) View.GONE else View.VISIBLE)

        // A null color leaves colorText empty, which later blocks saving. With this prefix, the
        // dot color is paired with a brightness parsed from the string; otherwise parseColor gives
        // the pair, and a null pair also leaves the text unset.
        recv80027.color?.run {
            val pair = if (this.startsWith("000000000")) {
                val colorCodec = ColorUtils.colorCodec
                val color = DeviceUiHelper.getDotColor()
                val position = colorCodec.parseBrightness(this)
                color to position
            } else {
                ColorUtils.colorCodec.parseColor(this)
            }

            pair?.run {
                colorText.set(ColorUtils.colorCodec.encode(this.first, this.second))
            }
        }
    }

    lateinit var saveAction: () -> Unit
        private set

    private fun validateInput() {
        val message = when {
            delayText.get().isNullOrBlank() -> getResString(R.string.duration_tip)
            colorText.get().isNullOrBlank() -> getResString(R.string.color_tip)
            else -> ""
        }.takeUnless { it.isBlank() }

        // The delay is checked before the color, so only the first missing value is reported.
        // Blank results become null, and only then is saveConfig called.
        message?.also { dialogToastWarning(false, it, null) } ?: saveConfig()
    }

    private fun saveConfig() {
        launchUI {
            collectEx(requestFlow {
                // Sends recv80027 as edited by the update methods. Success shows a toast and
                // closes the top activity after a delay; failure only shows a toast.
                sendCommandAndAwait("NIGHTLIGHT_TASK_EDITOR", CommandFactory.createCommand(Send80026(deviceDetail, recv80027)))
            }, block = {
                if (it.isSuccess) { // 成功
                    dialogToastSuccess()
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            })
        }
    }

    lateinit var onTimeClick: View.OnClickListener

    lateinit var onModeClick: View.OnClickListener

    lateinit var onColorClick: View.OnClickListener

    /**
     * Assigns the handlers at construction, so the binding can read them before initialize runs.
     */
    init {
        saveAction = { validateInput() }
        onTimeClick = View.OnClickListener { pickTime(it) }
        onModeClick = View.OnClickListener { pickMode(it) }
        onColorClick = View.OnClickListener { pickColor(it) }
    }

    private fun pickColor(view: View) {
        colorPickerData.value = Event(recv80027.color ?: "")
    }

    private fun pickTime(view: View) {
        timePickerData.value = Event(AppUtils.stateUtils.splitDelayTime(recv80027.delaytime))
    }

    private fun pickMode(view: View) {
        val indices = AppUtils.stateUtils.getModeIndices(smartMode, recv80027.psensitive, recv80027.soundctr, recv80027.hminduction)
        modePickerData.value = Event(smartMode to indices)
    }

    fun updateColor(standardColor: Int, standardPosition: Float, colorSunFlg: Boolean) {
        val colorCodec = ColorUtils.colorCodec
        // colorText always keeps the standard encoding, while recv80027.color gets the sun
        // encoding built from the position alone when colorSunFlg is set.
        val standard = colorCodec.encode(standardColor, standardPosition)
        val color = if (colorSunFlg) colorCodec.encodeSunColor(standardPosition) else standard
        recv80027.color = color
        colorText.set(standard)
    }

    fun updateMode(indices: IntArray) {
        val stateUtils = AppUtils.stateUtils
        val triple = stateUtils.splitModeIndices(smartMode, indices)
        recv80027.psensitive = triple.first
        recv80027.soundctr = triple.second
        recv80027.hminduction = triple.third
        modeText.set(stateUtils.formatModeText(smartMode, indices))
        modeVisibility.set(if (modeText.get() == getResString(R.string.none)) View.GONE else View.VISIBLE)
    }

    fun updateTime(pair: Pair<String, String>) {
        // Joins the two picked parts and raises a second part under 5 to "05" when the first part
        // is 0, so ("0","3") becomes "005" and ("1","3") becomes "13". Non-numeric parts throw
        // NumberFormatException from toInt.
        recv80027.delaytime = pair.first + if (pair.first.toInt() == 0 && pair.second.toInt() < 5) "05" else pair.second
        delayText.set(AppUtils.stateUtils.formatDelayTime(recv80027.delaytime))
    }
}
