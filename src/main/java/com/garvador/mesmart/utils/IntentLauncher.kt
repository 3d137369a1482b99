package com.garvador.mesmart.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import com.garvador.component.ext.ActivityStarter

/**
 * 扩展函数：使用提供的 [WarpIntent] 启动 Activity。
 *
 * 功能：
 * 1. 如果 [WarpIntent.clazz] 是 [Activity] 类型，直接启动 Activity。
 * 2. 否则，将 [WarpIntent.clazz] 设为 Intent 的目标组件后传递给 [Context.startActivity]。
 *
 * @param warpIntent 包含目标 Activity 的 Intent 和 Activity 类的封装对象。
 */
fun Context.startIntent(warpIntent: WarpIntent) {
    // Passing Activity::class.java itself sends the intent unchanged, keeping its own action or
    // component.
    if (warpIntent.clazz == Activity::class.java) {
        startActivity(warpIntent.intent)
    } else {
        // Overwrites any existing target with this context's package and clazz.
        warpIntent.intent.component = ComponentName(this, warpIntent.clazz) // 绑定目标 Activity
        startActivity(warpIntent.intent) // 启动 Activity
    }
}

/**
 * 扩展函数：使用提供的 [WarpPair] 启动 Activity。
 * 本方法专用于添加携带 Pair 参数的 Intent
 * 功能：
 * 1. 使用 [ActivityStarter.startWithParams] 工具方法启动目标 Activity。
 *
 * @param warpPair 包含目标 Activity 的 Pair 和 Activity 类的封装对象。
 */
fun Context.startIntentWithParams(warpPair: WarpPair) {
    // Delegates to ActivityStarter.startWithParams.
    ActivityStarter.startWithParams(this, warpPair.clazz, warpPair.params) // 使用工具方法启动 Activity
}
