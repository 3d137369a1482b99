/*
 * Robolectric tests of the sensor log screens against the local test server. Each test opens a
 * screen for a named device, then pushes reports for that device's long address through the server
 * and runs the main looper until the screen redraws. The HTTP calls the server records show which
 * log and chart requests the screen made. Dashboard readings are read straight from a private
 * field by reflection.
 */
package com.garvador.mesmart.ui.device

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.Dashboard
import com.garvador.mesmart.uc.widget.DeviceLogStatusView
import com.garvador.mesmart.ui.device.log.MultiLogActivity
import com.garvador.mesmart.ui.device.log.SensorLogActivity
import com.garvador.mesmart.ui.device.log.UniversalLogActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import com.palmwifi.mesmart_app.R
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandIn
import com.garvador.mesmart.ui.login.views

/** Jobs 51-53: a sensor's alarm state and event log, temperature/humidity readings and chart, the P024 sensor's type. */
class SensorLogJobsTest : DeviceJobTest() {

    /**
     * Waits until the first list on the screen holds at least one row, and returns that row count.
     */
    private fun logRows(screen: android.app.Activity) = waitFor { screen.all<RecyclerView>().firstOrNull()?.adapter?.itemCount?.takeIf { it > 0 } }

    /**
     * Counts the log requests the server has seen for one device, so a reload shows as the count
     * going up.
     */
    private fun logLoads(longAddr: String) = server.httpCalls("device_getDeviceEpTypeValueLog").count { it["longaddr"].asString == longAddr }

    /**
     * Reads the Dashboard's private mainText field by reflection, so renaming that field breaks
     * these tests.
     */
    private fun Dashboard.shown() = javaClass.getDeclaredField("mainText").apply { isAccessible = true }.get(this) as String

    @Test
    fun doorOpeningIsShownAndLogged() {
        val screen = open(UniversalLogActivity::class.java, "Front door")
        // Waits for the 30105 command the screen sends when it opens.
        sent("30105")
        val rows = logRows(screen)
        val status = screen.all<DeviceLogStatusView>().single()
        // Before any report, the alarm status is not selected.
        assertFalse(status.isSelected)

        // A report for the door's long address must turn the status on and add rows beyond the
        // count taken before it.
        server.report(StandIn.DEMO_ID, detail("Front door").longAddress, "22", "01", "")
        waitFor { status.isSelected.takeIf { it } }
        waitFor { screen.all<RecyclerView>().single().adapter!!.itemCount.takeIf { it > rows } }
    }

    @Test
    fun gasSensorWarmsUpThenShowsItsAlarmLevel() {
        val screen = open(UniversalLogActivity::class.java, "Kitchen gas sensor")
        // The screen opens with a dialog that has to be confirmed first.
        confirm()
        server.report(StandIn.DEMO_ID, detail("Kitchen gas sensor").longAddress, "92", "01", "350")
        waitFor { screen.texts().takeIf { "350 PPM" in it } }
        // A reading of 350 is drawn in the app's red colour, and the alarm status is on.
        assertEquals(app.getColor(R.color.colorRed), screen.all<TextView>().first { "350 PPM" in it.text }.currentTextColor)
        assertTrue(screen.all<DeviceLogStatusView>().single().isSelected)
    }

    @Test
    fun temperatureIsShownInTheUserUnitAndCharted() {
        loadDevices()
        // The unit is switched to Fahrenheit through the app's own request before the screen
        // opens, so the first readings already come in that unit.
        call { FlowApi.changeTempUnit("F") }
        val screen = open(MultiLogActivity::class.java, "Bedroom sensor")
        val (temp, hum) = screen.all<Dashboard>()
        // The first non-empty readings are 74 and 56.
        assertEquals("74" to "56", waitFor { (temp.shown() to hum.shown()).takeIf { it.first.isNotEmpty() } })
        server.report(StandIn.DEMO_ID, detail("Bedroom sensor").longAddress, "84", "01", "251")
        // A pushed raw value of 251 must show as 77.
        waitFor { temp.shown().takeIf { it == "77" } }
        // A phone whose locale writes a decimal comma shows the reading as well
        val locale = Locale.getDefault()
        // The finally block restores the default locale even when the wait times out, so later
        // tests do not run with German formatting.
        Locale.setDefault(Locale.GERMANY)
        try {
            server.report(StandIn.DEMO_ID, detail("Bedroom sensor").longAddress, "84", "01", "262")
            waitFor { temp.shown().takeIf { it == "79" } }
        } finally {
            Locale.setDefault(locale)
        }

        // The fourth image view on the screen opens the chart dialog, whose first request covers
        // today only.
        screen.all<AppCompatImageView>()[3].performClick()
        val chart = dialog()
        val day = LocalDate.now().toString()
        assertEquals(day to day, waitFor { server.httpCalls("device_getDeviceLogViewMO").lastOrNull() }.let { it["starttime"].asString to it["endtime"].asString })
        // The second chip widens the range, and the second request starts one week back.
        views(chart.window!!.decorView).filterIsInstance<Chip>()[1].performClick()
        val week = waitFor { server.httpCalls("device_getDeviceLogViewMO").takeIf { it.size == 2 } }.last()
        assertEquals(LocalDate.now().minusWeeks(1).toString(), week["starttime"].asString)
        val lines = views(chart.window!!.decorView).filterIsInstance<LineChart>().single()
        // More than 24 points in the first data set show that the week's log reached the chart.
        assertTrue(waitFor { lines.data?.getDataSetByIndex(0)?.values?.size?.takeIf { it > 24 } } > 0)
    }

    @Test
    fun sensorTypeIsChangedAndTheLogReloaded() {
        val screen = open(SensorLogActivity::class.java, "Hall motion sensor")
        val sensor = detail("Hall motion sensor").longAddress!!
        // The first log load for the sensor must be seen before the type is changed.
        waitFor { logLoads(sensor).takeIf { it == 1 } }
        screen.all<AppCompatImageView>()[2].performClick()
        // Picking the second P024 type sends subType "2", stores it on the server's device, and
        // loads the log a second time.
        pick(app.getString(R.string.device_p024_2))

        assertEquals("2", waitFor { server.httpCalls("device_modifyDevSubType").lastOrNull() }["subType"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        assertEquals("2", device("Hall motion sensor")!!["subType"].asString)
        waitFor { logLoads(sensor).takeIf { it == 2 } }
    }
}
