/*
 * Drives the menu shared by device screens and the firmware update screens through their UI, then
 * checks what the StandIn server received. Each test calls open, which logs in, loads the device
 * list and launches the activity with the named device. Inherited helpers then tap menu rows,
 * dialogs and buttons, and sent or httpCalls wait for the recorded request. Results are checked
 * three ways: the command fields, the toast type, and the server's device record or the screen's
 * text.
 */
package com.garvador.mesmart.ui.device

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.BatteryView
import com.garvador.mesmart.uc.widget.UpdateStatusView
import com.garvador.mesmart.ui.device.log.UniversalLogActivity
import com.garvador.mesmart.ui.device.update.GatewayVersionActivity
import com.garvador.mesmart.ui.device.update.WifiVersionActivity
import com.google.android.material.button.MaterialButton
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** Jobs 35-39: the menu every device screen has (rename, delete, push switch) and the firmware updates. */
class DeviceMenuJobsTest : DeviceJobTest() {

    @Test
    fun deviceIsRenamedOnTheDeviceAndInTheTitle() {
        val screen = open(UniversalLogActivity::class.java, "Front door")
        // menu taps the app bar's right-hand button and picks the Rename row. The dialog's input
        // then gets the new name, and its positive button confirms it.
        screen.menu(R.string.rename)
        (dialog() as MaterialDialog).apply { getInputField().setText("Porch door") }.getActionButton(WhichButton.POSITIVE).performClick()

        // Rename and delete both go out as 30104 and differ only in attrType, "1" here and "2" in
        // the delete test. sent therefore matches on that field.
        assertEquals("Porch door", sent("30104") { it["attrType"].asString == "1" }["attrValue"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertEquals("Porch door", screen.title())
        // The server's device record now carries the new name.
        assertNotNull(device("Porch door"))
    }

    @Test
    fun deviceIsDeletedAndTheScreenCloses() {
        val screen = open(UniversalLogActivity::class.java, "Smoke alarm")
        // The long address is read before the delete so it can be compared with the command's
        // longAddr.
        val longAddr = detail("Smoke alarm").longAddress
        screen.menu(R.string.delete)
        confirm()

        assertEquals(longAddr, sent("30104") { it["attrType"].asString == "2" }["longAddr"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertNull(device("Smoke alarm"))
        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing.
        waitFor { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun pushSwitchIsTurnedOffAndShown() {
        val screen = open(UniversalLogActivity::class.java, "Kitchen leak sensor")
        // The push switch is the second child of the BatteryView's parent. It must show as
        // selected before it is tapped.
        val push = screen.all<BatteryView>().first().let { (it.parent as ViewGroup).getChildAt(1) }
        waitFor { push.isSelected.takeIf { it } }
        push.performClick()

        // The push switch goes out as an HTTP call rather than a device command, with pushswitch
        // "0" for off.
        assertEquals("0", waitFor { server.httpCalls("device_updateDevicePushSwitch").lastOrNull() }["pushswitch"].asString)
        waitFor { (!push.isSelected).takeIf { it } }
    }

    @Test
    fun wifiFirmwareIsUpdatedAndTheNewVersionShown() {
        val screen = open(WifiVersionActivity::class.java, "Desk light belt")
        screen.all<MaterialButton>().single().performClick()

        // 60006 names the firmware file. After it succeeds, both the server's record and the
        // screen show version 1.2.0.
        assertEquals("P019_1.2.0.bin", sent("60006")["filename"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertEquals("1.2.0", device("Desk light belt")!!["version"].asString)
        waitFor { screen.texts().takeIf { "1.2.0" in it } }
        assertEquals("1", sent("30123")["resultCode"].asString)
    }

    @Test
    fun wifiFirmwareRefusedByTheDeviceEndsInFailure() {
        // This differs from the success case only in the gateway id set on the DeviceDetail. The
        // 60006 command carries that id, and the update ends in a failure toast and the
        // update_failure text.
        val screen = open(WifiVersionActivity::class.java, "Desk light belt") { gatewayId = "A4C1380000FF" }
        screen.all<MaterialButton>().single().performClick()

        assertEquals("A4C1380000FF", sent("60006")["gwID"].asString)
        assertEquals(ToastType.FAILURE, screen.toast().type)
        assertEquals(app.getString(R.string.update_failure), screen.all<UpdateStatusView>().single().all<TextView>().last().text.toString())
    }

    @Test
    fun gatewayFirmwareDownloadsWithProgressThenInstalls() {
        val screen = open(GatewayVersionActivity::class.java, "Home gateway")
        screen.all<MaterialButton>().single().performClick()

        val status = screen.all<UpdateStatusView>().single()
        val bar = status.all<ProgressBar>().single()
        // Progress must be strictly between 0 and 100, so the downloading text is checked
        // mid-download, before the final result.
        waitFor { bar.progress.takeIf { it in 1..99 } }
        assertEquals(app.getString(R.string.gateway_downloading), status.all<TextView>().last().text.toString())
        assertNotNull(sent("60005"))
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertEquals(app.getString(R.string.update_success), status.all<TextView>().last().text.toString())
        assertEquals("1.1.0", device("Home gateway")!!["sysversion"].asString)
        // Four 60004 commands must reach the server during one gateway update.
        assertEquals(4, server.commands("60004").size)
    }
}
