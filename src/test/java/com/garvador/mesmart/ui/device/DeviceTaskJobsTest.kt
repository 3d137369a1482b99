/*
 * Robolectric tests of the timer-task screens of a switch box, a curtain and a light belt, run
 * against the local test server held in the shared server field. Tasks the device already has are
 * seeded through the app's own task command before the list screen opens. The list's add action
 * then starts an editor, whose icon buttons are tapped in their screen order and answered through
 * dialogs. Each check reads back the commands the server received, picked out by code and by
 * fields such as settype and timernum, along with the toast the screen shows.
 */
package com.garvador.mesmart.ui.device

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.core.cmd.sw.Send80023
import com.garvador.core.enums.CycleType
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskActivity
import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorActivity
import com.garvador.mesmart.ui.device.task.DeviceTaskActivity
import com.garvador.mesmart.ui.device.task.DeviceTaskEditorActivity
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 45 and 47: timer tasks of a box, a curtain and a light belt, with the editors' rules. */
class DeviceTaskJobsTest : DeviceJobTest() {

    /** A task the device already holds, set through the app's own command. */
    private fun task(name: String, num: String, startTimer: String) = call {
        // Every seeded task repeats every day and takes its title from its number, so seeded tasks
        // differ only in number and start timer.
        val task = DeviceTaskDetail(num).apply { title = "Task $num"; this.startTimer = startTimer; setCycle = CycleType.EVERYDAY.value }
        // The command is sent and awaited here, so the task is on the server before any screen
        // loads the list.
        sendCommandAndAwait("DEVICE_TASK_EDITOR ", CommandFactory.create(Send80023(task, detail(name), "1")))
    }

    /**
     * Waits until the screen has built its first RecyclerView, the task list, instead of failing
     * while the list is not yet inflated.
     */
    private fun Activity.rows() = waitFor { all<RecyclerView>().firstOrNull() }

    /**
     * Types the text into the input field of the dialog on screen and taps its positive button,
     * which is how the editor takes a task name.
     */
    private fun named(text: String) =
        (dialog() as MaterialDialog).apply { getInputField().setText(text) }.getActionButton(WhichButton.POSITIVE).performClick()

    /** The first task's switch tapped off, then on again a moment later: the device is told to close it, then to run it. */
    private fun switchOffAndOn(list: Activity, cmd: String) {
        // Waits for the first row to be bound before looking up its switch.
        val enabled = waitFor { list.rows().getChildAt(0) }.findViewById<SwitchCompat>(R.id.scTaskStatus)
        // The first tap has to turn the task off, so the switch must show it on before the tap.
        waitFor { enabled.isChecked.takeIf { it } }
        // Counting the commands already received lets the next checks pick out the first and the
        // second command sent after this point, whatever earlier steps sent.
        val before = server.commands(cmd).size
        enabled.performClick()
        assertEquals("2", sent(cmd, before + 1)["settype"].asString)
        Thread.sleep(1000)
        enabled.performClick()
        assertEquals("1", sent(cmd, before + 2)["settype"].asString)
        // The row on screen now (a list reload may have bound a new one) shows the task on
        waitFor { list.rows().getChildAt(0).findViewById<SwitchCompat>(R.id.scTaskStatus).isChecked.takeIf { it } }
    }

