/*
 * Robolectric tests that drive the main screen's Scenes tab and the scene editor, then check both
 * what the screens show and which commands (50001 to 50005) reach the test server. Setup logs in,
 * fetches the device list once and gives it to DeviceManager, subscribes to EventBus so action,
 * push and linkage events collect in posted, and notes how many commands the server already holds.
 * The sent helper skips those earlier commands, so each test sees only its own. Other helpers find
 * rows by their visible text, find views by the exact click listener they carry, and wait for
 * dialogs to appear. The last four tests check the rules these screens rely on: the order of the
 * editor's checks, which action types are enabled, value formats, linkage ranges, and how cycles
 * and times are formatted.
 */
package com.garvador.mesmart.ui.scene

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.scene.Recv50004
import com.garvador.core.cmd.scene.SceneDo
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.core.cmd.scene.Send50001
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.sendCommandForResult
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.LinkageDetailEvent
import com.garvador.mesmart.model.event.SceneActionEvent
import com.garvador.mesmart.model.event.ScenePushEvent
import com.garvador.mesmart.model.scene.SceneActionEnabled
import com.garvador.mesmart.model.scene.SceneDoList
import com.garvador.mesmart.model.scene.SceneTaskType
import com.garvador.mesmart.uc.dialog.DialogToast
import com.garvador.mesmart.uc.dialog.DialogToastData
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.login.JobTest
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.ui.main.SceneFragment
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewActivity
import com.garvador.mesmart.ui.scene.box.BoxActionActivity
import com.garvador.mesmart.ui.scene.curtain.CurtainActionActivity
import com.garvador.mesmart.ui.scene.lightblt.LightbeltActionActivity
import com.garvador.mesmart.ui.scene.linkage.LinkagePreviewActivity
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionActivity
import com.garvador.mesmart.ui.scene.push.ScenePushPreviewActivity
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorActivity
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.StateUtils
import com.palmwifi.mesmart_app.R
import com.weigan.loopview.LoopView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.garvador.mesmart.ui.login.views

/** Jobs 58-62: the scene list, switching, running, deleting, adding and editing scenes; then the rules they rest on. */
class SceneJobsTest : JobTest() {

    /**
     * Events from the three subscribers, in arrival order; lastPosted reads the newest, so helpers
     * clear the list after reading to keep the next read from returning an older event.
     */
    private val posted = mutableListOf<Any>()

    @Subscribe fun on(event: SceneActionEvent) { posted += event }
    @Subscribe fun on(event: ScenePushEvent) { posted += event }
    @Subscribe fun on(event: LinkageDetailEvent) { posted += event }

    private lateinit var devices: List<DeviceDetail>
    /**
     * Count of server commands to skip in sent; a test that sends the same command twice resets it
     * in between, otherwise the wait would return at once with the previous command.
     */
    private var commandsBefore = 0
    /**
     * Read afresh on each use and throws if DeviceManager.mesh is still null, so it is only valid
     * after logIn.
     */
    private val gwID get() = DeviceManager.mesh!!.gatewayId

    /** Logged in, with the device list the app keeps from its device tab (DeviceVm.loadDevice). */
    @Before
    fun loggedIn() {
        logIn()
        // Waits up to 7500 ms for the reply; the !! calls fail the test if the reply carries no
        // device data.
        devices = call { sendCommandForResult("DEVICE_LIST", CommandFactory.buildDeviceList(), 7500L) }.baseCmd!!.data!!
        // Screens that read DeviceManager then see the same devices that device(name) looks up.
        DeviceManager.instance.replaceDevices(devices)
        EventBus.getDefault().register(this)
        // Taken last, so login, the device list and anything else setup sends never count as a
        // test's own commands.
        commandsBefore = server.commands().size
    }

    /**
     * Every main screen that sceneTab builds, kept so teardown can destroy it.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /** Main screens end with the test too, so no earlier scene list reloads on a later test's events. */
    @After
    fun unsubscribe() {
        EventBus.getDefault().unregister(this)
        // Newest first; runCatching keeps one failing lifecycle step from skipping the remaining
        // screens or hiding the test's own result.
        mains.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Throws NoSuchElementException if no device has that exact name.
     */
    private fun device(name: String) = devices.first { it.deviceName == name }

    /**
     * The newest dialog that is still showing; keeps polling until one exists.
     */
    private fun dialog() = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }

