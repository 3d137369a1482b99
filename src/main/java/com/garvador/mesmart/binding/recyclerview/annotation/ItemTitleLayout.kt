package com.garvador.mesmart.binding.recyclerview.annotation

import androidx.annotation.LayoutRes

/**
 * Title row layout of a multi-type list view model; read by bindMultiItems.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ItemTitleLayout(@LayoutRes val layout: Int)
