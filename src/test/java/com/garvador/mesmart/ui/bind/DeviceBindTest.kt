/*
 * Drives the add-device flows in Robolectric, starting from the devices tab. The class picker
 * opens a tip page, then the WiFi account page, then a search page that waits for the bind result.
 * Each helper clicks, pumps the main looper and takes the next started activity, so next must
 * follow the click that starts its page. The test server records the provisioned credentials and
 * every command the app sends, and the tests check these after the flow. The other tests check
 * refusals: a second gateway, Zigbee while the gateway is offline, no WiFi, 5 GHz, denied
 * location, and the bind timeout.
 */
package com.garvador.mesmart.ui.bind

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemAdapter
import com.garvador.mesmart.model.bind.BindType
import com.garvador.mesmart.model.bind.DeviceClassPreview
import com.garvador.mesmart.model.bind.WifiAccount
import com.garvador.mesmart.ui.main.DeviceTabTest
import com.garvador.mesmart.ui.main.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import standin.StandIn
import com.garvador.mesmart.ui.login.views
import com.garvador.mesmart.ui.login.texts

/** Jobs 32-34: adding a gateway, a WiFi device and Zigbee devices; the stand-in device answers the provisioning. */
@RunWith(RobolectricTestRunner::class)
class DeviceBindTest : DeviceTabTest() {

    /** The phone on the WiFi network "HomeWifi" (2.4 GHz unless told), location on and permitted. */
    private fun onWifi(frequency: Int = 2437) {
        // Grants both location permissions, turns location on and sets a connected WiFi network
        // with the given SSID and frequency; the tip and account pages check all of these before
        // going on.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID("HomeWifi")
        // 2437 MHz is a 2.4 GHz channel; the 5180 MHz used later is a 5 GHz channel, which the
        // account page rejects.
        shadowOf(wifi).setFrequency(frequency)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
    }

    private inline fun <reified T : Activity> next(): T {
        // waitFor retries until nextStarted returns an intent; the activity is then built from
        // that same intent, so it receives the extras.
        val intent = waitFor { nextStarted() }
        // Fails at once if the flow went to a page other than T.
        assertEquals(T::class.java.name, intent.component?.className)
        return screen(T::class.java, intent)
    }

    private fun deviceClass(main: MainActivity): DeviceClassActivity {
        // The add action is pumped first so that the class page's start intent can be taken.
        openAdd(main)
        pump()
        return next()
    }

    private fun tick(tip: Activity) {
        // Ticks the confirm box and then presses Next; pump lets the click's activity start or
        // toast be processed.
        tip.findViewById<View>(R.id.chkConfirm).performClick()
        tip.findViewById<View>(R.id.btnNext).performClick()
        pump()
    }

    /** The WiFi page: SSID from the phone, the password typed, Next. */
    private fun account(account: WifiAccountActivity) {
        val page = account.window.decorView
        // The SSID shown comes from the phone's WiFi info, as set in onWifi.
        assertTrue("HomeWifi" in texts(page))
        // The first text field takes the password, and the first MaterialButton is used as Next.
        views(page).filterIsInstance<TextInputEditText>().first().setText("secret123")
        pump()
        views(page).filterIsInstance<MaterialButton>().first().performClick()
        pump()
    }

    /**
     * Waits until the search page shows the bind success text, then returns the page's texts.
     */
    private fun bound(search: DeviceSearchActivity) =
        waitFor { texts(search.window.decorView).takeIf { string(R.string.bind_success) in it } }

    @Test
    fun job32_aGatewayIsProvisionedAndBoundWith10005() {
        onWifi()
        val main = devicesTab()
        // One gateway at most: the demo account first gives up its own
        fragment(main).viewModel.deleteGateway()
        // The list settling at one item shows the delete has been applied before the add starts.
        waitFor { items(main).takeIf { it.size == 1 } }
        deviceClass(main).findViewById<View>(R.id.cvGateway).performClick()
        tick(next<GatewayTipActivity>())
        account(next())
        bound(next())
        // The credentials typed on the account page reach the device in SSID, password order.
        assertArrayEquals(arrayOf("HomeWifi", "secret123"), server.provisioned())
        // At least one 10005 command reached the server during the bind.
        assertTrue(server.commands("10005").isNotEmpty())
        // The new gateway appears on the devices tab under the device_p001 name.
        waitFor { preview(main, string(R.string.device_p001)) }
    }

    @Test
    fun job33_aWifiDeviceIsBoundWith10006() {
        onWifi()
        val main = devicesTab()
        deviceClass(main).findViewById<View>(R.id.cvWifi).performClick()
        tick(next<WifiTipActivity>())
        account(next())
        // Kept so the test can later check that the bind pages finish.
        val search = next<DeviceSearchActivity>()
        bound(search)
        assertTrue(server.commands("10006").isNotEmpty())
        waitFor { preview(main, string(R.string.device_p019)) }
        // The bind pages close, MainActivity stays
        waitFor { search.isFinishing.takeIf { it } }
        assertTrue(!main.isFinishing)
        // The bind's 60 s schedule runs out without turning the success into a failure
        repeat(600) { pump() }
        // No dialog with a retry button appeared; that dialog is what the timeout shows in
        // theBindGivesUpAfterSixtySeconds.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.btnRetry) != null })
    }

