/*
 * Lets data binding push the text from the textBattery attribute straight into the battery view.
 */
@file:JvmName("BatteryBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.BatteryView

/**
 * 电池状态
 */
@BindingAdapter("textBattery")
fun BatteryView.bindBatteryText(value: String) {
    this.setBatteryText(value)
}