    /**
     * Index counts laid-out child views, so 0 is the first row on screen, not a data position.
     */
    private fun dialogRow(index: Int) = waitFor { dialog().findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(index) }.performClick()

    /**
     * The menu button is found by its position as the third child of the first app bar, so a
     * change in that bar's child order breaks every save and add step.
     */
    private fun Activity.clickMenu() = all<AppBarView>().first().getChildAt(2).performClick()

    /**
     * Compares the shadow's stored listener by identity, so the test can click a view model's own
     * listener object without knowing the view's id.
     */
    private fun Activity.viewWith(listener: View.OnClickListener) = all<View>().first { shadowOf(it).onClickListener === listener }

    /**
     * Switches and checkboxes are TextViews too; leaving them out stops their labels from matching
     * a scene name.
     */
    private fun View.texts() = views(this).filterIsInstance<TextView>().filter { it !is CompoundButton }.map { it.text.toString() }

    /**
     * Only laid-out children, so rows scrolled out of view are not found.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * Takes the intent the current screen started for cls and starts that activity with it.
     */
    private fun <A : Activity> next(cls: Class<A>) = start(cls, started(cls))

    /**
     * Keeps waiting while the newest event is of another type, even if an earlier event has type
     * E.
     */
    private inline fun <reified E> lastPosted() = waitFor { posted.lastOrNull() as? E }

    /** What reached the stand-in for that command since this test began (the last one), once it has. */
    private fun sent(cmd: String) = waitFor { server.commands().drop(commandsBefore).lastOrNull { it["cmd"].asString == cmd } }

    /** The Scenes tab of the main screen, once its list shows the scene [name]. */
    private fun sceneTab(name: String = "Good night"): Pair<MainActivity, RecyclerView> {
        // setup() runs create, start and resume; the controller is kept for teardown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()
        // Page 1 is the second page of the pager, where the SceneFragment searched for below
        // lives.
        main.all<ViewPager>().single().currentItem = 1
        return main to main.sceneList(name)
    }

    /** The Scenes tab's list, once it shows the scene [name]. */
    private fun MainActivity.sceneList(name: String) = waitFor {
        // Returns null until the first SceneFragment has a view holding a list with a row that
        // shows name, which makes waitFor retry while the list loads.
        supportFragmentManager.fragments.filterIsInstance<SceneFragment>().firstOrNull()?.view
            ?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { list -> list.rows().any { name in it.texts() } }
    }

    /**
     * Throws if no laid-out row shows that text.
     */
    private fun RecyclerView.row(name: String) = rows().first { name in it.texts() }

    /**
     * single() fails the test unless the fragment holds exactly one app bar.
     */
    private fun SceneFragment.clickMenu() = requireView().let { views(it) }.filterIsInstance<AppBarView>().single().getChildAt(2).performClick()

    /**
     * Both extras are keyed by the simple class name; an isEditor value of false opens the editor
     * for a new scene, as the add test checks on the intent the menu sends.
     */
    private fun editor(scene: Recv50004, isEditor: Boolean) = start(SceneTaskEditorActivity::class.java,
        Intent().putExtra(Recv50004::class.java.simpleName, scene).putExtra(SceneTaskType::class.java.simpleName, SceneTaskType(isEditor)))

    private fun SceneTaskEditorActivity.rename(name: String) {
        // The first icon button opens the name dialog; the wait below then looks only for
        // MaterialDialogs, skipping any toast that is still showing.
        all<IconButtonView>().first().performClick()
        // The toast of an earlier step may still be showing over it
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull { it.isShowing } }
            .apply { getInputField().setText(name) }.getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** The action picker opened from the editor, and the row with that text clicked. */
    private fun SceneTaskEditorActivity.addAction(text: String): SceneActionPreviewActivity {
        viewWith(editorVm.actionAddClick).performClick()
        // Clicks only once the picker's list has more than three rows, so a list still filling
        // cannot be searched too early.
        return next(SceneActionPreviewActivity::class.java).also { preview ->
            waitFor { preview.all<RecyclerView>().single().takeIf { it.childCount > 3 } }.row(text).performClick()
        }
    }

