/*
 * Keeps the standard page's selected colour and position as observables and turns widget input
 * into LightbeltColorDownStreamEvent posts. A dot colour change resets the position to the
 * midpoint before storing the colour. A semicircle seek bar change stores only the position. Both
 * then encode the current pair with ColorUtils.ColorCodec and post it on the default EventBus.
 * setColorPosition applies outside state without posting.
 */
package com.garvador.mesmart.ui.device.lightbelt

import android.graphics.Color
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.garvador.mesmart.model.event.LightbeltColorDownStreamEvent
import com.garvador.mesmart.uc.colorpicker.MultiDotView
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.ColorUtils
import org.greenrobot.eventbus.EventBus

class LightbeltStandardVm : BaseVm() {

    private val selectedColor = ObservableInt(Color.WHITE)
    /**
     * Starts at 0.5, the midpoint that every dot colour change restores.
     */
    private val position = ObservableFloat(0.5f)
    private var onColorSelectedListener: MultiDotView.ColorChangedListener = object : MultiDotView.ColorChangedListener {
        // The dot index is ignored. The same colour picked from different dots gives the same
        // encoded value, always at position 0.5.
        override fun onColorChanged(color: Int, index: Int) {
            position.set(0.5f)
            selectedColor.set(color)
            sendColorEvent()
        }
    }
    private var onPositionSelectedListener: SemiCircleSeekBar.PositionSelectedListener =
            object : SemiCircleSeekBar.PositionSelectedListener {
                override fun onPositionSelected(position: Float) {
                    this@LightbeltStandardVm.position.set(position)
                    sendColorEvent()
                }
            }

    /**
     * Both values are read when this method runs, so the listeners set their field first.
     * Otherwise the stale value would be encoded.
     */
    private fun sendColorEvent() {
        val encode = ColorUtils.ColorCodec.encode(selectedColor.get(), position.get())
        EventBus.getDefault().post(LightbeltColorDownStreamEvent(encode))
    }

    fun getOnColorSelectedListener(): MultiDotView.ColorChangedListener {
        return onColorSelectedListener
    }

    fun getOnPositionSelectedListener(): SemiCircleSeekBar.PositionSelectedListener {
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
     * Swapping a listener only reaches views that fetch it again through the getter.
     */
    fun setOnColorSelectedListener(listener: MultiDotView.ColorChangedListener) {
        onColorSelectedListener = listener
    }

    fun setOnPositionSelectedListener(listener: SemiCircleSeekBar.PositionSelectedListener) {
        onPositionSelectedListener = listener
    }
}
