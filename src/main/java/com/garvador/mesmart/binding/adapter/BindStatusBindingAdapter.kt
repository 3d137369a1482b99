/*
 * Feeds the bind status and the bound flag into the tip view and the gif view together; requireAll
 * means neither adapter runs unless both attributes are set, and the view's type picks which
 * adapter applies.
 */
@file:JvmName("BindStatusBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.BindStatus
import com.garvador.mesmart.uc.widget.BindStatusGifView
import com.garvador.mesmart.uc.widget.BindStatusTipView

/**
 * 绑定状态变化视图
 */
@BindingAdapter(value = ["bindStatus", "isBind"], requireAll = true)
fun BindStatusTipView.bindTipStatus(bindStatus: BindStatus, isBind: Boolean) {
    this.updateStatus(bindStatus, isBind)
}

/**
 * 绑定状态变化视图
 */
@BindingAdapter(value = ["bindStatus", "isBind"], requireAll = true)
fun BindStatusGifView.bindGifStatus(bindStatus: BindStatus, isBind: Boolean) {
    this.updateStatus(bindStatus, isBind)
}
