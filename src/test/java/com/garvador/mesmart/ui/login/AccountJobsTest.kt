/*
 * Robolectric tests of the account screens: the first-run agreement and guide, the region switch,
 * log in, registration, password reset and the terms links. Each test starts logged out with the
 * US region and drives real activities, typing into their fields and tapping views found by their
 * text. Requests go to the local test server. Its record of HTTP calls and verify codes is used
 * both to answer the dialogs and to prove what was or was not sent.
 */
package com.garvador.mesmart.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.component.utils.SpUtils
import com.garvador.core.CountryManager
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.ui.guide.GuideActivity
import com.garvador.mesmart.ui.loading.LoadingActivity
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.ui.web.WebviewActivity
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.CryptoUtils
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Jobs 1-7: agreement, guide, region, log in, register, forgotten password, terms and privacy pages. */
class AccountJobsTest : JobTest() {

    /**
     * Runs before each test, so no test inherits a login or region from the one before.
     */
    @Before
    fun loggedOutInTheUs() {
        ProfileManager.clearLogin()
        CountryManager.instance.saveCountryType(CountryManager.CountryType.US)
    }

    @Test
    fun agreementDeclinedClosesTheAppAcceptedLeadsThroughTheGuide() {
        // A first run: neither the agreement nor the guide seen yet
        SpUtils.putBoolean("AGREE_UA_AND_PP_" + ApkInstaller.getVersionName(), false)
        // The agreement flag is keyed by the app's version name, so each new version asks again.
        // With both flags cleared, the loading screen shows the agreement dialog.
        SpUtils.putBoolean("IS_NO_FIRST", false)
        val declined = start(LoadingActivity::class.java)
        // Declining finishes the loading screen.
        clickIn(R.id.btnDisagree)
        assertTrue(declined.isFinishing)

        // A fresh loading screen asks again, and agreeing stores the flag and leads to the guide.
        start(LoadingActivity::class.java)
        clickIn(R.id.btnAgree)
        assertTrue(SpUtils.getBoolean("AGREE_UA_AND_PP_" + ApkInstaller.getVersionName()))
        val guide = start(GuideActivity::class.java, started(GuideActivity::class.java))
        // The guide has three pages, and jumping to the last one shows the button that leads to
        // the log in screen.
        guide.all<ViewPager>().single().apply { assertEquals(3, adapter!!.count) }.currentItem = 2
        guide.findViewById<View>(R.id.btnEnjoy).performClick()
        started(LoginActivity::class.java)
    }

    @Test
    fun regionSetsTheUsernameFormAndTheChecksRunInOrder() {
        // Holds the sign-in count from before the test, which must be unchanged at the end because
        // the app's own checks stop every attempt here.
        val signIns = server.httpCalls("sso_signIn").size
        val login = start(LoginActivity::class.java)
        val (username, password) = login.all<EditText>()
        // Tapping the text "CN" stores the China region and turns the username field into a phone
        // number field.
        login.click("CN")
        assertEquals(CountryManager.CountryType.CN, CountryManager.instance.loadCountryType())
        assertEquals(app.getString(R.string.phone_input_hint), username.hint)
        username.setText(StandIn.DEMO_EMAIL)
        password.setText("12345")
        login.click("Log in")
        // An email in the phone field is refused first, before the password is looked at.
        assertEquals(app.getString(R.string.phone_input_correct), login.toast().text())

        login.click("US")
        assertEquals(app.getString(R.string.email_input_hint), username.hint)
        username.setText(StandIn.DEMO_PHONE)
        login.click("Log in")
        // In the US region, a phone number is refused as an email.
        assertEquals(app.getString(R.string.email_input_correct), login.toast().text())
        username.setText(StandIn.DEMO_EMAIL)
        login.click("Log in")
        // With a valid email, the five-character password "12345" is refused next.
        assertEquals(app.getString(R.string.password_input_correct), login.toast().text())
        password.setText(StandIn.DEMO_PASSWORD)
        login.click("Log in")
        // With both fields valid, the unticked agreement box is the last check.
        assertEquals(app.getString(R.string.ua_and_pp_link_hint), login.toast().text())
        assertEquals(signIns, server.httpCalls("sso_signIn").size)
    }

