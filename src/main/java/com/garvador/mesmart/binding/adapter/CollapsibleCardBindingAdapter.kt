/*
 * Binds the collapsible card's description and title text; textTitle is shared with the app bar
 * adapter, and data binding picks the adapter by view type.
 */
@file:JvmName("CollapsibleCardBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.CollapsibleCardView

/**
 * 描述文字
 */
@BindingAdapter("textDescription")
fun CollapsibleCardView.bindDescriptionText(textDescription: String) {
    this.setDescriptionText(textDescription)
}

/**
 * 标题文字
 */
@BindingAdapter("textTitle")
fun CollapsibleCardView.bindTitleText(textTitle: String) {
    this.setTitleText(textTitle)
}
