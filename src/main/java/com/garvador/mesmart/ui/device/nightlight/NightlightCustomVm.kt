/*
 * Holds the custom page's selected color and slider position as observables, and exposes listener
 * objects for the color picker and the seek bar. Either listener updates the observables and then
 * posts the encoded color and position as a NightlightColorDownStreamEvent. updateColorAndPosition
 * sets the same fields without posting, so state pushed in from outside is not echoed back.
 */
package com.garvador.mesmart.ui.device.nightlight

import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.garvador.mesmart.model.event.NightlightColorDownStreamEvent
import com.garvador.mesmart.uc.colorpicker.ColorPicker
import com.garvador.mesmart.uc.colorpicker.LinearSeekBar
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.ColorUtils
import org.greenrobot.eventbus.EventBus

class NightlightCustomVm : BaseVm() {
    /**
     * Starts as opaque white: 0xffffffff is a Long, and toInt turns it into the Int -1, which has
     * the same bits.
     */
    private val lightColor = androidx.databinding.ObservableInt(0xffffffff.toInt())

    private val lightPosition = androidx.databinding.ObservableFloat(0.5f)

    private var colorListener: ColorPicker.OnColorSelectedListener =
        object : ColorPicker.OnColorSelectedListener {
            override fun onColorSelected(color: Int) {
                // Picking a new color resets the position to the middle, 0.5, before encoding, so
                // the earlier slider value is not carried into the new color.
                lightPosition.set(0.5f)
                lightColor.set(color)
                sendColorDownStream()
            }
        }

    private var positionListener: LinearSeekBar.PositionSelectedListener =
        object : LinearSeekBar.PositionSelectedListener {
            override fun onPositionSelected(position: Float) {
                lightPosition.set(position)
                sendColorDownStream()
            }
        }

    private fun sendColorDownStream() {
        val colorRgb =
            ColorUtils.ColorCodec.encode(lightColor.get(), lightPosition.get())
        EventBus.getDefault().post(NightlightColorDownStreamEvent(colorRgb))
    }

    /**
     * The getters return whatever listener the field holds at call time, so a replacement set
     * through the setters below only reaches views that fetch the listener afterwards.
     */
    fun getOnColorSelectedListener(): ColorPicker.OnColorSelectedListener {
        return colorListener
    }

     fun getOnPositionSelectedListener(): LinearSeekBar.PositionSelectedListener {
        return positionListener
    }

    fun getLightColor(): androidx.databinding.ObservableInt {
        return lightColor
    }

    fun getLightPosition(): androidx.databinding.ObservableFloat {
        return lightPosition
    }

    fun updateColorAndPosition(colorInt: Int, position: Float) {
        lightColor.set(colorInt)
        lightPosition.set(position)
    }

     fun setOnColorSelectedListener(listener: ColorPicker.OnColorSelectedListener) {
        colorListener = listener
    }

    fun setOnPositionSelectedListener(listener: LinearSeekBar.PositionSelectedListener) {
        positionListener = listener
    }
}
