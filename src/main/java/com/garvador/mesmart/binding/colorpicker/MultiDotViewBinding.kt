/*
 * Binds a MultiDotView's color-changed listener and selected color. It reuses ColorPicker's
 * attribute names, and data binding picks between the two adapters by view type.
 */
package com.garvador.mesmart.binding.colorpicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.uc.colorpicker.MultiDotView

object MultiDotViewBinding {
    @BindingAdapter(value = ["onColorSelectedListener", "colorAttrChanged"], requireAll = false)
    @JvmStatic
    fun bindOnColorChangedListener(
        view: MultiDotView,
        listener: MultiDotView.ColorChangedListener?,
        inverseListener: InverseBindingListener?
    ) {
        val newListener = object : MultiDotView.ColorChangedListener {
            override fun onColorChanged(color: Int, dotIndex: Int) {
                // Nothing is notified unless onColorSelectedListener is bound. When it is, the
                // inverse listener fires before the bound listener receives the color and dot
                // index.
                listener?.run {
                    inverseListener?.onChange()
                    listener.onColorChanged(color, dotIndex)
                }
            }
        }
        val newValue = ListenerUtil.trackListener(view, newListener, R.id.multiDotView)
        if (null != newValue) {
            view.setColorChangedListener(null)
        }
        view.setColorChangedListener(newListener)
    }

    @BindingAdapter("color")
    @JvmStatic
    fun setSelectedColor(view: MultiDotView, color: Int) {
        if (-1 == color) return
        // -1 is ignored, and a color equal to view.selectedColor is not set again, so a write-back
        // of the same value does nothing.
        if (color != view.selectedColor) view.setSelectedColor(color)
    }
}
