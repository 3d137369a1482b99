package com.garvador.mesmart.binding.recyclerview.annotation

import androidx.annotation.LayoutRes

/**
 * Row layout of a list view model; read by bindSglItems and bindMultiItems.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ItemLayout(@LayoutRes val layout: Int)
