/*
 * Drives the refresh layout from data binding: the header spinner colors, a status enum mapped
 * onto the header and footer refreshing flags, and a refresh callback that is wrapped so two-way
 * bound refreshing attributes are notified first. The wrapper is kept in a view tag keyed by the
 * refreshLayout id, so each rebind replaces it.
 */
@file:JvmName("RefreshLayoutBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil

import com.palmwifi.mesmart_app.R
import com.garvador.component.uc.refresh.RefreshLayout
import com.garvador.component.uc.refresh.RefreshLayout.RefreshListener
import com.garvador.mesmart.uc.widget.RefreshStatus

/**
 * 设置头部刷新进度动画颜色
 */
@BindingAdapter(value = ["headerColorSchemeColors"])
fun RefreshLayout.bindHeaderColorSchemes(colors: IntArray) {
    // The spread operator expands the array into the setter's vararg parameters.
    setHeaderColorSchemeResources(*colors)
}

/**
 * 刷新状态显示
 */
@BindingAdapter(value = ["refreshStatus"])
fun RefreshLayout.bindRefreshStatus(refreshStatus: RefreshStatus) {
    // Only NA stops both spinners; every other status touches one side, so HEADER_REFRESHING
    // followed by FOOTER_SUCCESS leaves the header still refreshing.
    when (refreshStatus) {
        RefreshStatus.NA -> {
            setHeaderRefreshing(false)
            setFooterRefreshing(false)
        }
        RefreshStatus.HEADER_REFRESHING -> {
            setHeaderRefreshing(true)
        }
        RefreshStatus.FOOTER_REFRESHING -> {
            setFooterRefreshing(true)
        }
        RefreshStatus.HEADER_SUCCESS -> {
            setHeaderRefreshing(false)
        }
        RefreshStatus.HEADER_FAILURE -> {
            setHeaderRefreshing(false)
        }
        RefreshStatus.FOOTER_SUCCESS -> {
            setFooterRefreshing(false)
        }
        RefreshStatus.FOOTER_FAILURE -> {
            setFooterRefreshing(false)
        }
    }
}

/**
 * 刷新监听，刷新时通知刷新状态属性变化
 */
@BindingAdapter(
    value = ["onRefresh", "headerRefreshingAttrChanged", "footerRefreshingAttrChanged"],
    requireAll = false
)
/**
 * All three attributes are optional. Without onRefresh, the inverse listeners are still notified.
 */
fun bindOnRefresh(
    view: RefreshLayout,
    refreshListener: RefreshListener?,
    headerRefreshingAttrChanged: InverseBindingListener?,
    footerRefreshingAttrChanged: InverseBindingListener?
) {
    // A new wrapper is built on every pass; notifying the inverse listener first lets the bound
    // refreshing value update before the caller's handler runs.
    val listener = object : RefreshListener {
        override fun onHeaderRefresh() {
            headerRefreshingAttrChanged?.onChange()
            refreshListener?.onHeaderRefresh()
        }

        override fun onFooterRefresh() {
            footerRefreshingAttrChanged?.onChange()
            refreshListener?.onFooterRefresh()
        }
    }

    // Returns the wrapper stored by the previous pass, or null the first time, and stores this one
    // in its place.
    val oldListener = ListenerUtil.trackListener(
        view,
        listener,
        R.id.refreshLayout
    ) as RefreshListener?
    if (oldListener != null) {
        view.setOnRefreshListener(null)
    }
    view.setOnRefreshListener(listener)
}
