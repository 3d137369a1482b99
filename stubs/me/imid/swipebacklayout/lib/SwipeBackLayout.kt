/*
 * Stands in for SwipeBackLayout (me.imid.swipebacklayout.lib, not served by any Maven repository):
 * keeps whether swiping back is on and which edge it starts from.
 */
package me.imid.swipebacklayout.lib

/**
 * Only holds the flags; nothing here tracks a drag or closes the activity, as the library's layout
 * does.
 */
class SwipeBackLayout {
    var enableGesture = true
    var edgeFlags = ViewDragHelper.EDGE_LEFT
        private set

    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
    }
}

/** Stands in for SwipeBackLayout's ViewDragHelper: the edge flags. */
object ViewDragHelper {
    const val EDGE_LEFT = 1
}
