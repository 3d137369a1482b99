/*
 * Passes the tip text and tip image resource ids, given as plain ints, straight to the content
 * layout.
 */
@file:JvmName("ContentLayoutTipBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.ContentLayout

/**
 * 提示语资源
 */
@BindingAdapter("tipText")
fun ContentLayout.bindTipText(tipText: Int) {
    this.setTipText(tipText)
}

/**
 *提示图片资源
 */
@BindingAdapter("tipImage")
fun ContentLayout.bindTipImage(tipImage: Int) {
    this.setTipImage(tipImage)
}
