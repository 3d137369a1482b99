package com.garvador.core

import com.garvador.component.BaseApplication
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.utils.CommandFactory
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/** The command client as the app uses it, against the stand-in command server on 127.0.0.1:40002. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ClientManagerTest {

    companion object {
        // Only the command server's port is fixed (40002); the others are kept clear of other runs.
        private var server = StandIn(28081, 40002, 21001, 24000)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set in @BeforeClass, so it is in place before either test connects.
            System.setProperty("mesmart.server", "127.0.0.1")
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The client is disconnected before its server stops.
            ClientManager.instance.disconnectServer()
            server.stop()
        }
    }

    private fun listDevices() = runBlocking {
        // The UUID and login providers are fixed, so every built DEVICE_LIST command asks for
        // StandIn.DEMO_ID's devices.
        CommandFactory.setUuidProvider { "robolectric" }.setLoginProvider { StandIn.DEMO_ID }
        sendCommandForResult("DEVICE_LIST", CommandFactory.buildDeviceList(), 7500L)
    }

    @Test
    fun commandGoesOutAfterTheKeyExchangeAndPushesArrive() {
        // As after logging in: MinaService connects, and the device list is asked for while the keys are exchanged
        ClientManager.instance.disconnectServer()
        // Reconnecting from scratch makes the first exchange run again before the device list goes
        // out.
        ClientManager.instance.connectServer()
        val reply = listDevices()
        assertTrue(reply.isSuccess)
        assertEquals(server.devices(StandIn.DEMO_ID).size, reply.baseCmd?.data?.size)
        // Only the first three recorded commands are compared. 30101 must come after 20000 and
        // 20001, so the list request waits for the two earlier commands.
        assertEquals(listOf("20000", "20001", "30101"), server.commands().map { it["cmd"].asString }.take(3))

        // poll below waits up to 5 s for the first push that the callback adds here.
        val pushes = ArrayBlockingQueue<Recv30119>(4)
        ClientInterface.register("DEVICE_SYNC_SINGLE", object : RequestCallback {
            override fun onSuccess(base: Base, response: String) { pushes += base as Recv30119 }
            override fun onFailure(message: String) {}
        })
        val longAddr = reply.baseCmd!!.data!!.last().longAddress
        // Taking the last listed device offline on the server must produce a push to
        // DEVICE_SYNC_SINGLE that carries the same long address.
        assertTrue(server.setOnline(StandIn.DEMO_ID, longAddr, false))
        assertEquals(longAddr, pushes.poll(5, TimeUnit.SECONDS)?.longAddress)
    }

    @Test
    fun linkDroppedByTheServerIsClosedOnHeartbeatLossAndMadeAgain() {
        assertTrue(listDevices().isSuccess)
        server.stop()
        // Four heartbeat ticks of 20 s without a reply close the link.
        val deadline = System.currentTimeMillis() + 100_000
        // Polls every 500 ms for up to 100 s, which is longer than the four 20 s heartbeat ticks,
        // until the client reports the link down.
        while (ClientManager.instance.isServerConnected && System.currentTimeMillis() < deadline) Thread.sleep(500)
        assertFalse(ClientManager.instance.isServerConnected)

        // The companion's server is replaced, so stopServer in @AfterClass stops this new
        // instance.
        server = StandIn(28081, 40002, 21001, 24000).apply { start() }
        assertTrue(listDevices().isSuccess)
        // The whole list, not just its start, must be these three, so the new server saw one full
        // exchange and one device list.
        assertEquals(listOf("20000", "20001", "30101"), server.commands().map { it["cmd"].asString })
    }
}
