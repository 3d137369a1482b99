/*
 * Turns each emitted page of pushes into preview items and writes them to the view model's
 * adapter, replacing or appending by refresh kind.
 */
package com.garvador.mesmart.ui.profile

import com.garvador.mesmart.model.profile.PushList
import com.garvador.mesmart.model.profile.PushPreview
import kotlinx.coroutines.flow.FlowCollector

class PushListCollector(
    private val isHeaderRefresh: Boolean,
    private val vm: PushPreviewVm
) : FlowCollector<PushList> {
    override suspend fun emit(value: PushList) {
        // A null list becomes empty, so a header refresh clears the adapter and loading turns
        // false.
        val listData = value.list?.map { PushPreview(it) } ?: mutableListOf()
        if (isHeaderRefresh) {
            vm.adapter.setItems(listData)
        } else {
            vm.adapter.addItems(listData)
        }
        // A full page of 20 means more pushes may follow
        vm.loading.set(20 == listData.size)
    }

}
