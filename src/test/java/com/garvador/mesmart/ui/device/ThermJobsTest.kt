/*
 * Runs four ordered jobs on the thermometer's log screens. NAME_ASCENDING keeps a_ to d_ in order
 * because the later jobs read the groups and logs that the earlier ones leave on the server. Each
 * job opens a screen on the device and acts through its views. It then checks the HTTP call the
 * server recorded, the toast type and the count the list settles on.
 */
package com.garvador.mesmart.ui.device

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.device.therm.ThermDetailActivity
import com.garvador.mesmart.ui.device.therm.ThermGroupActivity
import com.garvador.mesmart.ui.device.therm.ThermLogActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import com.garvador.mesmart.ui.login.views

/** Jobs 54-57 on the thermometer, in order as they change its logs: reading and history by group, chart, groups, moving and deleting entries. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ThermJobsTest : DeviceJobTest() {

    /**
     * Returns the first RecyclerView, waiting until one exists in the screen.
     */
    private fun Activity.list() = waitFor { all<RecyclerView>().firstOrNull() }

    /** Log entries shown (rows of type 2; day titles aside). */
    private fun RecyclerView.entries() = adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == 2 } }

    @Test
    fun a_readingIsShownAndHistoryFilteredByGroup() {
        val screen = open(ThermLogActivity::class.java, "Thermometer")
        // The latest reading, its unit and the all-groups filter are shown before the history
        // loads.
        assertTrue(screen.texts().containsAll(listOf("36.6", "℃", app.getString(R.string.group_all))))
        // Unfiltered, the history holds 20 entries.
        waitFor { screen.list().entries().takeIf { it == 20 } }

        (screen.all<android.widget.TextView>().first { it.text == app.getString(R.string.group_all) }.parent as View).performClick()
        pick("Family")
        // Choosing Family queries the logs by group ID "1", which leaves five entries.
        assertEquals("1", waitFor { server.httpCalls("device_getDeviceP15TypeValueLogByTemName").lastOrNull() }["tempertypeid"].asString)
        waitFor { screen.list().entries().takeIf { it == 5 } }
        assertTrue("Family" in screen.texts())
    }

    @Test
    fun b_chartShowsTheMonthOfReadings() {
        val screen = open(ThermLogActivity::class.java, "Thermometer")
        // The first image opens the chart dialog, which makes one ByMonthDayName call before any
        // chip is tapped.
        screen.all<AppCompatImageView>()[0].performClick()
        val chart = dialog()
        waitFor { server.httpCalls("device_getDeviceP15TypeValueLogByMonthDayName").firstOrNull() }
        // The third chip switches to the month, which makes the second recorded call.
        views(chart.window!!.decorView).filterIsInstance<Chip>()[2].performClick()

        val month = waitFor { server.httpCalls("device_getDeviceP15TypeValueLogByMonthDayName").getOrNull(1) }
        assertEquals("-1", month["tempertypeid"].asString)
        val lines = views(chart.window!!.decorView).filterIsInstance<LineChart>().single()
        // The daily answer may be drawn first; the month is all 25 readings.
        waitFor { lines.data?.getDataSetByIndex(0)?.values?.size?.takeIf { it == 25 } }
    }

    @Test
    fun c_groupIsAddedUnlessTheNameIsTakenThenDeleted() {
        val screen = open(ThermGroupActivity::class.java, "Thermometer")
        val list = screen.list()
        // Only one group exists before the add.
        waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
        screen.save()
        val add = dialog() as MaterialDialog
        add.getInputField().setText("Family")
        // Family already exists, so OK stays disabled while that name is typed.
        assertFalse(add.getActionButton(WhichButton.POSITIVE).isEnabled)
        add.getInputField().setText("Kids")
        add.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals("Kids", waitFor { server.httpCalls("device_addDeviceP15TypeValueLog").lastOrNull() }["tempertypename"].asString)
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        // The second row is the new group, and deleting it has to be confirmed.
        waitFor { list.getChildAt(1) }.findViewById<View>(R.id.imgThermGroupDelete).performClick()
        confirm()
        // The deleted group's ID is not Family's "1", so Family is kept for job d_.
        assertTrue(waitFor { server.httpCalls("device_deleteDeviceP15TypeValueLog").lastOrNull() }["tempertypeid"].asString != "1")
        assertEquals(ToastType.SUCCESS, screen.toast().type)
        waitFor { list.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun d_ungroupedEntriesAreMovedToAGroupAndDeleted() {
        val groups = open(ThermGroupActivity::class.java, "Thermometer")
        waitFor { groups.list().adapter?.itemCount?.takeIf { it > 0 } }
        // The single icon button opens the ungrouped entries; launch builds the detail page from
        // the intent it started.
        groups.all<IconButtonView>().single().performClick()
        val detail = launch(ThermDetailActivity::class.java, started(ThermDetailActivity::class.java))
        // 20 entries are listed, none of them checked yet.
        val rows = waitFor { detail.list().takeIf { it.adapter?.itemCount == 20 } }
        // In the bottom bar, the first child deletes and the second moves.
        val (delete, move) = (detail.findViewById<ViewGroup>(R.id.viewBottom)).let { it.getChildAt(0) to it.getChildAt(1) }
        move.performClick()
        // Moving with nothing checked only shows log_no_available.
        assertEquals(app.getString(R.string.log_no_available), detail.toast().text())

        (0..1).forEach { rows.getChildAt(it).all<CheckBox>().single().performClick() }
        move.performClick()
        pick("Family")
        val moved = waitFor { server.httpCalls("device_addDeviceP15TemperType").lastOrNull() }
        // Both checked entries go to group "1" as a comma-separated ID list, and 20 - 2 leaves 18.
        assertEquals("1" to 2, moved["tempertypeid"].asString to moved["devicelogid"].asString.split(",").size)
        assertEquals(ToastType.SUCCESS, detail.toast().type)
        waitFor { rows.adapter?.itemCount?.takeIf { it == 18 } }

        rows.getChildAt(0).all<CheckBox>().single().performClick()
        delete.performClick()
        confirm()
        // Deleting from the ungrouped list sends tempertypeid "0", and 18 - 1 leaves 17.
        assertEquals("0", waitFor { server.httpCalls("device_deleteDeviceLogP15TypeValueLogById").lastOrNull() }["tempertypeid"].asString)
        assertEquals(ToastType.SUCCESS, detail.toast().type)
        waitFor { rows.adapter?.itemCount?.takeIf { it == 17 } }
    }
}
