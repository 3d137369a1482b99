/*
 * Base item view model that owns one SglItemAdapter, created with each instance.
 */
package com.garvador.mesmart.binding.recyclerview.sgl

import com.garvador.mesmart.binding.recyclerview.BaseItemVm

abstract class SglItemVm<T> : BaseItemVm() {

    val adapter: SglItemAdapter<T> = SglItemAdapter()

}
