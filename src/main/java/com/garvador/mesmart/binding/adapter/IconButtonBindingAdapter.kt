/*
 * Binds the icon button's message text, a sub image loaded from a path with an optional fallback
 * resource, and a sub drawable built from a color string.
 */
@file:JvmName("IconButtonBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.utils.ColorUtils

/**
 * 文字
 */
@BindingAdapter("textMessage")
fun IconButtonView.bindMessage(message: String) {
    this.setMessage(message)
}

/**
 * 设置子视图图片
 */
@BindingAdapter(value = ["subCirclePath", "subCircleErrorSrc"], requireAll = false)
fun IconButtonView.bindSubCircle(path: String, src: Int?) {
    this.loadSubImage(path, src)
}

/**
 * 根据颜色字符串设置子视图图片
 */
@BindingAdapter(value = ["subDrawable"])
fun IconButtonView.bindSubDrawable(drawable: String?) {
    // A null or blank string leaves the current sub drawable in place rather than being parsed.
    if (drawable.isNullOrBlank()) return
    val color = ColorUtils.parseColor(drawable)
    this.setSubDrawable(ColorUtils.createGradientDrawable(color, 0, this.context))
}
