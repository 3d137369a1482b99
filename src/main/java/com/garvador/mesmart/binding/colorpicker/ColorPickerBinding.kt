/*
 * Binds a ColorPicker's single color-selected listener slot. A tracked wrapper replaces any
 * earlier one and relays each selected color, while the color attribute pushes a value into the
 * picker.
 */
package com.garvador.mesmart.binding.colorpicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.uc.colorpicker.ColorPicker

object ColorPickerBinding {
    @BindingAdapter(value = ["onColorSelectedListener", "colorAttrChanged"], requireAll = false)
    @JvmStatic
    fun bindOnColorSelectedListener(
        view: ColorPicker,
        listener: ColorPicker.OnColorSelectedListener?,
        inverseListener: InverseBindingListener?
    ) {
        val colorSelectedListener = object : ColorPicker.OnColorSelectedListener {
            override fun onColorSelected(color: Int) {
                // The whole body is skipped when no onColorSelectedListener is bound, so
                // colorAttrChanged alone is never notified. When a listener is bound, the inverse
                // listener fires before it.
                listener?.run {
                    inverseListener?.onChange()
                    listener.onColorSelected(color)
                }
            }
        }
        val newValue = ListenerUtil.trackListener(view, colorSelectedListener, R.id.colorPicker)
        if (null != newValue) {
            view.setColorSelectedListener(null)
        }
        view.setColorSelectedListener(colorSelectedListener)
    }

    @BindingAdapter("color")
    @JvmStatic
    fun setColor(view: ColorPicker, color: Int) {
        // Unlike the seek bar and dot adapters, there is no -1 check, so every value is forwarded.
        view.setColor(color)
    }
}
