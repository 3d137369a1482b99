/*
 * Stands in for SwipeBackLayout's SwipeBackActivity (not served by any Maven repository): an
 * AppCompatActivity whose swipe-back layout keeps the swipe flag and edge its subclasses set.
 */
package me.imid.swipebacklayout.lib.app

import androidx.appcompat.app.AppCompatActivity
import me.imid.swipebacklayout.lib.SwipeBackLayout

open class SwipeBackActivity : AppCompatActivity() {
    /**
     * This layout is never attached to the window, so a swipe never finishes the activity, unlike
     * the library's.
     */
    val swipeBackLayout = SwipeBackLayout()

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackLayout.enableGesture = enable
    }
}
