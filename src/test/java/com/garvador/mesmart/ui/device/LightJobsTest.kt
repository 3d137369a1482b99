/*
 * Drives the light belt and night light screens through chips, colour dots, power cards and
 * dialogs. It checks the commands and fields the StandIn server records, then the screen's
 * selected state or toast. The last test calls ColorUtils.ColorCodec directly. Colours with a
 * brightness become nine-digit codes that parse back, and the sun colour has its own twelve-digit
 * code.
 */
package com.garvador.mesmart.ui.device

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.garvador.core.cmd.light.nightlight.Recv80027
import com.garvador.mesmart.uc.colorpicker.MultiDotView
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.device.lightbelt.LightbeltActivity
import com.garvador.mesmart.ui.device.nightlight.NightlightActivity
import com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeActivity
import com.garvador.mesmart.utils.ColorUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.palmwifi.mesmart_app.R
import com.weigan.loopview.LoopView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.garvador.mesmart.ui.login.views

/** Jobs 46 (light belt mode, colour, power) and 48-50 (night light colour and power, smart mode, low-power mode), and the colour codes they send. */
class LightJobsTest : DeviceJobTest() {

    @Test
    fun lightBeltFlashesInTheChosenColourThenSwitchesOff() {
        val screen = open(LightbeltActivity::class.java, "TV light belt")
        // The screen sends 80016 on opening, and waiting for it makes the taps below follow that
        // first request.
        sent("80016")
        // The second chip is the flashing one, and its tap sends 80018 with enable "2".
        val (_, flashing, _) = screen.all<Chip>()
        flashing.performClick()
        assertEquals("2", sent("80018")["enable"].asString)
        waitFor { flashing.isSelected.takeIf { it } }

        waitFor { screen.all<MultiDotView>().firstOrNull() }.findViewById<View>(R.id.cvDot2).performClick()
        // Tapping the second colour dot sends another 80018 in mode "2" with a nine-digit colour.
        // The server must then store that colour as the first endpoint's epAttr.
        val coloured = sent("80018", 2)
        assertEquals("2", coloured["enable"].asString)
        assertTrue(coloured["color"].asString.matches(Regex("\\d{9}")))
        waitFor { device("TV light belt")!!["epStatusObj"].asJsonArray[0].asJsonObject["epAttr"].asString.takeIf { it == coloured["color"].asString } }

        val power = screen.all<MaterialCardView>().last()
        power.performClick()
        // The power card sends a third 80018 with enable "0", and its second FrameLayout loses its
        // selected state.
        assertEquals("0", sent("80018", 3)["enable"].asString)
        waitFor { (!power.all<FrameLayout>()[1].isSelected).takeIf { it } }
    }

    @Test
    fun nightLightTakesTheSunColourThenSwitchesOff() {
        val screen = open(NightlightActivity::class.java, "Hall night light")
        sent("80025")
        waitFor { screen.all<MultiDotView>().firstOrNull() }.findViewById<View>(R.id.cvDot1).performClick()
        val sun = sent("80024")
        // Dot 1 sends status "1" with the code that colourCodesCarryBrightnessBothWays gets from
        // encodeSunColor(0.5f).
        assertEquals("1" to "000000000128", sun["status"].asString to sun["color"].asString)

        val power = screen.all<MaterialCardView>().last()
        waitFor { power.all<FrameLayout>()[1].isSelected.takeIf { it } }
        power.performClick()
        assertEquals("0", sent("80024", 2)["status"].asString)
        waitFor { (!power.all<FrameLayout>()[1].isSelected).takeIf { it } }
    }

    @Test
    fun smartModeDurationIsRaisedToFiveMinutesAndSaved() {
        val screen = open(NightlightActivity::class.java, "Hall night light")
        // The second AppCompatImageView leads to 80027 being sent and NightlightSmartModeActivity
        // being started with a Recv80027 extra.
        screen.all<AppCompatImageView>()[1].performClick()
        sent("80027")
        val intent = started(NightlightSmartModeActivity::class.java)
        assertNotNull(intent.getSerializableExtra(Recv80027::class.java.simpleName))
        val smart = launch(NightlightSmartModeActivity::class.java, intent)
        smart.all<IconButtonView>()[1].performClick()
        val minutes = dialog().window!!.decorView.let { views(it) }.filterIsInstance<LoopView>()[1]
        // The minutes wheel is given 100 by 700 px bounds by hand before the touches.
        minutes.layout(0, 0, 100, 700)
        val row = 100f
        val t = SystemClock.uptimeMillis()
        // A down at y 100 and an up at y 800 (row * 8), with no moves between, must leave the
        // duration reading 00:05 once confirmed.
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, row, 0))
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, row * 8, 0))
        confirm()
        waitFor { smart.texts().takeIf { "00:05" in it } }
        smart.save()

        // Five minutes go out as a four-digit delaytime, "0005".
        assertEquals("0005", sent("80026")["delaytime"].asString)
        assertEquals(ToastType.SUCCESS, smart.toast().type)
    }

    @Test
    fun lowPowerModeIsSetAfterConfirming() {
        val screen = open(NightlightActivity::class.java, "Hall night light")
        val lowPower = screen.all<AppCompatImageView>()[2]
        // The low-power button is the third AppCompatImageView and is tapped only once it is
        // visible.
        waitFor { (lowPower.visibility == View.VISIBLE).takeIf { it } }
        lowPower.performClick()
        confirm()

        // Low-power mode goes out as 80029 addressed by the night light's short address, and the
        // screen then finishes.
        assertEquals(detail("Hall night light").shortAddress, sent("80029")["shortAddr"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        waitFor { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun colourCodesCarryBrightnessBothWays() {
        val codec = ColorUtils.ColorCodec
        // Red encodes to 255000000 at 0.5, to 153000000 at 0.25 and to 255204204 at 1, so the same
        // colour gives different codes by brightness.
        assertEquals(listOf("255000000", "153000000", "255204204"), listOf(0.5f, 0.25f, 1f).map { codec.encode(Color.RED, it) })
        // Parsing 255204204 gives back red at 1f, so one code carries both the colour and the
        // brightness.
        assertEquals(Color.RED to 1f, codec.parseColor("255204204"))
        assertEquals("000000000128", codec.encodeSunColor(0.5f))
        // The sun code reads back as 128/255, about 0.502, not exactly the 0.5 it was encoded
        // from.
        assertEquals(128 / 255f, codec.parseBrightness("000000000128"))
        // An eight-digit code parses to null.
        assertEquals(null, codec.parseColor("25520420"))
    }
}
