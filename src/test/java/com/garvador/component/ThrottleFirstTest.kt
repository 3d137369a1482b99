package com.garvador.component

import com.garvador.component.ext.throttleFirst
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottleFirstTest {

    /** Emits each value after waiting its gap (ms) from the previous one. */
    private fun taps(vararg gaps: Pair<Long, Int>) = flow {
        gaps.forEach { (gap, value) ->
            delay(gap)
            emit(value)
        }
    }

    @Test
    fun keepsTheFirstOfEachWindow() = runBlocking {
        // 1 opens a 300 ms window; 2 and 3 fall inside it; 4 comes after and opens the next, which drops 5.
        val passed = taps(0L to 1, 100L to 2, 100L to 3, 250L to 4, 50L to 5).throttleFirst(300).toList()
        // Arrivals are at 0, 100, 200, 450 and 500 ms: 4 is 450 ms after 1, so it opens a window;
        // 5 is only 50 ms after 4.
        assertEquals(listOf(1, 4), passed)
    }
}
