/*
 * Connects the content layout to data binding. Item view models go to the RecyclerView inside the
 * layout, while the footer flag, refresh status and refresh callbacks go to the layout itself. The
 * refresh adapter wraps the caller's callback so that two-way bound header and footer refreshing
 * attributes are told to re-read first. It keeps that wrapper in a view tag so a rebind can swap
 * it.
 */
@file:JvmName("ContentLayoutBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView

import com.garvador.mesmart.R
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.bindMultiItems
import com.garvador.mesmart.binding.recyclerview.bindSglItems
import com.garvador.mesmart.binding.recyclerview.multi.MultiItemVm
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.uc.widget.ContentLayout.ContentState
import com.garvador.mesmart.uc.widget.RefreshStatus

/**
 * 内容视图
 * @param view
 * @param multiVm [MultiItemVm]
 * @param layoutManagerHelper 布局管理器帮助类 [LayoutManagerHelper]
 */
@BindingAdapter(value = ["multiVm", "layoutManagerHelper"], requireAll = false)
fun <R, T> bindMultiItems(
    view: ContentLayout,
    multiVm: MultiItemVm<R, T>?,
    layoutManagerHelper: LayoutManagerHelper?,
) {
    // Expects a RecyclerView with id recyclerView inside the layout; with requireAll false, either
    // argument may arrive null and is passed on as such.
    view.findViewById<RecyclerView>(com.garvador.mesmart.R.id.recyclerView)
        .bindMultiItems(multiVm, layoutManagerHelper)
}

/**
 * 内容视图
 * @param view
 * @param sglVm [SglItemVm]
 * @param layoutManagerHelper 布局管理器帮助类 [LayoutManagerHelper]
 */
@BindingAdapter(value = ["sglVm", "layoutManagerHelper"], requireAll = false)
fun <T> bindSglItems(
    view: ContentLayout,
    sglVm: SglItemVm<T>?,
    layoutManagerHelper: LayoutManagerHelper?
) {
    view.findViewById<RecyclerView>(R.id.recyclerView)
        .bindSglItems(sglVm, layoutManagerHelper)
}

/**
 * 页脚视图是否启用
 */
@BindingAdapter("isFooterEnabled")
fun ContentLayout.bindFooterEnabled(boolean: Boolean) {
    this.setFooterEnabled(boolean)
}

/**
 * 刷新监听，刷新时通知刷新状态属性变化
 */
@BindingAdapter(
    value = ["onRefresh", "headerRefreshingAttrChanged", "footerRefreshingAttrChanged"],
    requireAll = false
)
/**
 * All three attributes are optional. If onRefresh is null, the inverse listeners still fire.
 */
fun bindOnRefresh(
    view: ContentLayout,
    onRefresh: ContentState?,
    headerRefreshingAttrChanged: InverseBindingListener?,
    footerRefreshingAttrChanged: InverseBindingListener?
) {
    // A new wrapper is built on every binding pass. The inverse listener fires first, so the bound
    // refreshing value is read back before the caller's handler runs, and the position is passed
    // through unchanged.
    val listener = object : ContentState {
        override fun onHeaderRefresh(position: Int) {
            headerRefreshingAttrChanged?.onChange()
            onRefresh?.onHeaderRefresh(position)
        }

        override fun onFooterRefresh(position: Int) {
            footerRefreshingAttrChanged?.onChange()
            onRefresh?.onFooterRefresh(position)
        }
    }

    // trackListener stores the new wrapper as a tag under this id and returns the one stored by
    // the previous pass, or null on the first pass.
    val oldListener =
        ListenerUtil.trackListener(view, listener, com.palmwifi.mesmart_app.R.id.contentLayout) as ContentState?
    if (oldListener != null) {
        // Clears the earlier wrapper before the new one is attached.
        view.setOnRefreshListener(null)
    }
    view.setOnRefreshListener(listener)
}

/**
 * 显示刷新状态
 */
@BindingAdapter(value = ["refreshStatus"])
fun ContentLayout.bindRefreshStatus(refreshStatus: RefreshStatus) {
    this.setRefreshStatus(refreshStatus)
}
