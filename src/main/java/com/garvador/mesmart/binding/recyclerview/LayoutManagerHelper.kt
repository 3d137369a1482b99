/*
 * Picks the RecyclerView layout manager and spacing decoration for a list from constructor
 * arguments, converting dp spacing to pixels when the decoration is built. The grid constructors
 * keep the DEFAULT type and set the span count, while the linear constructor sets a vertical or
 * horizontal linear type. createLayoutManager(context) then builds a GridLayoutManager or
 * LinearLayoutManager from that state, and itemDecoration() and spanRatio() hand out the
 * decoration and item aspect ratio to apply with it.
 */
package com.garvador.mesmart.binding.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvador.component.utils.DisplayUtils

class LayoutManagerHelper {
    enum class LayoutManagerType {
        DEFAULT,
        LINEAR_VERTICAL,
        LINEAR_HORIZONTAL
    }

    /**
     * 布局类型
     */
    private var layoutType = LayoutManagerType.DEFAULT

    //横向数量
    private var spanCount = 1

    /**
     * 条目宽高比
     */
    var aspectRatio: Float? = null
        private set

    //item装饰器
    var itemDecoration: RvItemDecoration? = null
        private set

    /**
     * Uses one spacing for both vertical and horizontal gaps, so (3, 8) gives a three-column grid
     * with the pixel value of 8dp both ways.
     */
    constructor(
        rvColumnCount: Int, rvSpaceDp: Int = 0, aspectRatio: Float? = null, includeEdge: Boolean = true
    ) : this(rvColumnCount, rvSpaceDp, rvSpaceDp, aspectRatio, includeEdge)

    constructor(
        rvColumnCount: Int, rvVSpaceDp: Int, horizontalSpaceDp: Int, aspectRatio: Float?, includeEdge: Boolean
    ) {
        this.spanCount = rvColumnCount
        this.aspectRatio = aspectRatio
        itemDecoration = RvItemDecoration(
            spanCount = rvColumnCount,
            verticalSpace = toPx(rvVSpaceDp),
            horizontalSpace = toPx(horizontalSpaceDp),
            includeEdge = includeEdge
        )
    }

    /**
     * 此构造主要是创建为线性布局时，内置的参数设置
     */
    constructor(
        space: Int = 0,
        includeEdge: Boolean = true,
        @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
    ) {
        this.orientation = orientation
        this.reverseLayout = reverseLayout
        // An orientation matching neither branch leaves the type DEFAULT and no decoration, so a
        // one-column grid is built.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                layoutType = LayoutManagerType.LINEAR_HORIZONTAL
                // This decoration is told the horizontal orientation, for which RvItemDecoration
                // sets no offsets.
                itemDecoration = RvItemDecoration(
                    spanCount = -1,
                    verticalSpace = toPx(space),
                    horizontalSpace = toPx(space),
                    includeEdge = includeEdge,
                    orientation = orientation
                )
            }

            RecyclerView.VERTICAL -> {
                layoutType = LayoutManagerType.LINEAR_VERTICAL
                itemDecoration = RvItemDecoration(
                    spanCount = 1,
                    verticalSpace = toPx(space),
                    horizontalSpace = toPx(space),
                    includeEdge = includeEdge
                )
            }
        }
    }

    private fun toPx(dp: Int): Int {
        return DisplayUtils.dp2px(dp)
    }

    @RecyclerView.Orientation
    private var orientation: Int = RecyclerView.VERTICAL
    private var reverseLayout: Boolean = false

    fun spanRatio() = aspectRatio

    fun itemDecoration() = itemDecoration

    /**
     * Linear types reuse orientation and reverseLayout from the linear constructor; the grid
     * constructors leave those at vertical and not reversed.
     */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return when (layoutType) {
            LayoutManagerType.DEFAULT -> GridLayoutManager(context, spanCount)
            LayoutManagerType.LINEAR_HORIZONTAL,
            LayoutManagerType.LINEAR_VERTICAL -> LinearLayoutManager(context, orientation, reverseLayout)
        }
    }
}
