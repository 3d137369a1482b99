package com.garvador.mesmart.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.garvador.core.ClientManager
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.user.LoginHttp
import com.garvador.mesmart.service.MinaService
import com.garvador.mesmart.uc.dialog.DialogToast
import com.garvador.mesmart.uc.dialog.DialogToastData
import com.garvador.mesmart.uc.widget.AppBarView
import com.google.gson.JsonObject
import com.palmwifi.mesmart_app.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import standin.StandIn
import com.garvador.mesmart.ui.login.views

/**
 * The app logged in as the stand-in's demo account (as LoginVm does it), its MinaService connected and the
 * Devices tab of MainActivity showing the list, against the stand-in on 127.0.0.1.
 */
abstract class DeviceTabTest {

    /**
     * Unlike JobTest, each test gets a fresh server.
     */
    lateinit var server: StandIn
    private var service: ServiceController<MinaService>? = null
    private val screens = mutableListOf<ActivityController<*>>()
    private var main: MainActivity? = null

    @Before
    fun startServer() {
        System.setProperty("mesmart.server", "127.0.0.1")
        System.setProperty("mesmart.http.port", "18080")
        // The airkiss address is pointed at the same host and port 10001 that the server is
        // started with.
        System.setProperty("mesmart.airkiss", "127.0.0.1:10001")
        server = StandIn(18080, 40002, 10001, 40000).apply { start() }
    }

    @After
    fun stopApp() {
        // The app's singletons (EventBus, the command listeners, SpUtils' preferences, DeviceManager) outlive
        // each test's app: the screens are destroyed, the user logs out and the device cache is emptied.
        // MainActivity stays (pausing it reloads the list, a wait that would outlast the test) but stops listening.
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Unregistering keeps later events from reaching the old list.
        main?.let { EventBus.getDefault().unregister(fragment(it)) }
        service?.destroy()
        ProfileManager.clearLogin()
        // The shared device cache is emptied so the next test's list comes only from its own
        // server.
        forgetDevices()
        stopKoin()
        server.stop()
    }

    /** Runs [ms] of the main looper's clock while the network threads get real time. */
    fun pump(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // idleFor moves only the looper's clock. The real sleep lets network threads progress.
        Thread.sleep(25)
    }

    fun <T : Any> waitFor(what: () -> T?): T {
        // 1200 pumps: 120 s of looper clock and at least 30 s of real time before failing.
        repeat(1200) {
            pump()
            what()?.let { return it }
        }
        throw AssertionError("timed out")
    }

    fun device(name: String): JsonObject = server.devices(StandIn.DEMO_ID).first { it["deviceName"].asString == name }

    /** Logs in as LoginVm does and starts MinaService, which connects to the command server. */
    fun signIn() {
        val login = runBlocking { FlowApi.login(LoginHttp(StandIn.DEMO_EMAIL, StandIn.DEMO_PASSWORD)) }
        login.password = StandIn.DEMO_PASSWORD
        ProfileManager.logIn(login)
        // The device cache is emptied so the list is built only from this server's answer.
        forgetDevices()
        // A connection an earlier test left behind is dropped, as at log out
        ClientManager.instance.disconnectServer()
        service = Robolectric.buildService(MinaService::class.java).create()
    }

    private fun forgetDevices() = DeviceManager.instance.run { reset(); replaceDevices(emptyList()) }

    fun devicesTab(): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main = it }
        // The list is ready when the adapter holds as many items as the server has devices.
        waitFor { list(main).takeIf { it.adapter?.itemCount == server.devices(StandIn.DEMO_ID).size } }
        return main
    }

    fun items(main: MainActivity) = fragment(main).viewModel.adapter.itemHelper.items

    fun preview(main: MainActivity, name: String) = items(main).firstOrNull { it.deviceName == name }

    /** The stand-in takes the device offline; its card follows. */
    fun offline(main: MainActivity, name: String) {
        server.setOnline(StandIn.DEMO_ID, device(name)["longAddr"].asString, false)
        waitFor { preview(main, name)?.takeIf { it.stateRes == R.drawable.shape_offline } }
    }

    fun <T : Activity> screen(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    fun fragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().first()

    fun list(main: MainActivity) = views(fragment(main).requireView()).filterIsInstance<RecyclerView>().first()

    /** The card of the device with that name, scrolled into view. */
    fun card(main: MainActivity, name: String): View {
        val position = items(main).indexOfFirst { it.deviceName == name }
        // RecyclerView binds holders only for shown positions, so the card is scrolled into view
        // before its holder is asked for.
        list(main).scrollToPosition(position)
        pump()
        return list(main).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun openAdd(main: MainActivity) = views(fragment(main).requireView()).filterIsInstance<AppBarView>().first().let {
        // The add action is taken as the app bar's last child.
        it.getChildAt(it.childCount - 1).performClick()
    }

    fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** What the toast dialog last shown through that fragment manager says, if any. */
    fun toast(manager: FragmentManager) = manager.fragments.filterIsInstance<DialogToast>().lastOrNull()
        ?.let { it.requireArguments().getSerializable(DialogToastData::class.java.simpleName) as DialogToastData }

    /**
     * Takes the next started intent off the queue, or null when nothing was started.
     */
    fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
