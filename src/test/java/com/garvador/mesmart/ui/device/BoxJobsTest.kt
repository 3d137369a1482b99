/*
 * Runs three ordered jobs on one switch box. The a_ to c_ prefixes with NAME_ASCENDING keep them
 * in sequence, so each starts from what the previous one left on the server. Each opens
 * BoxActivity on the device and taps a control. It then checks both the request the server
 * received and what the screen or the stored device shows afterwards.
 */
package com.garvador.mesmart.ui.device

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.ui.device.box.BoxActivity
import com.google.android.material.card.MaterialCardView
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters

/** Jobs 41-43 on one switch box: on/off, its type, then reverse control (which swaps on and off for later cases). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BoxJobsTest : DeviceJobTest() {

    @Test
    fun a_boxIsSwitchedOn() {
        val screen = open(BoxActivity::class.java, "Living room switch")
        // The two cards each hold one TextView; which of these is selected shows the current
        // state, which is off at first.
        val (on, off) = screen.all<MaterialCardView>().map { it.all<TextView>().single() }
        waitFor { off.isSelected.takeIf { it } }
        (on.parent as MaterialCardView).performClick()

        // Tapping on sends an 80022 command with status "01".
        assertEquals("01", sent("80022")["status"].asString)
        waitFor { on.isSelected.takeIf { it } }
        assertEquals(false, off.isSelected)
    }

    @Test
    fun b_boxTypeIsChanged() {
        val screen = open(BoxActivity::class.java, "Living room switch")
        // The fourth image opens the type picker, and device_p018_2 maps to subType "2".
        screen.all<AppCompatImageView>()[3].performClick()
        pick(app.getString(R.string.device_p018_2))

        assertEquals("2", waitFor { server.httpCalls("device_modifyDevSubType").lastOrNull() }["subType"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertEquals("2", device("Living room switch")!!["subType"].asString)
        // The restarted screen still takes one tap a second
        val (on, off) = screen.all<MaterialCardView>()
        off.performClick()
        on.performClick()
        // The second 80022 recorded carries "00", and after a second of idling no third follows,
        // so the on tap right after off sent nothing.
        assertEquals("00", sent("80022", 2)["status"].asString)
        repeat(20) { idle(); Thread.sleep(50) }
        assertEquals(2, server.commands("80022").size)
    }

    @Test
    fun c_boxControlIsReversed() {
        val screen = open(BoxActivity::class.java, "Living room switch")
        // The third image toggles reverse control and shows as selected once reverse control is
        // on.
        val reverse = screen.all<AppCompatImageView>()[2]
        reverse.performClick()
        confirm()

        assertEquals("1", waitFor { server.httpCalls("device_setSwitchInverse").lastOrNull() }["switchInverse"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        waitFor { reverse.isSelected.takeIf { it } }
        assertEquals("1", device("Living room switch")!!["switchInverse"].asString)
    }
}
