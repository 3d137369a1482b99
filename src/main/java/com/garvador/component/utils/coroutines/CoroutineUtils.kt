/*
 * Runs blocks after a suspending delay on the main or default dispatcher, and drives a tick loop
 * built on a Flow of Long values.
 */
package com.garvador.component.utils.coroutines

import app.log.core.AppLog
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * The delay runs in the caller's context, and only the block runs on Dispatchers.Default.
 */
suspend fun launchDefaultDelay(delay: Long = 1500L, block: () -> Unit) {
    delay(delay)
    withContext(Dispatchers.Default) {
        block()
    }
}

suspend fun launchMain(block: () -> Unit) {
    withContext(Dispatchers.Main) {
        block()
    }
}

suspend fun launchMainDelay(delay: Long = 1500L, block: () -> Unit) {
    delay(delay)
    withContext(Dispatchers.Main) {
        block()
    }
}

/**
 * This function and launchMainDelayed both forward to launchMainDelay unchanged.
 */
suspend fun launchDelay(delay: Long = 1500L, block: () -> Unit) = launchMainDelay(delay, block)

suspend fun launchMainDelayed(delay: Long = 1500L, block: () -> Unit) = launchMainDelay(delay, block)

/**
 * 协程计时任务
 *
 *@param from         倒计时起始
 *@param count        总计时间
 *@param initialDelay 起始延迟
 *@param period       间隔
 * */
suspend fun launchSchedule(
    from: Long = 0L,
    count: Long = 0L,
    initialDelay: Long = 0L,
    period: Long = 0L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    next: ((Long) -> Unit)? = null,
    complete: (() -> Unit)? = null,
) {
    // 开始, 结束, 间隔
    val initDelay = unit.toMillis(initialDelay)
    // The period wait comes after each next call, so the last tick also waits one period before
    // completion.
    val itvl = unit.toMillis(period)
    (from until count).asFlow()
        .onStart { delay(initDelay) }
        .onCompletion {
            // onCompletion fires after the final onEach, so next gets one extra call with count;
            // e.g. from 0, count 3, period 1000 ms gives next(0), next(1), next(2), then next(3)
            // about three seconds later.
            next?.invoke(count)
            complete?.invoke()
        }
        .onEach {
            next?.invoke(it)
            delay(itvl)
        }
        .catch { if (it is CancellationException) AppLog.e("Job is cancelled") }
        .collect()
}
