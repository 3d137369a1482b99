package com.garvador.mesmart.binding.recyclerview.multi

import com.garvador.mesmart.binding.recyclerview.BaseItemVm

/**
 * Item view model that owns one title/sub adapter for its list.
 */
abstract class MultiItemVm<R, T> : BaseItemVm() {

    /**
     * There is one adapter for the view model's life. bindMultiItems compares the view's adapter
     * with it by identity to skip rebinding.
     */
    val adapter: MultiItemAdapter<R, T> = MultiItemAdapter()

    fun itemList() = adapter
}
