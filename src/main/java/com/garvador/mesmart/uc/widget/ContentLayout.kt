package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.garvador.component.uc.refresh.RefreshLayout
import com.garvador.mesmart.R
import com.garvador.mesmart.binding.adapter.bindRefreshStatus

/**
 * A list (id recyclerView) inside a pull-down refresh, with a tip shown while the list is empty.
 * A pull-down asks for page 0, and when the footer is enabled, scrolling past the end asks for the
 * next page.
 */
class ContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Refresh requests, with the page index asked for.
     */
    interface ContentState {
        fun onHeaderRefresh(position: Int)

        fun onFooterRefresh(position: Int)
    }

    private val refreshLayout = RefreshLayout(context)
    private val tipView = TipView(context, null)
    private var contentState: ContentState? = null
    private var footerEnabled = false
    private var page = 0

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateTip()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateTip()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateTip()
    }

    private val recyclerView = object : RecyclerView(context) {
        override fun setAdapter(adapter: Adapter<*>?) {
            this.adapter?.unregisterAdapterDataObserver(dataObserver)
            super.setAdapter(adapter)
            adapter?.registerAdapterDataObserver(dataObserver)
            updateTip()
        }
    }

    init {
        recyclerView.id = R.id.recyclerView
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tipView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        refreshLayout.setOnRefreshListener(object : RefreshLayout.RefreshListener {
            override fun onHeaderRefresh() {
                page = 0
                contentState?.onHeaderRefresh(page)
            }

            override fun onFooterRefresh() {
                if (footerEnabled) {
                    contentState?.onFooterRefresh(++page)
                } else {
                    refreshLayout.setFooterRefreshing(false)
                }
            }
        })
        updateTip()
    }

    private fun updateTip() {
        tipView.visibility = if ((recyclerView.adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }

    fun setOnRefreshListener(contentState: ContentState?) {
        this.contentState = contentState
    }

    fun setFooterEnabled(enabled: Boolean) {
        footerEnabled = enabled
    }

    /**
     * A failed footer refresh asks for the same page again next time.
     */
    fun setRefreshStatus(refreshStatus: RefreshStatus) {
        if (refreshStatus == RefreshStatus.FOOTER_FAILURE) page--
        refreshLayout.bindRefreshStatus(refreshStatus)
    }

    fun setTipText(@StringRes tipText: Int) {
        tipView.setTipText(tipText)
    }

    fun setTipImage(@DrawableRes tipImage: Int) {
        tipView.setImageResource(tipImage)
    }
}
