/*
 * Drives the push preview list: the content layout's refresh callbacks and the first start all
 * call loadPush, which fetches a page through FlowApi and hands the resulting flow to
 * PushListCollector. Header refreshes replace the adapter's items, footer refreshes append, and
 * the collector sets loading from the page size.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchDefaultDelay
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.profile.PushPreview
import com.garvador.mesmart.uc.widget.ContentLayout

@ItemLayout(R.layout.item_push_preview)
class PushPreviewVm : SglItemVm<PushPreview>() {


    // Paging callbacks of the content layout
    var onRefresh: ContentLayout.ContentState = object : ContentLayout.ContentState{
        override fun onHeaderRefresh(page: Int) {
            loadPush(page)
        }

        override fun onFooterRefresh(page: Int) {
            // Passing false makes the collector append this page instead of replacing the list.
            loadPush(page, false)
        }
    }

    /**
     * Requests one page of pushes and shows it, replacing the list on a header refresh and appending otherwise
     */
    private fun loadPush(pageIndex: Int, isHeaderRefresh: Boolean = true) {
        launchUI {
            launchFlowCircleDialog(isHeaderRefresh) {
                FlowApi.getPushList(pageIndex)
            }.collect(PushListCollector(isHeaderRefresh,this@PushPreviewVm))
        }
    }

    //推送列表刷新
    override fun startViewModel() {
        super.startViewModel()
        launchUI {
            launchDefaultDelay {
                // The first load asks for page 0 as a header refresh, after the default delay.
                loadPush(0)
            }
        }
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(1, 16)
    }
}