    /**
     * Loading the list sends 50003 with the gateway id; "Good night" shows a run button and hides
     * its switch, while "Wake up" shows a switch that is on.
     */
    @Test
    fun sceneListShowsARunButtonForManualScenesAndASwitchForOthers() {
        val (_, list) = sceneTab()
        assertEquals(gwID, sent("50003")["gwID"].asString)
        val manual = list.row("Good night")
        val timing = list.row("Wake up")
        assertEquals(View.VISIBLE, manual.findViewById<View>(R.id.imgSceneExecute).visibility)
        assertEquals(View.INVISIBLE, manual.findViewById<View>(R.id.scSceneStatus).visibility)
        assertEquals(View.INVISIBLE, timing.findViewById<View>(R.id.imgSceneExecute).visibility)
        assertTrue(timing.findViewById<SwitchCompat>(R.id.scSceneStatus).run { visibility == View.VISIBLE && isChecked })
    }

    @Test
    fun sceneIsSwitchedOffAndOn() {
        // The first round turns the switch of "Wake up" off ("0") and the second turns it back on
        // ("1"); each round checks the stored state on a freshly built main screen.
        listOf("0", "1").forEach { status ->
            val (_, list) = sceneTab()
            list.row("Wake up").findViewById<SwitchCompat>(R.id.scSceneStatus).performClick()
            val switch = sent("50002")
            // sceneID "2" is the id of "Wake up" in this data, as the open test also shows through
            // 50004.
            assertEquals(listOf(gwID, "2", status), listOf("gwID", "sceneID", "status").map { switch[it].asString })
            assertEquals(status == "1", sceneTab().second.row("Wake up").findViewById<SwitchCompat>(R.id.scSceneStatus).isChecked)
            // Without this reset, the second round's sent("50002") would return the first round's
            // command with status "0".
            commandsBefore = server.commands().size
        }
    }

