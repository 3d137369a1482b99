/*
 * Wraps the callback-based send path as a suspending call: a callback is registered under the
 * command key, the request goes out through ClientManager, and the result is polled until it
 * arrives or the timeout ends.
 */
package com.garvador.core

import com.garvador.component.utils.NetUtils
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.base.RecvCmd
import com.garvador.core.cmd.device.Recv30101
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 发送指令并等待响应
 */
suspend fun <T : Base> sendCommandAndAwait(cmd: String, request: CmdRequest?, timeout: Long = 5000): RecvCmd<T> {
    if (NetUtils.isNetworkAvailable().not()) throw NetException("Can not connect to network")
    var recv: RecvCmd<T>? = null
    ClientInterface.register(cmd, object : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            @Suppress("UNCHECKED_CAST")
            recv = RecvCmd(base as T, true)
        }

        // A failure reply still ends the wait and is returned as a RecvCmd with null data and
        // false, not thrown.
        override fun onFailure(cmd: String) {
            recv = RecvCmd(null, false)
        }
    })

    ClientManager.instance.sendToServer(request)

    // Polls every 200 ms, so the default 5000 ms allows about 25 checks; if none sees a result,
    // this yields null and TcpTimeout is thrown after the callback is removed.
    val gotResult = withTimeoutOrNull(timeout) {
        var result: RecvCmd<T>? = recv
        while (result == null) {
            delay(200)
            result = recv
        }
        return@withTimeoutOrNull result
    }
    //释放回调
    ClientInterface.unregister(cmd)
    return gotResult ?: throw TcpTimeout("TCP Timeout => $cmd")
}

/**
 * 不指定响应类型时的形式
 */
@JvmName("sendCommandAndAwaitBase")
suspend fun sendCommandAndAwait(taskID: String, command: CmdRequest?, timeout: Long = 5000) =
    sendCommandAndAwait<Base>(taskID, command, timeout)

/**
 * 设备列表
 */
suspend fun sendCommandForResult(tag: String, request: CmdRequest?, timeout: Long) =
    sendCommandAndAwait<Recv30101>(tag, request, timeout)
