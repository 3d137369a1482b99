/*
 * Registers one callback per tag and hands raw JSON replies and pushes to MessageDispatcher. It
 * records which tags each message reaches and whether it arrives as a success or a failure. The
 * expected list shows that one command can reach several tags: 80022 reaches both BOX_SWITCH and
 * CURTAIN_SWITCH, and 30119 reaches both sync tags.
 */
package com.garvador.core

import com.garvador.core.cmd.base.Base
import com.garvador.core.dispatch.MessageDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageDispatcherTest {

    private val heard = mutableListOf<String>()

    private fun listen(vararg tags: String) = tags.forEach { tag ->
        ClientInterface.register(tag, object : RequestCallback {
            override fun onSuccess(base: Base, response: String) {
                heard += "$tag ${base.javaClass.simpleName}"
            }

            override fun onFailure(message: String) {
                heard += "$tag failed"
            }
        })
    }

    @Test
    fun repliesAndPushesReachTheTagsTheirCallersUse() {
        listen("BOX_SWITCH", "CURTAIN_SWITCH", "NIGHTLIGHT_STATUS", "DEVICE_SYNC_ALL", "DEVICE_SYNC_SINGLE", "DEVICE_LIST", "HEARTBEAT")
        val client = RecordingClient()
        listOf(
            """{"cmd":"80022","resultCode":"1","status":"01"}""",
            """{"cmd":"80025","resultCode":"0"}""",
            """{"cmd":"30119","gwID":"G1","longAddr":"L1","status":"00","epData":[{"epType":"22","epStatus":"01"}]}""",
            """{"cmd":"30101","data":[]}""",
            """{"cmd":"20011","resultCode":"1"}""",
            """{"cmd":"99999"}""",
        ).forEach { MessageDispatcher.instance.dispatch(it, client) }

        // 80025 with resultCode 0 reaches NIGHTLIGHT_STATUS through onFailure, and the unknown
        // 99999 adds no entry at all.
        assertEquals(
            listOf(
                "BOX_SWITCH Recv80022", "CURTAIN_SWITCH Recv80022", "NIGHTLIGHT_STATUS failed",
                "DEVICE_SYNC_ALL Recv30119", "DEVICE_SYNC_SINGLE Recv30119", "DEVICE_LIST Recv30101", "HEARTBEAT Recv20011",
            ),
            heard
        )
    }
}
