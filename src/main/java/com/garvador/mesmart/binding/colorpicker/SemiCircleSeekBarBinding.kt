/*
 * Binds a SemiCircleSeekBar the same way as the linear seek bar. A tracked wrapper feeds each
 * selected position to the positionAttrChanged inverse listener and to an optional bound listener,
 * while scsbFgColor and scsbPosition push values into the view.
 */
package com.garvador.mesmart.binding.colorpicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar

object SemiCircleSeekBarBinding {
    @BindingAdapter(
        value = ["onPositionSelectedListener", "positionAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun bindOnPositionSelectedListener(
        view: SemiCircleSeekBar,
        listener: SemiCircleSeekBar.PositionSelectedListener?,
        inverseListener: InverseBindingListener?
    ) {
        val selectedListener = object : SemiCircleSeekBar.PositionSelectedListener {
            override fun onPositionSelected(position: Float) {
                // The inverse listener fires whether or not an external listener is bound, and it runs
                // before that listener receives the position.
                inverseListener?.onChange()
                listener?.onPositionSelected(position)
            }
        }
        // A non-null result means an earlier binding's wrapper, saved under
        // R.id.semiCircleSeekBar, still occupies the view's single listener slot, so it is cleared
        // and replaced.
        val newValue = ListenerUtil.trackListener(view, selectedListener, R.id.semiCircleSeekBar)
        if (null != newValue) {
            view.setPositionSelectedListener(null)
        }
        view.setPositionSelectedListener(selectedListener)
    }

    @BindingAdapter("scsbFgColor")
    @JvmStatic
    fun setFgColor(view: SemiCircleSeekBar, color: Int) {
        // A color of -1 is skipped, leaving the foreground color as it was.
        if (-1 == color) return
        view.setFgColor(color)
    }

    @BindingAdapter("scsbPosition")
    @JvmStatic
    fun setPosition(view: SemiCircleSeekBar, position: Float) {
        view.setPosition(position)
    }
}
