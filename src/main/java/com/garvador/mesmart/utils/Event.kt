package com.garvador.mesmart.utils

/**
 * 事件包装类：用于标记事件是否已被消费（支持一次性事件）
 */

open class Event<T>(private val value: T) {
    /**
     * Once true it never resets, so only the first getContent() returns the value.
     */
    private var consumed = false

    /**
     * 获取事件值（只能获取一次，后续调用返回null）
     */
    fun getContent(): T? {
        // If T is nullable, a null value cannot be told apart from an already taken event.
        if (consumed) return null
        consumed = true
        return value
    }
}
