/*
 * Opens the gateway and curtain screens through open and drives their switches. It checks the
 * commands the StandIn server records and the selected state the screens show. The curtain test
 * also asks the curtain for its own status with sendCommandAndAwait, so the device's state is
 * checked as well as the screen's.
 */
package com.garvador.mesmart.ui.device

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.garvador.core.cmd.sw.Recv80028
import com.garvador.core.cmd.sw.Send80028
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.ui.device.curtain.CurtainActivity
import com.garvador.mesmart.ui.device.gateway.GatewayActivity
import com.google.android.material.card.MaterialCardView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 40, the gateway page with its AP switch, and job 44, a curtain opened, paused and closed. */
class GatewayCurtainJobsTest : DeviceJobTest() {

    @Test
    fun gatewayApIsSwitchedOn() {
        val screen = open(GatewayActivity::class.java, "Home gateway")
        val gateway = detail("Home gateway")
        // The screen must show the gateway id and version from its DeviceDetail.
        assertTrue(screen.texts().containsAll(listOf(gateway.gatewayId, gateway.gatewayVersion)))
        val ap = screen.all<SwitchCompat>().single()
        assertFalse(ap.isChecked)
        ap.performClick()

        // The AP switch goes out as 20014 with status "1". The switch stays checked and the
        // server's apenable becomes "1".
        assertEquals("1", sent("20014")["status"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertTrue(ap.isChecked)
        assertEquals("1", device("Home gateway")!!["apenable"].asString)
    }

    @Test
    fun curtainIsOpenedPausedWithItsCurrentStatusThenClosed() {
        val screen = open(CurtainActivity::class.java, "Bedroom curtain")
        // The first two cards are close and open, and the fourth AppCompatImageView is pause.
        val (close, open) = screen.all<MaterialCardView>()
        val pause = screen.all<AppCompatImageView>()[3]
        // The close card's second FrameLayout must be selected before either card is tapped.
        waitFor { close.all<FrameLayout>()[1].isSelected.takeIf { it } }
        close.performClick()
        open.performClick()

        // Of the two taps, the first recorded 80022 carries "11", the status the open tap sends.
        assertEquals("11", sent("80022")["status"].asString)
        waitFor { open.all<FrameLayout>()[1].isSelected.takeIf { it } }
        // Taps within a second of the last are dropped (throttleFirst)
        val second = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(1000) }
        second()
        pause.performClick()

        // The pause tap sends 80022 again with the curtain's current status "11", so exactly two
        // commands, both "11", are expected.
        assertEquals(listOf("11", "11"), waitFor { server.commands("80022").takeIf { it.size == 2 } }.map { it["status"].asString })
        waitFor { pause.isSelected.takeIf { it } }
        // The curtain itself has stopped, as the app asks it (80028)
        val status = { call { sendCommandAndAwait<Recv80028>("CURTAIN_STATUS", CommandFactory.buildGetStatus(Send80028(detail("Bedroom curtain")))) }.baseCmd!!.status }
        assertEquals("13", status())
        second()
        close.performClick()
        waitFor { close.all<FrameLayout>()[1].isSelected.takeIf { it } }
        // After the close tap the curtain itself reports "12".
        assertEquals("12", status())
    }
}
