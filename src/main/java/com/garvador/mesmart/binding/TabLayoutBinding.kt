/*
 * Wraps a TabLayout's selection callbacks so that an optional bound listener and the
 * tabSelectedAttrChanged inverse listener both hear every select, unselect and reselect. The
 * wrapper is tracked on the view, so rebinding swaps it out.
 */
package com.garvador.mesmart.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.google.android.material.tabs.TabLayout
import com.palmwifi.mesmart_app.R

@BindingAdapter(
    value = ["onTabSelectedListener", "tabSelectedAttrChanged"],
    requireAll = false
)
fun bindTabSelectedListener(
    view: TabLayout,
    listener: TabLayout.OnTabSelectedListener?,
    inverseListener: InverseBindingListener?
) {

    // Unlike the other adapters in this package, each callback calls the bound listener first and
    // notifies the inverse listener after it.
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            listener?.onTabReselected(tab)
            inverseListener?.onChange()
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            listener?.onTabSelected(tab)
            inverseListener?.onChange()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            listener?.onTabUnselected(tab)
            inverseListener?.onChange()
        }
    }

    // Saves this wrapper under R.id.tabLayout and returns the wrapper that the last binding saved
    // there.
    val newValue = ListenerUtil.trackListener(view, tabSelectedListener, R.id.tabLayout)

    // 如果不为空，则表示之前就已经绑定过了，就先解绑
    if (null != newValue) {
        view.removeOnTabSelectedListener(newValue)
    }
    // 重新绑定新的监听器
    view.addOnTabSelectedListener(tabSelectedListener)

}
