/*
 * Forwards the trigger flag, the enabled flag and the device type string from layout attributes to
 * the device log status view, with one setter per attribute so each can change on its own at
 * rebind.
 */
@file:JvmName("DeviceLogStatusBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.DeviceLogStatusView

/**
 * 触发器启用事件绑定
 */
@BindingAdapter("deviceTrigger")
fun DeviceLogStatusView.bindDeviceTrigger(trigger: Boolean) {
    this.setDeviceTrigger(trigger)
}

/**
 * 设备启用状态绑定
 */
@BindingAdapter("deviceEnabled")
fun DeviceLogStatusView.bindDeviceEnabled(enabled: Boolean) {
    this.setDeviceEnabled(enabled)
}

/**
 * 设备类型
 */
@BindingAdapter("deviceType")
fun DeviceLogStatusView.bindDeviceType(deviceType: String) {
    this.setDeviceType(deviceType)
}
