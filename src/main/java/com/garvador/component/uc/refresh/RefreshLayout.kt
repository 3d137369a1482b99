package com.garvador.component.uc.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-down (header) refresh of SwipeRefreshLayout, plus a footer refresh (load more) when a nested
 * scroll goes on past the end of the content.
 */
class RefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Header and footer hooks under both pairs of names: onHeaderRefresh runs onRefresh and
     * onFooterRefresh runs onLoadMore unless overridden.
     */
    interface RefreshListener : OnRefreshListener {
        override fun onRefresh() {}

        fun onLoadMore() {}

        fun onHeaderRefresh() = onRefresh()

        fun onFooterRefresh() = onLoadMore()
    }

    private var refreshListener: RefreshListener? = null

    private var footerRefreshing = false

    fun setHeaderColorSchemeResources(vararg colorResIds: Int) = setColorSchemeResources(*colorResIds)

    fun setHeaderRefreshing(refreshing: Boolean) {
        // Shows or hides the spinner only; SwipeRefreshLayout does not call the listener for this.
        isRefreshing = refreshing
    }

    fun setFooterRefreshing(refreshing: Boolean) {
        // Only a flag with nothing drawn; it must go back to false after loading, or the footer
        // refresh never starts again.
        footerRefreshing = refreshing
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
        // Wrapped so an overridden onHeaderRefresh is what runs; null removes the listener.
        super.setOnRefreshListener(listener?.let { OnRefreshListener { it.onHeaderRefresh() } })
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // super first, so the pull-down handling of SwipeRefreshLayout is kept.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // Once started, the footer refresh does not start again until setFooterRefreshing(false).
        if (dyUnconsumed > 0 && !footerRefreshing && !isRefreshing) {
            footerRefreshing = true
            refreshListener?.onFooterRefresh()
        }
    }
}
