/*
 * Exposes View.isSelected as the "selected" attribute, so state-list drawables and colors can
 * follow a bound Boolean.
 */
package com.garvador.mesmart.binding

import android.view.View
import androidx.databinding.BindingAdapter

object SelectedViewBinding {
    // 设置view是否选定
    @BindingAdapter("selected")
    @JvmStatic
    fun setSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }
}
