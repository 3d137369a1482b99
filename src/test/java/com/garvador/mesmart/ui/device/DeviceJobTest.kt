package com.garvador.mesmart.ui.device

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvador.core.ClientManager
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.sendCommandForResult
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.ui.login.JobTest
import com.google.gson.JsonObject
import com.palmwifi.mesmart_app.R
import org.junit.After
import org.junit.AfterClass
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import com.garvador.mesmart.ui.login.views

/** Device screens opened as DeviceVm opens them: the device list loaded (30101), then the screen with the DeviceDetail under its simple name. */
abstract class DeviceJobTest : JobTest() {

    companion object {
        /** The command link to this class's stand-in ends with it (the next class starts another stand-in). */
        @AfterClass
        @JvmStatic
        fun dropLink() = ClientManager.instance.disconnectServer()
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Screens end with the test, so no earlier screen stays subscribed to the app's events. */
    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()

    fun detail(name: String): DeviceDetail = DeviceManager.instance.getDevices().first { it.deviceName == name }

    /** Logged in with the device list loaded, as the Devices tab leaves the app. */
    fun loadDevices() {
        logIn()
        DeviceManager.instance.replaceDevices(call { sendCommandForResult("DEVICE_LIST", CommandFactory.buildDeviceList(), 7500L) }.baseCmd!!.data!!)
    }

    fun <A : Activity> open(cls: Class<A>, name: String, change: DeviceDetail.() -> Unit = {}): A {
        loadDevices()
        return launch(cls, Intent(app, cls).putExtra(DeviceDetail::class.java.simpleName, detail(name).apply(change)))
    }

    /** The n-th (from 1) command of that kind the simulated devices received. */
    fun sent(cmd: String, n: Int = 1): JsonObject = waitFor { server.commands(cmd).getOrNull(n - 1) }

    fun sent(cmd: String, match: (JsonObject) -> Boolean): JsonObject = waitFor { server.commands(cmd).lastOrNull(match) }

    fun device(name: String): JsonObject? = server.devices(StandIn.DEMO_ID).firstOrNull { it["deviceName"].asString == name }

    inline fun <reified V : View> View.all() = views(this).filterIsInstance<V>()

    fun Activity.appBar() = all<AppBarView>().first()

    fun Activity.title() = (appBar().getChildAt(1) as TextView).text.toString()

    /** The app bar's right-hand button: the menu, or save on editors. */
    fun Activity.save() = appBar().getChildAt(2).performClick()

    fun Activity.menu(item: Int) {
        save()
        pick(app.getString(item))
    }

    /** The dialog on top, toasts (DialogToast) aside. */
    fun dialog(): Dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.viewContent) == null } }

    /** A row of the list dialog on top (MaterialDialogList / MaterialDialogListMultiChoice). */
    fun pick(text: String) = waitFor { rows().firstOrNull { it.text.toString() == text } }.performClick()

    fun rows() = views(dialog().window!!.decorView).filterIsInstance<RecyclerView>().flatMap { views(it) }.filterIsInstance<TextView>()

    fun confirm() = dialog().findViewById<View>(R.id.btnConfirm).performClick()
}
