/*
 * Keeps a connection alive by sending a heartbeat command every 20 seconds from a coroutine, and
 * disconnects from the server when too many go unanswered. Start registers this object as the
 * HEARTBEAT callback and launches the loop. Pause and resume toggle whether ticks count, and stop
 * cancels the loop and unregisters. Each counted tick raises missedCount, and any callback,
 * success or failure, sets it back to zero.
 */
package com.garvador.core.mina

import app.log.core.AppLog
import com.garvador.core.BaseClient
import com.garvador.core.ClientInterface
import com.garvador.core.ClientManager
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.utils.CommandFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Description: 心跳检测
 */
class MinaHeartbeat(private var baseClient: BaseClient) : RequestCallback {

    companion object {
        /**
         * 20 * 1000 = 20000 ms between ticks.
         */
        private const val HEARTBEAT_DELAY = 1000L * 20 // Milli Second
        /**
         * Because missedCount is raised before this check, three heartbeats go out unanswered, and
         * the fourth tick, about 80 s after the last reply, disconnects.
         */
        private const val HEARTBEAT_NO_RESPONSE_COUNT = 4
    }

    private var heartbeatJob: Job? = null
    /**
     * Starts false, so start alone sends nothing until resume is called.
     */
    private var active = false
    private var missedCount = 0

    /**
     * 断开连接
     */
    private fun handleNoResponse() {
        AppLog.warn("Heartbeat No Response $missedCount Times, Close Now")
        // missedCount is not reset here; it returns to zero only when a callback arrives.
        ClientManager.getInstanceLazy().disconnectServer()
    }

    /**
     * 取消错过的计数
     */
    private fun resetMissedCount() {
        missedCount = 0
        AppLog.verbose("${baseClient.clientTypeName} => Heartbeat Recv")
    }

    /**
     * 发送心跳
     */
    private fun sendHeartbeat() {
        AppLog.verbose("${baseClient.clientTypeName} => Heartbeat Send Count => $missedCount Times")
        val command = CommandFactory.heartbeat()
        ClientManager.getInstanceLazy().sendToServer(command)
    }

    /**
     * 监听器 - 成功
     */
    override fun onSuccess(base: Base, cmd: String) {
        resetMissedCount()
    }

    /**
     * 监听器 - 失败
     */
    override fun onFailure(cmd: String) {
        // A reply of any kind shows the link is alive, so a failure resets the count the same way
        // a success does.
        resetMissedCount()
    }

    fun pause() {
        AppLog.debug("${baseClient.clientTypeName} => Heartbeat Pause")
        active = false
    }

    fun resume() {
        AppLog.debug("${baseClient.clientTypeName} => Heartbeat Resume")
        active = true
    }

    fun start() {
        // Registering under HEARTBEAT routes responses to onSuccess and onFailure; stop removes
        // the same key.
        ClientInterface.register("HEARTBEAT", this)
        heartbeatJob = GlobalScope.launch {
            while (isActive) {
                delay(HEARTBEAT_DELAY)
                // Ticks while paused or disconnected leave missedCount unchanged.
                if (active && baseClient.isConnected) {
                    missedCount++
                    if (missedCount >= HEARTBEAT_NO_RESPONSE_COUNT) {
                        handleNoResponse()
                    } else {
                        sendHeartbeat()
                    }
                }
            }
        }
    }

    fun stop() {
        AppLog.debug("${baseClient.clientTypeName} => Heartbeat Stop")
        // Cancelling ends the loop at its next delay; active and missedCount keep their values for
        // a later start.
        heartbeatJob?.cancel()
        heartbeatJob = null
        ClientInterface.unregister("HEARTBEAT")
    }
}
