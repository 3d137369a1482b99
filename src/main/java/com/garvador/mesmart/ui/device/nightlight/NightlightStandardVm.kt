/*
 * Backs the standard color panel. The dot picker and the semicircle seek bar update colorInt and
 * position, and each user change posts the encoded color as a downstream EventBus event. Dot index
 * 0 marks the sun color, which is encoded from the position alone.
 */
package com.garvador.mesmart.ui.device.nightlight

import android.graphics.Color
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.garvador.mesmart.model.event.NightlightColorDownStreamEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.uc.colorpicker.MultiDotView
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import org.greenrobot.eventbus.EventBus

class NightlightStandardVm : BaseVm() {

    val colorInt = ObservableInt(Color.WHITE)

    val position = ObservableFloat(0.5f)

    var onColorSelectedListener: MultiDotView.ColorChangedListener = object : MultiDotView.ColorChangedListener {
        override fun onColorChanged(color: Int, dotIndex: Int) {
            // Choosing a dot resets the position to the middle, 0.5, before posting.
            isSunColor = dotIndex == 0
            position.set(0.5f)
            colorInt.set(color)
            postColorEvent()
        }
    }

    var onPositionSelectedListener: SemiCircleSeekBar.PositionSelectedListener = object : SemiCircleSeekBar.PositionSelectedListener  {
        override fun onPositionSelected(percent: Float) {
            position.set(percent)
            postColorEvent()
        }
    }

    private var isSunColor: Boolean = false

    /**
     * Uses encodeSunColor on the position when the sun dot is active, otherwise encode on colorInt
     * and position.
     */
    private fun postColorEvent() {
        val color = if (isSunColor) {
            ColorUtils.colorCodec.encodeSunColor(position.get())
        } else {
            ColorUtils.colorCodec.encode(colorInt.get(), position.get())
        }
        EventBus.getDefault().post(NightlightColorDownStreamEvent(color))
    }

    fun updateColor(colorInt: Int, position: Float) {
        // The sun flag is set by comparing the color with the dot color, and no event is posted
        // here.
        isSunColor = colorInt == DeviceUiHelper.getDotColor()
        this.colorInt.set(colorInt)
        this.position.set(position)
    }
}
