/*
 * Binds the dashboard's main text, sub text, arc ratios, arc colors and center color. Each arc
 * attribute takes a Triple of three ints that is handed on whole, and centerColor expects a color
 * resource id.
 */
@file:JvmName("DashboardBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.Dashboard

@BindingAdapter("mainText")
fun Dashboard.bindMainText(text: String) {
    this.setMainText(text)
}

@BindingAdapter("subText")
fun Dashboard.bindSubText(text: String) {
    this.setSubText(text)
}

@BindingAdapter("arcRatio")
fun Dashboard.bindArcRatio(triple: Triple<Int, Int, Int>) {
    this.setArcRatio(triple)
}

@BindingAdapter("arcColor")
fun Dashboard.bindArcColor(triple: Triple<Int, Int, Int>) {
    this.setArcColor(triple)
}

@BindingAdapter("centerColor")
fun Dashboard.bindCenterColor(@ColorRes color: Int) {
    this.setCenterColor(color)
}
