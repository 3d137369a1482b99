/*
 * Sends Wi-Fi credentials to a nearby device as a stream of empty UDP packets whose lengths come
 * from WifiFrameEncoder, while listening on port 10000 for the device's reply. start() clears the
 * flags and launches a receiver coroutine and a sender coroutine that share the stopped and
 * confirmed flags. The receiver counts matching replies, and on the second one it calls onSuccess
 * with the sender's address and sets both flags. Setting stopped ends the sender's frame loop and
 * its wait loop. stop() sets both flags, which also ends the receive loop.
 */
package com.garvador.mesmart.manager

import com.orhanobut.logger.Logger
import com.garvador.mesmart.utils.BindLogHelper
import com.garvador.mesmart.utils.WifiFrameEncoder
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onSuccess is called from the receiver coroutine in GlobalScope, not on the thread that called
 * start().
 */
class AirKissManager(
    wifiUsername: String,
    wifiPassword: String,
    val onSuccess: (String) -> Unit
    ) {
    companion object

    private val encoder: WifiFrameEncoder
    /**
     * Both coroutine loops poll this flag; stop(), the receiver on confirmation and the sender's
     * wait loop set it.
     */
    private var stopped: Boolean
    private var confirmed: Boolean
    /**
     * Set when the sender begins; both the receiver's reported cost and the sender's 60-second
     * limit are measured from it.
     */
    private var startTime: Long

    init {
        stopped = false
        confirmed = false
        startTime = 0L
        // Only the account name is logged; the password is masked.
        Logger.e("Account => $wifiUsername : ******")
        BindLogHelper.instance.appendLog("Account => $wifiUsername : ******")
        encoder = WifiFrameEncoder(wifiUsername, wifiPassword)
    }

    private fun receivePackage() {
        GlobalScope.launch {
            val socket = try {
                // If binding port 10000 fails, only the receiver ends; the sender still sends its
                // frames and runs its wait loop.
                DatagramSocket(10000)
            } catch (e: Exception) {
                Logger.e("AirKiss Receive Bind Failed => ${e.message}")
                BindLogHelper.instance.appendLog("AirKiss Receive Bind Failed => ${e.message}")
                return@launch
            }
            // The 300 ms timeout makes receive return regularly, so the loop can notice stopped
            // even when no reply arrives.
            socket.soTimeout = 300
            var counter = 0
            // Only the first 8 bytes of each reply are kept and checked.
            val bytes = ByteArray(8)
            val datagramPacket = DatagramPacket(bytes, bytes.size)
            while (!stopped) {
                try {
                    socket.receive(datagramPacket)
                } catch (e: Exception) {
                }
                // A reply matches if its bytes contain the text "mesmart" or its first byte equals
                // the encoder key after toByte().
                if (String(datagramPacket.data).contains("mesmart")
                    || datagramPacket.data[0] == encoder.getKey().toByte()
                ) {
                    counter++
                    Logger.i("AirKiss Obtain Ip => $counter => ${datagramPacket.address.hostAddress}")
                    BindLogHelper.instance.appendLog("AirKiss Obtain Ip => $counter => ${datagramPacket.address.hostAddress}")
                }
                // The device address is accepted once a reply has been counted twice
                if (counter > 1) {
                    val costTime = " Cost => ${(System.currentTimeMillis() - startTime) / 1000.0f}s"
                    // This is the address of the most recently received packet.
                    val gatewayIP = datagramPacket.address.hostAddress
                    Logger.i("AirKiss Confirm Ip => $gatewayIP$costTime")
                    BindLogHelper.instance.appendLog("AirKiss Confirm Ip => $gatewayIP$costTime")
                    onSuccess(gatewayIP)
                    // Setting stopped also ends the sender's frame loop and its wait loop.
                    stopped = true
                    confirmed = true
                    break
                }
            }
            socket.close()
            Logger.i("AirKiss Receive Finished")
            BindLogHelper.instance.appendLog("AirKiss Receive Finished")
        }
    }

    private fun sendPackage() {
        GlobalScope.launch {
            startTime = System.currentTimeMillis()
            // The target has the form host:port, with broadcast to port 10000 as the default; the
            // port is parsed for each packet.
            val target = System.getProperty("mesmart.airkiss", "255.255.255.255:10000").split(":")
            val mulAddress = InetAddress.getByName(target[0])
            val socket = DatagramSocket()
            // Broadcast must be enabled before sending to an address such as 255.255.255.255.
            socket.broadcast = true
            Logger.i("AirKiss Send Packet Started => ${mulAddress.hostAddress}")
            BindLogHelper.instance.appendLog("AirKiss Send Packet Started => ${mulAddress.hostAddress}")
            val timeFormat = System.currentTimeMillis()
            // The payload is empty; only the length of each packet is significant
            for (i in encoder.getFrames()) {
                // Returning here skips the finish logs and the 60-second wait.
                if (stopped) return@launch
                try {
                    val bytes = ByteArray(i)
                    val sendPackage = DatagramPacket(bytes, bytes.size, mulAddress, target[1].toInt())
                    socket.send(sendPackage)
                    // Packets are spaced 5 ms apart; a failed send is ignored and its delay is
                    // skipped.
                    delay(5)
                } catch (e: Exception) {
                }
            }
            // Integer division, so the cost is reported in whole seconds.
            val costTime = (System.currentTimeMillis() - timeFormat) / 1000
            Logger.i("AirKiss Send Packet Finished => Cost:${costTime}s  Length:${encoder.getFrames().size}")
            BindLogHelper.instance.appendLog("AirKiss Send Packet Finished => Cost:${costTime}s  Length:${encoder.getFrames().size}")
            // Polls once a second. Reaching 60 s leaves stopped unchanged, so the receiver keeps
            // listening until a reply arrives or stop() is called.
            while (true) {
                if (System.currentTimeMillis() - startTime >= 60 * 1000) {
                    break
                } else if (stopped || confirmed) {
                    stopped = true
                    break
                }
                delay(1000)
            }
            Logger.i("AirKiss Send Finished")
            BindLogHelper.instance.appendLog("AirKiss Send Finished")
        }
    }

    /**
     * The flags are cleared before either coroutine starts, so neither loop exits at once;
     * startTime is set inside the sender.
     */
    fun start() {
        stopped = false
        confirmed = false
        receivePackage()
        sendPackage()
    }

    fun stop() {
        stopped = true
        confirmed = true
    }
}
