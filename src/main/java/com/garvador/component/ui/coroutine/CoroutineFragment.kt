/*
 * Ties this fragment's coroutine scope to the fragment's own lifetime, not to its view's.
 */
package com.garvador.component.ui.coroutine

import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment 基类，实现 CoroutineScope，可直接使用协程，不必再创建 CoroutineScope
 */
abstract class CoroutineFragment : Fragment(), CoroutineScope {
    private val scope = MainScope()

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines started here can outlive a destroyed view and keep running until the fragment
        // itself is destroyed.
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
