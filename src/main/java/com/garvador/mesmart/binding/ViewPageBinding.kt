/*
 * Two-way binding for a ViewPager's current page: setCurrentItem pushes the model value in,
 * onPageSelected fires currentItemAttrChanged, and data binding then reads the page back through
 * getCurrentItem.
 */
package com.garvador.mesmart.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager.widget.ViewPager
import com.garvador.component.ui.base.BaseFragmentAdapter

// 获取View变化的值，一般用于双向数据绑定
@InverseBindingAdapter(attribute = "currentItem", event = "currentItemAttrChanged")
fun getCurrentItem(view: ViewPager) = view.currentItem

// 设置View的值
@BindingAdapter(value = ["currentItem"])
fun setCurrentItem(view: ViewPager, currentItem: Int) {
    // Skipping an equal value stops the inverse write-back from setting the same page again.
    if (view.currentItem != currentItem) view.currentItem = currentItem
}

// 为view设置监听器，如果值变化了，通过InverseBindingListener通知到目标绑定对象
@BindingAdapter(value = ["currentItemAttrChanged"], requireAll = false)
fun bindCurrentItemAttrChanged(
    view: ViewPager,
    inverseListener: InverseBindingListener?
) {
    // 监听页面的变化
    view.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Only page selection counts as a change, so intermediate scroll positions never update
        // the bound value.
        override fun onPageSelected(position: Int) {
            // 如果有双向绑定，需要通知到被绑定的对象
            inverseListener?.onChange()
        }
    })
}

// 设置ViewPage的适配器
@BindingAdapter("fragmentAdapter")
fun setFragmentAdapter(view: ViewPager, adapter: BaseFragmentAdapter) {
    // 离屏缓存全部页面
    view.offscreenPageLimit = adapter.count
    // The limit is set before the adapter. For example, with 3 pages a limit of 3 keeps every page
    // alive from any position.
    view.adapter = adapter
}
