/*
 * Pairs an optional parsed object with a success flag.
 */
package com.garvador.core.cmd.base

/**
 * 响应解析包装结果：
 * - baseCmd：解析后的业务对象。
 * - isSuccess：是否成功。
 */
class RecvCmd<T>(val baseCmd: T? = null, @get:JvmName("success") val isSuccess: Boolean) {
    /**
     * The property getter is renamed "success" on the JVM, so it does not clash with this method's
     * signature.
     */
    fun isSuccess() = isSuccess
}