    @Test
    fun boxTaskIsAddedUnderTheFirstFreeNumberOnceEveryFieldIsSet() {
        loadDevices()
        // Numbers 1, 2, 4 and 5 are taken, so 3 is the first free number the new task must get.
        // Each start timer is four characters followed by "01", the suffix the editor's command is
        // later checked against.
        listOf("1", "2", "4", "5").forEach { task("New switch box", it, "0700" + "01") }
        val list = open(DeviceTaskActivity::class.java, "New switch box")
        // Four rows show that all seeded tasks are listed before the add action is tried.
        waitFor { list.rows().adapter?.itemCount?.takeIf { it == 4 } }
        list.save()
        val intent = started(DeviceTaskEditorActivity::class.java)
        // The editor receives the new task in its intent under the class's simple name, already
        // numbered.
        assertEquals("3", (intent.getSerializableExtra(DeviceTaskDetail::class.java.simpleName) as DeviceTaskDetail).timerNum)

        val editor = launch(DeviceTaskEditorActivity::class.java, intent)
        // Saving with nothing set is refused, with the name tip coming first.
        editor.save()
        assertEquals(app.getString(R.string.name_tip), editor.toast().text())
        // The editor's icon buttons are taken in screen order: name, time, repeat and action.
        val (name, time, repeat, action) = editor.all<IconButtonView>()
        name.performClick()
        named("Evening")
        time.performClick()
        // Confirming the time dialog unchanged keeps its default time.
        confirm()
        repeat.performClick()
        pick("Every day")
        action.performClick()
        pick(app.getString(R.string.box_on))
        editor.save()

        // The command for task 3 is picked out among all 80023 commands, since the seeding sent
        // 80023 commands too.
        val cmd = sent("80023") { it["timernum"].asString == "3" }
        assertEquals(listOf("1", "Evening", CycleType.EVERYDAY.value), listOf(cmd["settype"], cmd["title"], cmd["setcycle"]).map { it.asString })
        // Past its first four characters, the start timer carries "01" after the box-on action was
        // picked.
        assertEquals("01", cmd["starttimer"].asString.drop(4))
        assertEquals(ToastType.SUCCESS, editor.toast().type)
        // With the new task the list holds five, and a further add is then refused with the task
        // count limit toast while no editor starts.
        waitFor { list.rows().adapter?.itemCount?.takeIf { it == 5 } }
        list.save()
        assertEquals(app.getString(R.string.task_count_limit), list.toast().text())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun curtainTaskIsSwitchedOffAndOnThenDeleted() {
        loadDevices()
        // A single task, number 1, so the switch and delete checks act on the first row.
        task("Bedroom curtain", "1", "0700" + "11")
        val list = open(DeviceTaskActivity::class.java, "Bedroom curtain")
        switchOffAndOn(list, "80023")
        // The off command carries the task's number 1.
        assertEquals("1", sent("80023") { it["settype"].asString == "2" }["timernum"].asString)
        list.rows().getChildAt(0).findViewById<View>(R.id.imgTaskDelete).performClick()
        // Deleting asks first, and confirming sends the same command code with settype "0".
        confirm()
        assertEquals("1", sent("80023") { it["settype"].asString == "0" }["timernum"].asString)
        assertEquals(ToastType.SUCCESS, list.toast().type)
        // The list empties once the delete succeeds.
        waitFor { list.rows().adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun lightBeltTaskInALightingModeNeedsAColourAndIsSwitchedOffAndOn() {
        // No task is seeded here, so the list comes from the device timer tasks HTTP call. Waiting
        // for that call keeps the add action from running before the list has loaded.
        val list = open(LightbeltTaskActivity::class.java, "TV light belt")
        waitFor { server.httpCalls("device_getDeviceTimerTasks").firstOrNull() }
        list.save()
        val editor = launch(LightbeltTaskEditorActivity::class.java, started(LightbeltTaskEditorActivity::class.java))
        // This editor has a fifth button, the colour, after the mode.
        val (name, time, repeat, mode, colour) = editor.all<IconButtonView>()
        name.performClick()
        named("Night glow")
        time.performClick()
        confirm()
        repeat.performClick()
        pick("Every day")
        mode.performClick()
        pick(app.getString(R.string.light_mode_lighting))
        // In the lighting mode, a save without a colour is refused with the colour tip.
        editor.save()
        assertEquals(app.getString(R.string.color_tip), editor.toast().text())

        colour.performClick()
        // Picks one of the colour dialog's swatches by its view id.
        dialog().findViewById<View>(R.id.cvDo3).performClick()
        confirm()
        editor.save()
        val cmd = sent("80017") { it["settype"].asString == "1" }
        // As the only task it gets number 1, and the lighting mode goes out as setmode "1".
        assertEquals(listOf("1", "Night glow", "1"), listOf(cmd["timernum"], cmd["title"], cmd["setmode"]).map { it.asString })
        // The colour is sent as exactly nine digits.
        assertTrue(cmd["color"].asString.matches(Regex("\\d{9}")))
        waitFor { list.rows().adapter?.itemCount?.takeIf { it == 1 } }
        // Light belt tasks switch off and on through their own command code.
        switchOffAndOn(list, "80017")
    }
}
