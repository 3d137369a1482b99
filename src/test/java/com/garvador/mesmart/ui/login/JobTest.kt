package com.garvador.mesmart.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garvador.component.BaseApplication
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.user.LoginHttp
import com.garvador.mesmart.uc.dialog.DialogToast
import com.garvador.mesmart.uc.dialog.DialogToastData
import com.palmwifi.mesmart_app.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** Base of the job tests: the stand-in on 127.0.0.1 (ports as AppStartTest), the app started from the manifest. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    companion object {
        lateinit var server: StandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("mesmart.server", "127.0.0.1")
            System.setProperty("mesmart.http.port", "18080")
            server = StandIn(18080, 40002, 10001, 40000).apply { start() }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    val app get() = BaseApplication.instance

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper (and its clock) until what() gives a value; answers arrive on other threads. */
    fun <T : Any> waitFor(what: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The dialog on screen that holds the view id (dialogs of the app's own layouts, input dialogs: md_input_layout). */
    fun dialogWith(id: Int): Dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }

    fun input() = dialogWith(R.id.md_input_layout) as MaterialDialog

    /** Item n of a list dialog (MaterialDialogList). */
    fun listItem(n: Int): View = waitFor { dialogWith(R.id.recyclerView).findViewById<RecyclerView>(R.id.recyclerView).getChildAt(n) }

    fun clickIn(id: Int) = dialogWith(id).findViewById<View>(id).performClick().also { idle() }

    fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity the app started, checked against the expected class. */
    fun started(cls: Class<*>): Intent = waitFor { shadowOf(app).nextStartedActivity }
        .also { check(it.component?.className == cls.name) { "started ${it.component}" } }

    inline fun <reified V : View> Activity.all() = views(window.decorView).filterIsInstance<V>()

    fun Activity.texts() = all<TextView>().map { it.text.toString() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The password went in the request body: the URL of the last call to the endpoint has none. */
    fun passwordOutOfUrl(endpoint: String) = assertFalse(server.httpCalls(endpoint).last()["query"].asString.contains("password", true))

    fun Activity.click(text: String) = all<TextView>().first { it.text.toString() == text }.performClick().also { idle() }

    /** The toast dialog the screen shows (DialogToast's data), taken off the screen once read. */
    fun FragmentActivity.toast(): DialogToastData = waitFor { supportFragmentManager.fragments.filterIsInstance<DialogToast>().firstOrNull() }
        .let { it.dismissAllowingStateLoss(); it.requireArguments().getSerializable(DialogToastData::class.java.simpleName) as DialogToastData }

    fun DialogToastData.text() = resMessage?.let { app.getString(it) } ?: strMessage

    /** A request of the app's own, answered while the main looper runs (Retrofit hands results to the main thread). */
    fun <T> call(request: suspend () -> T): T = GlobalScope.async(Dispatchers.IO) { request() }
        .let { waitFor { it.takeIf { it.isCompleted } }; runBlocking { it.await() } }

    /** The demo account logged in through the app's own request and ProfileManager, as LoginVm does. */
    fun logIn(username: String = StandIn.DEMO_EMAIL, password: String = StandIn.DEMO_PASSWORD) =
        call { FlowApi.login(LoginHttp(username, password)) }.also { it.password = password; ProfileManager.logIn(it) }
}

/** The view and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }
