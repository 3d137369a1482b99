/*
 * Bridges Wifi and gateway update states and download progress into the update status view. Both
 * state adapters share the updateStatus and isSuccess attributes and need both to be set; the type
 * of the bound status picks which adapter runs.
 */
@file:JvmName("UpdateStatusBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.GatewayUpdateStatus
import com.garvador.mesmart.uc.widget.UpdateStatusView
import com.garvador.mesmart.uc.widget.WifiUpdateStatus

/**
 * Wifi更新状态桥接
 * @param updateView
 * @param updateStatus 状态
 * @param isSuccess 是否成功
 */
@BindingAdapter(value = ["updateStatus", "isSuccess"], requireAll = true)
fun bindWifiStatus(
    updateView: UpdateStatusView,
    updateStatus: WifiUpdateStatus,
    isSuccess: Boolean
) {
    // The success flag is stored on the view before the status update, so the view's state already
    // matches when the update runs.
    updateView.success = isSuccess
    updateView.updateWifiStatus(updateStatus, isSuccess)
}

/**
 * 网关更新状态桥接
 * @param updateView
 * @param updateStatus
 * @param isSuccess
 */
@BindingAdapter(value = ["updateStatus", "isSuccess"], requireAll = true)
fun bindGatewayStatus(
    updateView: UpdateStatusView,
    updateStatus: GatewayUpdateStatus,
    isSuccess: Boolean
) {
    updateView.success = isSuccess
    updateView.updateGatewayStatus(updateStatus, isSuccess)
}

/**
 * 下载进度
 * @param progress 进度
 */
@BindingAdapter(value = ["updateProgress"])
fun bindProgress(updateView: UpdateStatusView, progress: Int) {
    updateView.setProgress(progress)
}
