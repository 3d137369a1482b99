/*
 * Binds an AppBarLayout's scroll offset to data binding: one wrapper listener hands each vertical
 * offset to the verticalOffsetAttrChanged inverse listener and to an optional bound
 * onOffsetListener.
 */
package com.garvador.mesmart.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.google.android.material.appbar.AppBarLayout
import com.palmwifi.mesmart_app.R

object AppBarLayoutBinding {

    // AppBarLayout 的绑定
    @BindingAdapter(value = ["onOffsetListener", "verticalOffsetAttrChanged"],requireAll = false)
    @JvmStatic
    fun bindOffsetListener(
        view: AppBarLayout,
        listener: AppBarLayout.OnOffsetChangedListener?,
        inverseListener: InverseBindingListener?
    ) {
        val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            notifyOffsetChanged(
                listener,
                inverseListener,
                layout,
                verticalOffset
            )
        }

        // trackListener saves the new wrapper as a view tag under R.id.appBarLayout and returns
        // the wrapper saved by the previous binding, or null on the first binding.
        val newValue = ListenerUtil.trackListener(view, offsetChangedListener, R.id.appBarLayout)
        if (null != newValue) {
            // Removing the old wrapper stops rebinding from stacking listeners, so each offset
            // change is reported once.
            view.removeOnOffsetChangedListener(newValue)
        }
        view.addOnOffsetChangedListener(offsetChangedListener)
    }

    private fun notifyOffsetChanged(
        listener: AppBarLayout.OnOffsetChangedListener?,
        inverseListener: InverseBindingListener?,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        // The inverse listener fires whether or not an onOffsetListener is set, and before it.
        inverseListener?.onChange()
        listener?.onOffsetChanged(layout, verticalOffset)
    }
}
