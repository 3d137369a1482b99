/*
 * Spaces list items by setting each item's offsets in pixels, and acts only for vertical
 * orientation; any other orientation leaves the offsets as they are.
 */
package com.garvador.mesmart.binding.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RvItemDecoration(
    /**
     * GridLayoutManager横向数量
     */
    val spanCount: Int,
    /**
     * 竖直间距
     */
    private val verticalSpace: Int = 0,
    /**
     * 水平间距
     */
    val horizontalSpace: Int = 0,
    /**
     * 是否包裹边缘
     */
    private val includeEdge: Boolean = true,
    /**
     * 滚动方向，即布局排布的方向
     */
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    fun spacing() = horizontalSpace

    fun spanCount() = spanCount

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (orientation == RecyclerView.VERTICAL) {
            //当前条目的position
            val position = parent.getChildAdapterPosition(view)
            // With includeEdge, 3 columns and 30px: column 0 gets left 30 and right 10, column 1
            // gets 20 and 20, and column 2 gets 10 and 30, so the outer edges and each inner gap
            // are 30.
            val column = position % spanCount
            if (includeEdge) {//边缘是有padding的
                outRect.left = horizontalSpace - column * horizontalSpace / spanCount
                outRect.right = (column + 1) * horizontalSpace / spanCount
                if (position < spanCount) {
                    outRect.top = verticalSpace
                }
                outRect.bottom = verticalSpace
            } else {//边缘是没有padding的
                // Without edges, the same case gives 0/20, 10/10 and 20/0, and the top gap starts
                // only from the second row.
                outRect.left = column * horizontalSpace / spanCount
                outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
                if (position >= spanCount) {
                    outRect.top = verticalSpace
                }
            }
        }
    }
}
