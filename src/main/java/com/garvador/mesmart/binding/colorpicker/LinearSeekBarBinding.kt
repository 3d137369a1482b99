/*
 * Supports two-way binding of a LinearSeekBar's position. A tracked wrapper listener relays each
 * selected position to the inverse listener and to an optional bound listener, while lsbFgColor
 * and lsbPosition push values into the view.
 */
package com.garvador.mesmart.binding.colorpicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.uc.colorpicker.LinearSeekBar

object LinearSeekBarBinding {
    @BindingAdapter(
        value = ["onPositionSelectedListener", "positionAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun bindOnPositionSelectedListener(
        view: LinearSeekBar,
        listener: LinearSeekBar.PositionSelectedListener?,
        inverseListener: InverseBindingListener?
    ) {
        val positionSelListener = object : LinearSeekBar.PositionSelectedListener {
            override fun onPositionSelected(position: Float) {
                // The inverse listener fires whether or not an external listener is bound, and before
                // it is called.
                inverseListener?.onChange()
                listener?.onPositionSelected(position)
            }
        }
        // trackListener saves this wrapper under R.id.linearSeekBar and returns the one from the
        // previous binding, which shows that the view's listener slot is already filled.
        val newValue = ListenerUtil.trackListener(view, positionSelListener, R.id.linearSeekBar)
        if (null != newValue) {
            view.setPositionSelectedListener(null)
        }
        view.setPositionSelectedListener(positionSelListener)
    }

    @BindingAdapter("lsbFgColor")
    @JvmStatic
    fun setFgColor(view: LinearSeekBar, color: Int) {
        // A color of -1 leaves the current foreground color unchanged, so -1 itself can never be
        // applied through this attribute.
        if (-1 == color) return
        view.setFgColor(color)
    }

    @BindingAdapter("lsbPosition")
    @JvmStatic
    fun setPosition(view: LinearSeekBar, position: Float) {
        // The position is forwarded even when it equals the current one, since there is no
        // equality guard here.
        view.setPosition(position)
    }
}
