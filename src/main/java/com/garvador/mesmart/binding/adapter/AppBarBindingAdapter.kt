/*
 * Connects layout attributes on the app bar widget to its setters, so data binding can set the
 * title, the menu's visibility and the menu and navigation click callbacks; each adapter passes
 * its value on unchanged.
 */
@file:JvmName("AppBarBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.AppBarView

/**
 * 标题文字
 */
@BindingAdapter("textTitle")
fun AppBarView.bindTitleText(textTitle: String) {
    this.setTitleText(textTitle)
}

/**
 * 菜单按钮是否显示
 */
@BindingAdapter("visibleMenu")
fun AppBarView.bindMenuVisible(visible: Boolean) {
    this.setMenuVisible(visible)
}

/**
 * 菜单点击监听
 */
@BindingAdapter("onMenuClick")
fun AppBarView.bindOnMenuClick(listener: () -> Unit) {
    this.setOnMenuClickListener(listener)
}

/**
 * 导航点击监听
 */
@BindingAdapter("onNavigationClick")
fun AppBarView.bindOnNavigationClick(listener: () -> Unit) {
    // setLeadClickListener below delegates here, so both names reach this same setter.
    this.setOnNavigationClickListener(listener)
}

/**
 * 导航点击监听, under the name some bindings call
 */
fun AppBarView.setLeadClickListener(listener: () -> Unit) = bindOnNavigationClick(listener)
