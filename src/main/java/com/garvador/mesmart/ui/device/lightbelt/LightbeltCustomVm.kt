/*
 * Keeps the custom page's selected colour and position as observables and turns user input into
 * LightbeltColorDownStreamEvent posts. The colour picker listener resets the position to the
 * midpoint before storing the colour, while the seek bar listener stores only the position. Both
 * listeners then encode the current pair with ColorUtils.ColorCodec and post the result on the
 * default EventBus. setColorPosition updates the pair from outside without posting anything.
 */
package com.garvador.mesmart.ui.device.lightbelt

import android.graphics.Color
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.garvador.mesmart.model.event.LightbeltColorDownStreamEvent
import com.garvador.mesmart.uc.colorpicker.ColorPicker
import com.garvador.mesmart.uc.colorpicker.LinearSeekBar
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.ColorUtils
import org.greenrobot.eventbus.EventBus

class LightbeltCustomVm : BaseVm() {

    private val selectedColor = ObservableInt(Color.WHITE)
    /**
     * Starts at 0.5, the same midpoint that the colour listener restores on every pick.
     */
    private val position = ObservableFloat(0.5f)
    private var onColorSelectedListener: ColorPicker.OnColorSelectedListener = object : ColorPicker.OnColorSelectedListener {
        override fun onColorSelected(color: Int) {
            // Picking a new colour resets the position before encoding. For example, after a slide
            // to 0.8, picking a colour sends that colour at 0.5.
            position.set(0.5f)
            selectedColor.set(color)
            sendColorEvent()
        }
    }
    private var onPositionSelectedListener: LinearSeekBar.PositionSelectedListener =
            object : LinearSeekBar.PositionSelectedListener {
                override fun onPositionSelected(position: Float) {
                    this@LightbeltCustomVm.position.set(position)
                    sendColorEvent()
                }
            }

    /**
     * Reads both observables at call time, so each listener must store its value before calling
     * this method.
     */
    private fun sendColorEvent() {
        val encode = ColorUtils.ColorCodec.encode(selectedColor.get(), position.get())
        EventBus.getDefault().post(LightbeltColorDownStreamEvent(encode))
    }

    fun getOnColorSelectedListener(): ColorPicker.OnColorSelectedListener {
        return onColorSelectedListener
    }

    fun getOnPositionSelectedListener(): LinearSeekBar.PositionSelectedListener {
        return onPositionSelectedListener
    }

    fun getSelectedColor(): ObservableInt {
        return selectedColor
    }

    fun getPosition(): ObservableFloat {
        return position
    }

    fun setColorPosition(colorInt: Int, position: Float) {
        selectedColor.set(colorInt)
        this.position.set(position)
    }

    /**
     * Only callers that read the getter afterwards see the replacement; a view that already holds
     * the old object keeps using it.
     */
    fun setOnColorSelectedListener(listener: ColorPicker.OnColorSelectedListener) {
        onColorSelectedListener = listener
    }

    fun setOnPositionSelectedListener(listener: LinearSeekBar.PositionSelectedListener) {
        onPositionSelectedListener = listener
    }
}