    @Test
    fun job34_zigbeeDevicesJoinThroughTheGatewayAndAreCounted() {
        // The server is told to let a P004 device join before the search starts.
        server.queueJoin("P004")
        val main = devicesTab()
        deviceClass(main).findViewById<View>(R.id.cvZigbee).performClick()
        val search = next<ZigbeeSearchActivity>()
        // The Zigbee search page receives the gateway's DeviceDetail, whose type is P001.
        assertEquals("P001", (search.intent.getSerializableExtra("DeviceDetail") as DeviceDetail).deviceType)
        // The success count with 1 shows that exactly one device was added.
        waitFor { texts(search.window.decorView).takeIf { String.format(string(R.string.device_add_succeed_num), 1) in it } }
        val found = views(search.window.decorView).filterIsInstance<RecyclerView>().first().adapter as SglItemAdapter<*>
        waitFor { found.itemHelper.items.map { (it as DeviceClassPreview).name }.takeIf { it == listOf(string(R.string.device_p004)) } }
        // Exactly one 30118 command was sent during the whole search.
        assertEquals(1, server.commands("30118").size)
        // When the 35 s search ends the list is reloaded
        waitFor { preview(main, string(R.string.device_p004)) }
    }

    @Test
    fun oneGatewayAtMostAndZigbeeNeedsItOnline() {
        val main = devicesTab()
        val classes = deviceClass(main)
        // The demo account already has a gateway, so the click starts nothing and only shows
        // gateway_have_hint.
        classes.findViewById<View>(R.id.cvGateway).performClick()
        pump()
        assertNull(nextStarted())
        assertEquals(R.string.gateway_have_hint, toast(classes.supportFragmentManager)?.resMessage)

        // With the gateway offline, a new class page refuses Zigbee with
        // gateway_offline_can_not_add.
        offline(main, "Home gateway")
        val again = deviceClass(main)
        again.findViewById<View>(R.id.cvZigbee).performClick()
        pump()
        assertNull(nextStarted())
        assertEquals(R.string.gateway_offline_can_not_add, toast(again.supportFragmentManager)?.resMessage)
    }

    @Test
    fun thePhoneMustBeOnWifiOfTwoPointFourGhzAndLocationPermitted() {
        val main = devicesTab()
        deviceClass(main).findViewById<View>(R.id.cvWifi).performClick()
        val tip = next<WifiTipActivity>()
        // With no WiFi set up, Next on the tip page only shows connect_wifi_first.
        tick(tip)
        assertNull(nextStarted())
        assertEquals(R.string.connect_wifi_first, toast(tip.supportFragmentManager)?.resMessage)

        // The phone is now on WiFi, but at 5180 MHz and with the location permissions taken away.
        onWifi(5180)
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*location)
        tip.findViewById<View>(R.id.btnNext).performClick()
        pump()
        // The system asks; the user denies: the tip page stays
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted()?.action)
        // The denial is fed back under the request code the page used, as the system would deliver
        // it.
        tip.onRequestPermissionsResult(shadowOf(tip).lastRequestedPermission.requestCode, location,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        pump()
        assertNull(nextStarted())
        assertEquals(R.string.not_enough_permissions, toast(tip.supportFragmentManager)?.resMessage)

        // Once the permissions are granted the account page opens, but the 5 GHz network stops the
        // flow at its Next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        tip.findViewById<View>(R.id.btnNext).performClick()
        pump()
        val account = next<WifiAccountActivity>()
        account(account)
        assertNull(nextStarted())
        assertEquals(R.string.bind_not_support_5g, toast(account.supportFragmentManager)?.resMessage)
    }

    @Test
    fun theBindGivesUpAfterSixtySeconds() {
        onWifi()
        signIn()
        // The search page is opened directly, with the WiFi credentials saved beforehand.
        ProfileManager.saveWifiAccount(WifiAccount("HomeWifi", "secret123"))
        // No device answers the provisioning there
        System.setProperty("mesmart.airkiss", "127.0.0.1:10009")
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSearchActivity::class.java).putExtra("BindType", BindType(false))
        screen(DeviceSearchActivity::class.java, intent)
        // No dialog after 590 pumps and the retry dialog after 610, so the timeout falls between
        // those counts.
        repeat(590) { pump() }
        assertNull(ShadowDialog.getLatestDialog())
        repeat(20) { pump() }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRetry))
        // With no device answering, no 10006 bind command was sent.
        assertTrue(server.commands("10006").isEmpty())
    }
}