    /**
     * Running "Good night" sends 50005 with sceneID "1"; the success toast is a DialogToast child
     * fragment whose type is read from its arguments.
     */
    @Test
    fun manualSceneIsRun() {
        val (main, list) = sceneTab()
        list.row("Good night").findViewById<View>(R.id.imgSceneExecute).performClick()
        assertEquals("1", sent("50005")["sceneID"].asString)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<SceneFragment>().single()
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<DialogToast>().firstOrNull() }
            .requireArguments().getSerializable(DialogToastData::class.java.simpleName).let { assertEquals(ToastType.SUCCESS, (it as DialogToastData).type) }
    }

    @Test
    fun sceneIsDeletedAfterALongPressAndConfirmation() {
        // One action is added to the scene before it is created with 50001.
        val scene = Recv50004("").apply { sceneName = "Leave home"; optMode = "1"; sceneDo.add(SceneDo()) }
        assertTrue(call { sendCommandAndAwait("SCENE_EDITOR", CommandFactory.send50001(Send50001(gwID, scene, false))) }.isSuccess)
        // Skips the 50001 that created the scene, so sent("50001") below finds only the delete.
        commandsBefore = server.commands().size
        val (_, list) = sceneTab("Leave home")
        // A long press opens the confirmation dialog, and confirming sends 50001 with optType "1".
        list.row("Leave home").performLongClick()
        dialog().findViewById<View>(R.id.btnConfirm).performClick()
        val delete = sent("50001")
        assertEquals(listOf(gwID, "1"), listOf("gwID", "optType").map { delete[it].asString })
        // The open list must drop the row by itself, and the main screen built next must not show
        // it either.
        waitFor { list.takeIf { it.rows().none { "Leave home" in it.texts() } } }
        assertTrue(sceneTab().second.rows().none { "Leave home" in it.texts() })
    }

    /**
     * The menu starts the editor for a new scene; it is named, given the first condition type and
     * a send-message action, then saved with 50001 (optType "0", status "1") holding a single
     * action with activeType "3".
     */
    @Test
    fun sceneIsAddedFromTheMenuAndShownInTheList() {
        val (main, _) = sceneTab()
        main.supportFragmentManager.fragments.filterIsInstance<SceneFragment>().single().clickMenu()
        val intent = started(SceneTaskEditorActivity::class.java)
        assertFalse((intent.getSerializableExtra(SceneTaskType::class.java.simpleName) as SceneTaskType).isEditor)
        val editor = start(SceneTaskEditorActivity::class.java, intent)
        editor.rename("Movie night")
        editor.viewWith(editor.editorVm.conditionTypeClick).performClick()
        // The first condition row, which the saved command carries as optMode "1".
        dialogRow(0)
        editor.addAction(app.getString(R.string.send_message))
        editor.clickMenu()
        assertEquals(ToastType.SUCCESS, editor.toast().type)
        val add = sent("50001")
        assertEquals(listOf(gwID, "Movie night", "1", "0", "1"), listOf("gwID", "sceneName", "optMode", "optType", "status").map { add[it].asString })
        assertEquals("3", add["sceneDo"].asJsonArray.single().asJsonObject["activeType"].asString)
        // Back on the main screen, its list has reloaded with the new scene
        main.sceneList("Movie night")
    }

    /**
     * Opening "Wake up" sends 50004 for sceneID "2"; adding a delay and saving sends 50001 with
     * optType "2" and the timing fields unchanged, with the delay last in sceneDo as activeType
     * "2" and seq "00:01".
     */
    @Test
    fun sceneIsOpenedFromTheListEditedWithADelayAndSaved() {
        val (_, list) = sceneTab()
        list.row("Wake up").performClick()
        assertEquals("2", sent("50004")["sceneID"].asString)
        val editor = next(SceneTaskEditorActivity::class.java)
        assertTrue(editor.window.decorView.texts().containsAll(listOf("Wake up", "Timing", "Monday to Friday", "07:30")))
        editor.addAction(app.getString(R.string.delay_setting))
        // Confirms the delay dialog without changing its value.
        dialog().findViewById<View>(R.id.btnConfirm).performClick()
        editor.clickMenu()
        assertEquals(ToastType.SUCCESS, editor.toast().type)
        val update = sent("50001")
        assertEquals(listOf("2", "Wake up", "2", "07:30", "11111100", "2"),
            listOf("sceneID", "sceneName", "optMode", "timer", "cycleTime", "optType").map { update[it].asString })
        val delay = update["sceneDo"].asJsonArray.last().asJsonObject
        assertEquals(listOf("2", "00:01"), listOf("activeType", "seq").map { delay[it].asString })
    }

    // The rules the jobs rest on

    @Test
    fun editorAsksForNameThenConditionThenAnActionBeforeSaving() {
        // A new editor that is saved after each step must show the tip for the first missing part:
        // the name, then the condition, then an action; nothing may send 50001.
        val editor = editor(Recv50004("9"), false)
        val tips = listOf(R.string.scene_name_tip, R.string.condition_tip, R.string.action_tip).map { app.getString(it) }
        val steps = listOf({ editor.rename("Away") }, {
            editor.viewWith(editor.editorVm.conditionTypeClick).performClick()
            dialogRow(0)
        }, {})
        // Three tips are paired with three steps, so the last step is empty and each step fills
        // only the gap that its tip reported.
        tips.zip(steps).forEach { (tip, step) ->
            editor.clickMenu()
            assertEquals(tip, editor.toast().text())
            step()
        }
        assertTrue(server.commands().drop(commandsBefore).none { it["cmd"].asString == "50001" })
    }

    @Test
    fun pushDelayAndMessageCanEachBeAddedOnce() {
        // The scene already holds a plain SceneDo and a delay SceneDo("00:05").
        val scene = Recv50004("9").apply { sceneDo.addAll(listOf(SceneDo(), SceneDo("00:05"))) }
        val preview = editor(scene, false).addAction(app.getString(R.string.send_message))
        val enabled = preview.intent.getSerializableExtra(SceneActionEnabled::class.java.simpleName) as SceneActionEnabled
        // Flags the editor passed to the picker: push is still allowed, delay and message are not;
        // clicking the send-message row then leaves the picker open and posts no event.
        assertEquals(listOf(true, false, false), listOf(enabled.isPushEnabled, enabled.isDelayEnabled, enabled.isMessageEnabled))
        assertFalse(preview.isFinishing)
        assertTrue(posted.isEmpty())
    }

    @Test
    fun actionEditorsWriteTheirValueFormats() {
        // Opens an action editor for the named device, optionally with a saved opsTypeCmd, runs
        // act, saves through the menu and returns the opsTypeCmd of the posted SceneActionEvent,
        // clearing posted for the next call.
        fun <A : Activity> edit(cls: Class<A>, name: String, saved: String? = null, act: (A) -> Unit = {}): String {
            val device = device(name)
            val ex = SceneDoEx(SceneDo(device, DeviceUtils.getBoxEpTypeCode(device)).apply { saved?.let { opsTypeCmd = it } })
            start(cls, Intent().putExtra(SceneDoEx::class.java.simpleName, ex)).also(act).clickMenu()
            return lastPosted<SceneActionEvent>().sceneDoEx.sceneDo.also { posted.clear() }.opsTypeCmd!!
        }
        // Box default is "0112", and one click on the on/off listener gives "0012".
        assertEquals("0112", edit(BoxActionActivity::class.java, "Living room switch"))
        assertEquals("0012", edit(BoxActionActivity::class.java, "Living room switch") { it.viewWith(it.viewModel.onOffClick).performClick() })
        // Curtain default is "1101"; choosing close gives "1201".
        assertEquals("1101", edit(CurtainActionActivity::class.java, "Bedroom curtain"))
        assertEquals("1201", edit(CurtainActionActivity::class.java, "Bedroom curtain") { it.viewWith(it.viewModel.onCloseClick).performClick() })
        val light = "Hall night light"
        val night = edit(NightlightActionActivity::class.java, light)
        // Night light default: "1|", nine digits, then "000"; the switch listener changes the
        // leading "1" to "0".
        assertTrue(Regex("1\\|\\d{9}000").matches(night))
        // A saved action opened and saved again keeps its colour
        assertEquals(night, edit(NightlightActionActivity::class.java, light, night))
        assertTrue(Regex("0\\|\\d{9}000").matches(edit(NightlightActionActivity::class.java, light) { it.viewWith(it.viewModel.onSwitchClick).performClick() }))
        val belt = edit(LightbeltActionActivity::class.java, "TV light belt")
        // Light belt values add a third field "|10"; the flashing listener sets the first field to
        // "2".
        assertTrue(Regex("1\\|\\d{9}000\\|10").matches(belt))
        assertEquals(belt, edit(LightbeltActionActivity::class.java, "TV light belt", belt))
        assertTrue(Regex("2\\|\\d{9}000\\|10").matches(edit(LightbeltActionActivity::class.java, "TV light belt") { it.viewWith(it.viewModel.onFlashingClick).performClick() }))

        // Saving the push picker from an empty list posts one push action for every RTOS device,
        // in device-list order, each with sceneActionType "4" and opsTypeCmd "01".
        start(ScenePushPreviewActivity::class.java, Intent().putExtra(SceneDoList::class.java.simpleName, SceneDoList(listOf()))).clickMenu()
        val pushes = lastPosted<ScenePushEvent>().sceneDos
        assertEquals(devices.filter { DeviceUtils.isRtosDevice(it) }.map { it.shortAddress }, pushes.map { it.shortAddress })
        assertTrue(pushes.all { it.sceneActionType == "4" && it.opsTypeCmd == "01" })
    }

    @Test
    fun linkageConditionsAndTheirRanges() {
        val linkage = start(LinkagePreviewActivity::class.java)
        // Waits until the linkage list has rows before picking.
        val rows = waitFor { linkage.all<RecyclerView>().single().takeIf { it.childCount > 0 } }
        // Clicks the device row, then dialog row item; with drag, presses the loopView2 wheel at y
        // 0 and releases it at dy, then confirms. A huge drag (±1e5) pushes the wheel to one end
        // of its range.
        fun pick(device: String, item: Int, drag: Float? = null): LinkageDetailEvent {
            rows.row(device).performClick()
            dialogRow(item)
            drag?.let { dy ->
                val wheel = waitFor { dialog().findViewById<LoopView>(R.id.loopView2) }
                listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to dy).forEach { (action, y) ->
                    wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
                }
                dialog().findViewById<View>(R.id.btnConfirm).performClick()
            }
            // Cleared so the next pick waits for its own event.
            return lastPosted<LinkageDetailEvent>().also { posted.clear() }
        }
        fun LinkageDetailEvent.values() = linkageDetail.run { listOf(epType, opsTypeCmd, opsCmd, opsValueCmd) }
        // The "Front door" rows give opsValueCmd "01" (row 0) and "00" (row 1), both with "=".
        assertEquals(listOf("22", "1", "=", "01"), pick("Front door", 0).values())
        assertEquals(listOf("22", "1", "=", "00"), pick("Front door", 1).values())
        // Sensor row 2 (epType "84") runs from -20 to 50, and row 3 (epType "85") from 0 to 99;
        // dragging up reaches the top value and dragging down the bottom one.
        assertEquals(listOf("84", "2", ">", "50"), pick("Bedroom sensor", 2, -1e5f).values())
        assertEquals(listOf("84", "2", ">", "-20"), pick("Bedroom sensor", 2, 1e5f).values())
        assertEquals(listOf("85", "2", ">", "99"), pick("Bedroom sensor", 3, -1e5f).values())
        assertEquals(listOf("85", "2", ">", "0"), pick("Bedroom sensor", 3, 1e5f).values())
    }

    @Test
    fun cyclesTimesAndActionTexts() {
        val presets = app.resources.getStringArray(R.array.task_cycle_operation)
        // The first four presets map to these patterns and back. In them, characters two to eight
        // mark indices 0 to 6, with 0 as Monday, and the first character is "1" when any day is
        // set.
        assertEquals(listOf("00000000", "11111111", "11111100", "10000011"), presets.take(4).map { AppUtils.textToRepeat(it) })
        assertEquals(presets.take(4), listOf("00000000", "11111111", "11111100", "10000011").map { StateUtils.formatCycle(it) })
        // Indices 0, 2 and 6 give "1" + "1010001" = "11010001", which cycleToText names Monday,
        // Wednesday and Sunday.
        assertEquals("11010001", AppUtils.indicesToRepeat(intArrayOf(0, 2, 6)))
        assertEquals(listOf(0, 2, 6), AppUtils.StateUtils.cycleToIndices("11010001"))
        assertEquals("Monday Wednesday Sunday", AppUtils.stateUtils.cycleToText("11010001"))
        assertEquals("", AppUtils.formatRepeat(AppUtils.indicesToRepeat(intArrayOf())))

        // formatTime keeps "08:05", inserts the colon into "0805", keeps only the first four
        // digits of "073001", and turns null into "".
        assertEquals(listOf("08:05", "08:05", "07:30", ""), listOf("08:05", "0805", "073001", null).map { AppUtils.formatTime(it) })
        // Empty input splits into two empty parts; getDefault("") gives 00:01 and
        // splitDelayTime(null) gives 00:05.
        assertEquals(listOf("08" to "05", "" to "", "00" to "01", "00" to "05"),
            listOf(AppUtils.parseTime("08:05"), AppUtils.parseTime(""), StateUtils.getDefault(""), StateUtils.splitDelayTime(null)))
        // The time fills the first four characters and the two-character suffix is kept: null with
        // "01" and then "0730" gives "073001", and the suffix "00" then gives "073000".
        val timer = StateUtils.updateTimer(StateUtils.updateTimer(null, "01"), "0730")
        assertEquals("073001", timer)
        assertEquals("073000", StateUtils.updateTimer(timer, "00"))

        // The suffix decides the text: "01" means On and "00" means Off for P018; "11" means Open
        // and "12" means Close for P020, and a value with no suffix gives "".
        assertEquals(listOf("On", "Off"), listOf("073001", "073000").map { StateUtils.actionForP018(device("Living room switch"), it) })
        assertEquals(listOf("Open", "Close", ""), listOf("073011", "073012", "0730").map { StateUtils.actionForP020(it) })
        val belt = device("TV light belt").shortAddress!!
        // The first field decides the light belt text: 2 is Flashing and 0 is Light off.
        assertEquals(listOf("Flashing", "Light off"), listOf("2|255000000000|10", "0|255000000000|10").map { StateUtils.getMessageText(belt, it) })
        assertEquals(listOf("4", "Light off"), listOf(StateUtils.parseMode("Light off"), StateUtils.formatMode("4")))
        // "1" and "2" both select their index, and splitting writes "1" for each selected index,
        // so ("1", "0", "2") comes back as ("1", "0", "1").
        val indices = StateUtils.getModeIndices(false, "1", "0", "2")
        assertEquals(listOf(0, 2), indices.toList())
        assertEquals(Triple("1", "0", "1"), StateUtils.splitModeIndices(false, indices))
        // Mode names are joined with ", ", and an empty selection shows R.string.none.
        assertEquals(listOf("Light sensing, Motion sensing", app.getString(R.string.none)),
            listOf(StateUtils.formatModeText(false, indices), StateUtils.formatModeText(true, intArrayOf())))
    }
}
