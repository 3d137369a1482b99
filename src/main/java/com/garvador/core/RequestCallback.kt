/*
 * Success passes the parsed Base together with the raw response text; failure passes only a
 * message.
 */
package com.garvador.core

import com.garvador.core.cmd.base.Base

/**
 * 请求结果回调：
 * - onSuccess：返回响应对象与文本。
 * - onFailure：返回失败信息。
 */
interface RequestCallback {
    fun onSuccess(base: Base, response: String)

    fun onFailure(message: String)
}