    @Test
    fun logInWithAWrongThenTheRightPassword() {
        val login = start(LoginActivity::class.java)
        val (username, password) = login.all<EditText>()
        username.setText(StandIn.DEMO_EMAIL)
        password.setText("wrong123")
        // Ticks the agreement box so the sign-in request is actually sent.
        login.all<CheckBox>().single().performClick()
        login.click("Log in")
        // The wrong password gets a warning toast whose text is not the generic unknown error, and
        // nothing is started.
        login.toast().apply { assertEquals(ToastType.WARNING, type); assertNotEquals(app.getString(R.string.unknown_exception), text()) }
        assertNull(shadowOf(app).nextStartedActivity)

        password.setText(StandIn.DEMO_PASSWORD)
        login.click("Log in")
        started(MainActivity::class.java)
        // The user id stored by ProfileManager is the demo account's.
        assertEquals(StandIn.DEMO_ID, ProfileManager.userId)
        passwordOutOfUrl("sso_signIn")
        // A successful log in also broadcasts START_MINA_SERVICE.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "START_MINA_SERVICE" })
    }

    @Test
    fun registerWithAWrongThenTheRightVerifyCodeLogsIn() {
        val register = start(RegisterActivity::class.java)
        val (username, password) = register.all<EditText>()
        username.setText("new@example.com")
        password.setText("secret1")
        // OK sends the form and opens the verify-code input dialog.
        register.click("OK")
        val dialog = input()
        dialog.getInputField().setText("000000")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // A wrong code shows as an error on the input field, and the server has made no account
        // for the address.
        waitFor { dialog.getInputField().error }
        assertEquals(-1L, server.accountId("new@example.com"))

        // The code the server last issued for the address is the right one, and with it the
        // account is made and logged in.
        dialog.getInputField().setText(server.lastVerifyCode("new@example.com"))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(ToastType.SUCCESS, register.toast().type)
        started(MainActivity::class.java)
        // The id stored by ProfileManager is the new account's.
        assertEquals(server.accountId("new@example.com"), ProfileManager.userId)
        passwordOutOfUrl("sso_register")
    }

    @Test
    fun forgottenPasswordIsResetWithTheVerifyCode() {
        val forget = start(PasswordForgetActivity::class.java)
        forget.all<EditText>().single().setText(StandIn.DEMO_EMAIL)
        forget.click("OK")
        val dialog = input()
        // Answering with the server's last code for the account leads on to the reset screen.
        dialog.getInputField().setText(server.lastVerifyCode(StandIn.DEMO_EMAIL))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        val reset = start(PasswordResetActivity::class.java, started(PasswordResetActivity::class.java))
        reset.all<EditText>().single().setText("newpass1")
        // The new password is sent, and the check below keeps it out of the URL.
        reset.click("OK")
        assertEquals(ToastType.SUCCESS, reset.toast().type)
        passwordOutOfUrl("sso_resetPassword")
        // The new password is the one the server now takes (and the old one is put back for the other tests)
        val change = call { FlowApi.updatePassword(StandIn.DEMO_EMAIL, CryptoUtils.encrypt("newpass1"), CryptoUtils.encrypt(StandIn.DEMO_PASSWORD)) }
        assertEquals("1", change.resultCode)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val link = start(LoginActivity::class.java).findViewById<TextView>(R.id.tvUAAndPPLink)
        // Clicks every clickable span in the link text in turn. Each click must start the web view
        // screen, which is then launched to read the address it loaded.
        val pages = (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).map {
            it.onClick(link)
            val web = start(WebviewActivity::class.java, started(WebviewActivity::class.java))
            shadowOf(web.all<WebView>().single()).lastLoadedUrl
        }
        // The spans lead, in order, to the user agreement page and then to the privacy policy
        // page.
        assertEquals(listOf("https://app-intl.example/html/user-agreement.html", "https://app-intl.example/html/privacy-policy.html"), pages)
    }
}
