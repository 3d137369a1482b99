/*
 * Hands the Zigbee status from the bindStatus attribute to the gif view; the view type separates
 * this adapter from the other bindStatus adapters.
 */
@file:JvmName("ZigbeeBindStatusBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.ZigbeeBindStatus
import com.garvador.mesmart.uc.widget.ZigbeeBindStatusGifView

@BindingAdapter("bindStatus")
fun ZigbeeBindStatusGifView.bindZigbeeStatus(bindStatus: ZigbeeBindStatus) {
    setStatus(bindStatus)
}
