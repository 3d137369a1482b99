/*
 * Runs the settings jobs against the test server, each after the @Before login. Each test starts
 * one screen and acts through its views or its view model. It then checks the toast, the server
 * record or the intent the screen started. Robolectric shadows play the system's part: the package
 * manager resolves a mail app, the clipboard is read back, and started activities are taken from
 * the application shadow.
 */
package com.garvador.mesmart.ui.profile

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvador.component.utils.SpUtils
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.profile.ProductHelpParam
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.login.JobTest
import com.garvador.mesmart.ui.main.MainActivity
import com.palmwifi.mesmart_app.R
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Jobs 14-24: settings, app update, agreement change, manuals, reset guide, FAQ, feedback, support, push messages. */
class SettingJobsTest : JobTest() {

    @Before
    fun loggedIn() {
        logIn()
    }


    @Test
    fun temperatureUnitCountsOnlyOnSuccessTimeZoneIsCorrectedCacheIsCleared() {
        val setting = start(SettingActivity::class.java)
        // The three icon buttons are, in order, temperature unit, time zone and cache.
        val (unit, timeZone, cache) = setting.all<IconButtonView>()
        unit.performClick()
        // List item 1 picks Fahrenheit, which the server record and ProfileManager both show as
        // "F".
        listItem(1).performClick()
        assertEquals(ToastType.SUCCESS, setting.toast().type)
        assertEquals("F", server.account(StandIn.DEMO_ID)["tempshowtype"].asString)
        assertEquals("F", ProfileManager.getTempUnit())
        // An answer other than "success" leaves the unit as it was
        setting.viewModel.changeTempUnit("K")
        assertEquals(ToastType.FAILURE, setting.toast().type)
        assertEquals("F", ProfileManager.getTempUnit())

        timeZone.performClick()
        // Confirming sends the phone's default time zone ID to the server.
        clickIn(R.id.btnConfirm)
        assertEquals(ToastType.SUCCESS, setting.toast().type)
        assertEquals(TimeZone.getDefault().id, server.account(StandIn.DEMO_ID)["timeZone"].asString)

        // Writes 1000 bytes into each of the two cache folders, creating the folders first if
        // needed.
        val cached = listOf(PathManager.primaryDir(), PathManager.secondaryDir()).map { File(it).apply { mkdirs() }.resolve("a.bin").apply { writeBytes(ByteArray(1000)) } }
        cache.performClick()
        assertEquals(app.getString(R.string.setting_cache_clear_finish), setting.toast().text())
        assertTrue(cached.none { it.exists() })
        // After clearing, the size shows as zero megabytes with two decimals.
        assertEquals("0.00M", setting.viewModel.cacheSize.get())
    }

    @Test
    fun mainOffersAForcedUpdateInstallsItAndShowsAChangedAgreement() {
        // A forced 2.0.0 Android update and agreement version 1.0.2 are published before
        // MainActivity starts.
        server.publish("android", "2.0.0", true)
        server.publishInstructions("1.0.2")
        start(MainActivity::class.java)
        // The agreement dialog appears, and its version is stored under USER_VERSION.
        assertNotNull(dialogWith(R.id.btnAgree))
        assertEquals("1.0.2", SpUtils.getString("USER_VERSION"))
        val update = dialogWith(R.id.btnConfirm)
        // A forced update cannot be dismissed: the dialog is not cancelable and its cancel button
        // is invisible.
        assertFalse(shadowOf(update).isCancelable)
        assertEquals(View.INVISIBLE, update.findViewById<View>(R.id.btnCancel).visibility)
        clickIn(R.id.btnConfirm)
        // The install starts through an ACTION_VIEW intent carrying the APK MIME type.
        val install = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The download lands as a single 64 KiB file in the cache directory.
        assertEquals(64 * 1024L, File(PathManager.getCacheDirectories()).listFiles()!!.single().length())
    }

    @Test
    fun productHelpOpensManualsResetGuidesAndFaq() {
        // Opens product help of the given type for a WiFi device, taps the first row and returns
        // the intent of the target it started.
        fun open(type: ProductHelpType, target: Class<*>) = start(ProductHelpActivity::class.java,
            Intent(app, ProductHelpActivity::class.java).putExtra(ProductHelpParam::class.java.simpleName, ProductHelpParam(type, DeviceClassType.WIFI)))
            .let { help -> waitFor { help.all<RecyclerView>().single().getChildAt(0) }.performClick(); started(target) }

        val manual = start(ProductManualActivity::class.java, open(ProductHelpType.MANUAL, ProductManualActivity::class.java))
        // Waits until the manual image has a drawable.
        waitFor { manual.findViewById<ImageView>(R.id.imgManual).drawable }
        val reset = start(DeviceResetActivity::class.java, open(ProductHelpType.RESET, DeviceResetActivity::class.java))
        assertTrue(reset.findViewById<TextView>(R.id.tvDeviceResetTip1).text.isNotBlank())
        val faq = start(ProductFaqActivity::class.java, open(ProductHelpType.FAQ, ProductFaqActivity::class.java))
        assertTrue(waitFor { faq.texts().takeIf { "Which Wi-Fi does the gateway support?" in it } }.isNotEmpty())
    }

    @Test
    fun feedbackIsSentUnlessOverTheLengthLimit() {
        val feedback = start(FeedbackActivity::class.java)
        val text = feedback.all<EditText>().single()
        // Nothing typed: nothing is sent
        feedback.click("OK")
        // Neither the empty text nor the 10001-character text is sent; only "Works well" reaches
        // user_feedback.
        text.setText("x".repeat(10001))
        feedback.click("OK")
        text.setText("Works well")
        feedback.click("OK")
        assertEquals(ToastType.SUCCESS, feedback.toast().type)
        assertEquals(listOf("Works well"), server.httpCalls("user_feedback").map { it["content"].asString })
    }

    @Test
    fun supportOpensTheMailAppAndCopiesThePhoneNumber() {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + app.getString(R.string.email_address)))
        // Registers a mail app for the mailto intent so that the email card has something to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        val service = start(CustomServiceActivity::class.java)
        service.findViewById<View>(R.id.cvEmail).performClick()
        assertEquals(mail.data, shadowOf(app).nextStartedActivity.data)
        service.findViewById<View>(R.id.cvPhone).performClick()
        // The phone card copies contact_phone to the clipboard.
        assertEquals(app.getString(R.string.contact_phone), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun pushMessagesArePagedAndMoreOnlyAfterAFullPage() {
        // 25 messages on the server give a first page of 20 and a second page of 5.
        repeat(25) { server.push90001(StandIn.DEMO_ID, "Message $it") }
        val push = start(PushPreviewActivity::class.java)
        val vm = push.viewModel
        waitFor { vm.adapter.itemCount.takeIf { it == 20 } }
        // loading is true after the full page of 20 and false after the short page of 5.
        assertTrue(vm.loading.get())
        vm.onRefresh.onFooterRefresh(1)
        waitFor { vm.adapter.itemCount.takeIf { it == 25 } }
        assertFalse(vm.loading.get())
        waitFor { push.texts().takeIf { "Message 24" in it } }
    }
}
