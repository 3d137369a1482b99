/*
 * Runs the app start under Robolectric against a StandIn server on local ports set through system
 * properties. The path goes from LoadingActivity through consent, guide and login to the device
 * list. Robolectric only records the activities and services the app starts. Each step therefore
 * takes the next started Intent from the application shadow and builds that activity or service by
 * hand. waitFor polls while it advances the main looper. The test ends with a server push that
 * must appear as a notification.
 */
package com.garvador.mesmart

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.service.MinaService
import com.garvador.mesmart.ui.guide.GuideActivity
import com.garvador.mesmart.ui.loading.LoadingActivity
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.ui.main.MainActivity
import com.palmwifi.mesmart_app.R
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import com.garvador.mesmart.ui.login.views
import com.garvador.mesmart.ui.login.texts

/** The app as the manifest starts it (App, then LoadingActivity), against the stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private val server = StandIn(18080, 40002, 10001, 40000)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("mesmart.server", "127.0.0.1")
            System.setProperty("mesmart.http.port", "18080")
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // Both resets are needed because App starts Koin again for each test's application, and a
        // saved login would change where the next start leads.
        ProfileManager.clearLogin()
        stopKoin()
    }

    private fun <T : Any> waitFor(what: () -> T?): T {
        // 400 rounds of 50 ms looper time plus a 50 ms real sleep cap the wait at about 20 s
        // before it throws AssertionError.
        repeat(400) {
            // The main looper's clock moves with the real time waited, so delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A non-null result ends the wait and is returned, while null means polling continues.
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun nextScreen(expected: Class<*>) =
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .also { assertEquals(expected.name, it.component?.className) }


    @Test
    fun firstRunAgreesReadsTheGuideLogsInAndListsTheDevices() {
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        // The first dialog shown at start holds btnAgree. Tapping it is what leads to MinaService
        // being started.
        waitFor { ShadowDialog.getLatestDialog() }.findViewById<View>(R.id.btnAgree).performClick()
        // The daemon asked for MinaService; the system creates it
        Robolectric.buildService(MinaService::class.java, waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }).create()

        val guide = Robolectric.buildActivity(GuideActivity::class.java, nextScreen(GuideActivity::class.java)).setup().get()
        guide.findViewById<View>(R.id.btnEnjoy).performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, nextScreen(LoginActivity::class.java)).setup().get().window.decorView
        // The first two EditTexts of the login window are taken as username and password.
        val (username, password) = views(login).filterIsInstance<EditText>()
        username.setText(StandIn.DEMO_EMAIL)
        password.setText(StandIn.DEMO_PASSWORD)
        // The single CheckBox is ticked before the first MaterialButton is tapped.
        views(login).filterIsInstance<CheckBox>().single().performClick()
        views(login).filterIsInstance<MaterialButton>().first().performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, nextScreen(MainActivity::class.java)).setup().get()
        val names = server.devices(StandIn.DEMO_ID).map { it["deviceName"].asString }
        // Waits until a RecyclerView's adapter holds as many items as the server has devices for
        // DEMO_ID.
        val list = waitFor { views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter?.itemCount == names.size } }
        // Only rows on screen have views, so the list scrolls to each position and idles the
        // looper before collecting texts. Every device name must appear somewhere in the collected
        // texts.
        val shown = names.indices.flatMap { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); texts(list) }
        assertTrue(shown.containsAll(names))
        // The server must count at least one client for DEMO_ID.
        assertTrue(server.clients(StandIn.DEMO_ID) > 0)

        // A 90001 push reaches MinaService and is shown as a notification
        server.push90001(StandIn.DEMO_ID, "Front door opened")
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        // Passes once any posted notification's EXTRA_TEXT equals the pushed text, and otherwise
        // fails when waitFor times out.
        waitFor { notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Front door opened" } }
    }
}
