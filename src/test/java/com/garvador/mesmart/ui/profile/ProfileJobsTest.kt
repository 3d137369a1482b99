/*
 * Robolectric tests that drive the profile screens against a local server. Each test checks the
 * outcome in several places: the account record the server holds, the login cached in
 * ProfileManager, and what the screen shows or starts. Each test logs in first. The deletion test
 * first registers a fresh account through FlowApi, using the verify code it reads back from the
 * server. Screens are opened with start, clicked through, and answered with Robolectric shadows
 * wherever the app starts an activity for a result.
 */
package com.garvador.mesmart.ui.profile

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.enums.VerifyCodeType
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.user.VerifyCode
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.IconButtonView
import com.garvador.mesmart.ui.login.JobTest
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.utils.CryptoUtils
import com.palmwifi.mesmart_app.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Jobs 8-13: profile, avatar, nickname, log out, delete account, change password. */
class ProfileJobsTest : JobTest() {

    @Test
    fun profileTabShowsTheAccountFromTheServer() {
        logIn()
        val main = start(MainActivity::class.java)
        // Switches the only ViewPager to its third page, then waits until the app has called
        // user_selUserInfo before reading any text.
        main.all<ViewPager>().single().currentItem = 2
        waitFor { server.httpCalls("user_selUserInfo").firstOrNull() }
        val nickname = server.account(StandIn.DEMO_ID)["nickname"].asString
        // takeIf gives null while the server's nickname is missing from the screen's texts, and
        // the whole list once it appears.
        val texts = waitFor { main.texts().takeIf { nickname in it } }
        assertTrue(texts.containsAll(listOf(StandIn.DEMO_PHONE, "1.0.0")))
    }

    @Test
    fun avatarPickedFromTheGalleryIsCroppedUploadedAndKept() {
        logIn()
        val detail = start(ProfileDetailActivity::class.java)
        // The first IconButtonView, then the list item at index 1, lead to an activity started for
        // a result; the shadow answers that request below with a picked file.
        detail.all<IconButtonView>()[0].performClick()
        listItem(1).performClick()
        // An 8x8 bitmap compressed to JPEG at quality 90 gives real image bytes, used both as the
        // picked file and as the crop output.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg) }
        val shadow = shadowOf(detail)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(picked)))
        val crop = shadow.nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", crop.action)
        (crop.getParcelableExtra<Uri>("output"))?.let { shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(jpeg)) }
        shadow.receiveResult(crop, Activity.RESULT_OK, null)

        assertEquals(ToastType.SUCCESS, detail.toast().type)
        val imgPath = server.account(StandIn.DEMO_ID)["imgPath"].asString
        // The stored path must name an avatar file on the local server at port 18080, and the
        // login cached in ProfileManager must carry the same path.
        assertTrue(imgPath.startsWith("http://127.0.0.1:18080/files/avatar_"))
        assertEquals(imgPath, ProfileManager.getLogin()?.imgPath)
    }

    @Test
    fun nicknameIsChanged() {
        logIn()
        val detail = start(ProfileDetailActivity::class.java)
        detail.all<IconButtonView>()[1].performClick()
        // The second IconButtonView opens an input dialog; "Neo" is typed and the positive button
        // pressed.
        input().apply { getInputField().setText("Neo") }.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(ToastType.SUCCESS, detail.toast().type)
        // The new nickname must reach the server account, ProfileManager and the visible texts
        // alike.
        assertEquals("Neo", server.account(StandIn.DEMO_ID)["nickname"].asString)
        assertEquals("Neo", ProfileManager.nickname)
        assertTrue("Neo" in detail.texts())
    }

    @Test
    fun passwordIsChangedFromTheProfilePage() {
        logIn()
        // The third IconButtonView leads to PasswordModifyActivity; the value from started(...) is
        // handed to start for that activity.
        start(ProfileDetailActivity::class.java).all<IconButtonView>()[2].performClick()
        val modify = start(PasswordModifyActivity::class.java, started(PasswordModifyActivity::class.java))
        // The old password alone does not enable OK
        modify.all<EditText>()[0].setText(StandIn.DEMO_PASSWORD)
        // Lets pending UI work run before OK's enabled state is read.
        idle()
        assertFalse(modify.all<TextView>().first { it.text.toString() == "OK" }.isEnabled)
        // zip pairs the EditTexts in order with the old password, the new one and its repeat; it
        // stops at the shorter list, so any fourth field stays untouched.
        modify.all<EditText>().zip(listOf(StandIn.DEMO_PASSWORD, "changed1", "changed1")).forEach { (field, text) -> field.setText(text) }
        modify.click("OK")
        assertEquals(ToastType.SUCCESS, modify.toast().type)
        assertEquals("changed1", server.account(StandIn.DEMO_ID)["password"].asString)
        passwordOutOfUrl("sso_changePassword")
        call { FlowApi.updatePassword(StandIn.DEMO_EMAIL, CryptoUtils.encrypt("changed1"), CryptoUtils.encrypt(StandIn.DEMO_PASSWORD)) }
    }

    @Test
    fun logOutReturnsToLogin() {
        logIn()
        start(ProfileDetailActivity::class.java).click(app.getString(R.string.login_exit))
        // Confirms the exit through the dialog's btnConfirm button.
        clickIn(R.id.btnConfirm)
        started(LoginActivity::class.java)
        assertNull(ProfileManager.userId)
        // Logging out must also broadcast STOP_MINA_SERVICE.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "STOP_MINA_SERVICE" })
    }

    @Test
    fun deletedAccountIsGoneFromTheServer() {
        // A freshly registered account is the one deleted, so the demo account stays in place.
        val user = "gone@example.com"
        // Registration needs a SignUp verify code first; the next line reads the last issued code
        // back from the server.
        call { FlowApi.requestVerifyCode(CryptoUtils.encryptVerifyCode(VerifyCode(user, VerifyCodeType.SignUp.vale))) }
        call { FlowApi.register(user, CryptoUtils.encrypt("secret1"), server.lastVerifyCode(user), "UTC") }
        logIn(user, "secret1")
        start(ProfileDetailActivity::class.java).click(app.getString(R.string.unregister))
        clickIn(R.id.btnConfirm)
        started(LoginActivity::class.java)
        // accountId gives -1 once no account has that user name.
        assertEquals(-1L, server.accountId(user))
        assertNull(ProfileManager.userId)
    }
}
