/*
 * Ties this activity's coroutine scope to its lifetime: onDestroy cancels the scope.
 */
package com.garvador.component.ui.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

/**
 * Activity 基类，实现 CoroutineScope，可直接使用协程，不必再创建 CoroutineScope
 */
abstract class CoroutineActivity : SwipeBackActivity(), CoroutineScope {
    /**
     * MainScope pairs the main dispatcher with a supervisor job, so one failed child leaves the
     * others running.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
