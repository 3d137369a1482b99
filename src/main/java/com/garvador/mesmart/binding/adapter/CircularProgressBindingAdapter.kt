/*
 * Binds the maximum and current progress attributes of the circular progress bar to its setters,
 * passing each value on as is.
 */
@file:JvmName("CircularProgressBindingAdapter")

package com.garvador.mesmart.binding.adapter

import androidx.databinding.BindingAdapter

import com.garvador.mesmart.uc.widget.CircularProgressBar

/**
 * 进度条最大进度
 */
@BindingAdapter("maxProgress")
fun CircularProgressBar.bindProgressMax(maxProgress: Int) {
    this.setProgressMax(maxProgress)
}

/**
 * 当前进度
 */
@BindingAdapter("progress")
fun CircularProgressBar.bindProgress(progress: Int) {
    this.setProgress(progress)
}
