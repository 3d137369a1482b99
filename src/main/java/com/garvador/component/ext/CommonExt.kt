package com.garvador.component.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Int.isZero(): Boolean = this == 0

inline fun <A, B> ifBothNotNull(a: A?, b: B?, block: (A, B) -> Unit) {
    if (a != null && b != null) block(a, b)
}

/**
 * Passes a value on, then drops every value that follows within windowMs of it.
 */
fun <T> Flow<T>.throttleFirst(windowMs: Long): Flow<T> = flow {
    var windowStart: Long? = null
    collect {
        // Monotonic clock in ms, so wall-clock changes neither open nor close a window.
        val now = System.nanoTime() / 1_000_000
        // The window starts at each passed value: with 500 ms, values at 0, 300 and 600 ms give 0
        // and 600.
        if (windowStart == null || now - windowStart!! >= windowMs) {
            windowStart = now
            emit(it)
        }
    }
}
