/*
 * Robolectric tests of the device list on the main screen's devices tab, run against the local
 * test server's demo account. Each test opens the tab, finds cards by device name and taps them.
 * The helpers run the looper and return the class of the started activity, or null when the app
 * showed a dialog instead. Server pushes change the cards and offline marks force the offline
 * paths. Checks then read dialog texts, the DeviceDetail extras of intents, and the server's
 * stored devices and commands.
 */
package com.garvador.mesmart.ui.main

import android.app.Dialog
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.ui.device.box.BoxActivity
import com.garvador.mesmart.ui.device.curtain.CurtainActivity
import com.garvador.mesmart.ui.device.gateway.GatewayActivity
import com.garvador.mesmart.ui.device.lightbelt.LightbeltActivity
import com.garvador.mesmart.ui.device.log.MultiLogActivity
import com.garvador.mesmart.ui.device.log.SensorLogActivity
import com.garvador.mesmart.ui.device.log.UniversalLogActivity
import com.garvador.mesmart.ui.device.nightlight.NightlightActivity
import com.garvador.mesmart.ui.device.therm.ThermLogActivity
import com.garvador.mesmart.ui.device.update.GatewayVersionActivity
import com.palmwifi.mesmart_app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import com.garvador.mesmart.ui.login.views
import com.garvador.mesmart.ui.login.texts

/** Jobs 25-31: the device list, its live changes, opening, typing, deleting devices and the gateway update notice. */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest : DeviceTabTest() {

    /**
     * The most recent dialog Robolectric recorded as shown.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Blank texts are dropped, so the checks compare only the words the dialog shows.
     */
    private fun dialogTexts() = texts(dialog().window!!.decorView).filter { it.isNotEmpty() }

    private fun tap(dialog: Dialog, text: String) {
        // Taps the first text view whose text matches exactly, then lets the app run.
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
        pump()
    }

    private fun open(main: MainActivity, name: String): Class<*>? {
        card(main, name).performClick()
        pump()
        // Null when the tap started no activity, as for offline devices and devices that first ask
        // for a type; otherwise the started class, so a test can compare it directly.
        return nextStarted()?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun job25_listShowsEveryCardWithNameOnlineStateAndReadings() {
        val main = devicesTab()
        // Every device the server holds for the demo account has a card whose first text is its
        // name and whose state drawable is the online one.
        for (d in server.devices(StandIn.DEMO_ID)) {
            val name = d["deviceName"].asString
            assertEquals(name, texts(card(main, name))[0])
            assertEquals(R.drawable.shape_online, preview(main, name)!!.stateRes)
        }
        // A card shows the name and two reading slots, and the thermometer's empty third text
        // shows it fills only one.
        assertEquals(listOf("Thermometer", "36.6℃", ""), texts(card(main, "Thermometer")))
        assertEquals(listOf("Bedroom sensor", "24℃", "56%"), texts(card(main, "Bedroom sensor")))
    }

    @Test
    fun job26_pushedChangesRedrawTheCards() {
        val main = devicesTab()
        // A push of an endpoint type the app does not keep leaves the cached endpoints (the battery among them)
        server.report(StandIn.DEMO_ID, device("Bedroom sensor")["longAddr"].asString, "31", "01", "")
        // The pushed raw value 301 must show on the card as 30℃.
        server.report(StandIn.DEMO_ID, device("Bedroom sensor")["longAddr"].asString, "84", "01", "301")
        waitFor { texts(card(main, "Bedroom sensor")).takeIf { it[1] == "30℃" } }
        card(main, "Bedroom sensor").performClick()
        pump()
        // After both pushes, the detail handed to the opened screen still holds an 8B endpoint, so
        // the push of another type did not replace the cached endpoints.
        assertTrue((nextStarted().getSerializableExtra("DeviceDetail") as DeviceDetail).epDetails!!.any { it.epType == "8B" })
        offline(main, "Thermometer")
        // Marked offline, the thermometer's card keeps its name but shows no readings.
        assertEquals(listOf("Thermometer", "", ""), texts(card(main, "Thermometer")))
    }

    @Test
    fun job27_openingADeviceGoesByProductCodeOrToTheOfflineDialogs() {
        val main = devicesTab()
        card(main, "Front door").performClick()
        pump()
        val intent = nextStarted()
        assertEquals(UniversalLogActivity::class.java.name, intent.component?.className)
        // The detail passed to the screen is the tapped device's, matched by long address.
        assertEquals(device("Front door")["longAddr"].asString, (intent.getSerializableExtra("DeviceDetail") as DeviceDetail).longAddress)

        offline(main, "Hall night light")
        // An offline device opens nothing, and its dialog offers refresh and delete under the
        // offline notice. A gateway gets its own notice.
        assertNull(open(main, "Hall night light"))
        assertEquals(listOf(string(R.string.device_offline), string(R.string.refresh), string(R.string.delete)), dialogTexts())

        offline(main, "Home gateway")
        assertNull(open(main, "Home gateway"))
        assertEquals(listOf(string(R.string.gateway_offline), string(R.string.refresh), string(R.string.delete)), dialogTexts())
    }

    @Test
    fun job28_aNewBoxGetsItsTypeBeforeItOpens() {
        val main = devicesTab()
        assertNull(open(main, "New switch box"))
        // A new switch box without a type asks for one before any screen opens.
        assertTrue(string(R.string.device_type_select) in dialogTexts())
        tap(dialog(), string(R.string.device_p018_2))
        // Picking the second box type starts the box screen with subclass "2", and the server now
        // stores subType "2" for the box.
        val intent = waitFor { nextStarted() }
        assertEquals(BoxActivity::class.java.name, intent.component?.className)
        assertEquals("2", (intent.getSerializableExtra("DeviceDetail") as DeviceDetail).deviceSubClass)
        assertEquals("2", device("New switch box")["subType"].asString)
    }

    @Test
    fun job29_anOfflineDeviceIsDeletedFromTheList() {
        val main = devicesTab()
        offline(main, "Bedroom curtain")
        open(main, "Bedroom curtain")
        tap(dialog(), string(R.string.delete))
        // The delete entry opens a confirm dialog, and its confirm button carries out the delete.
        dialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Waiting for the curtain to vanish while the front door stays shows that the list was
        // redrawn rather than emptied.
        waitFor { (preview(main, "Bedroom curtain") == null && preview(main, "Front door") != null).takeIf { it } }
        // The delete went to the device as a 30104 command with attrType "2".
        assertEquals("2", server.commands("30104").last()["attrType"].asString)
    }

    @Test
    fun job30_anOfflineGatewayIsDeletedWithItsDevices() {
        val main = devicesTab()
        offline(main, "Home gateway")
        open(main, "Home gateway")
        tap(dialog(), string(R.string.delete))
        dialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Deleting the gateway leaves only the desk light belt, and the server keeps no P001
        // device.
        waitFor { items(main).map { it.deviceName }.takeIf { it == listOf("Desk light belt") } }
        assertTrue(server.devices(StandIn.DEMO_ID).none { it["prodCode"].asString == "P001" })
    }

    @Test
    fun job31_aForcedGatewayUpdateShowsTheBadgeAndAnUpdateDialogOnEveryTap() {
        // The stand-in offers gateway firmware 1.1.0 over the gateway's 1.0.3, its install forced
        server.publish("gateway", "1.1.0", true)
        val main = devicesTab()
        // The update badge can appear after the tab opens, so the test waits for it on the
        // gateway.
        waitFor { preview(main, "Home gateway")?.takeIf { it.updateVisibility == View.VISIBLE } }
        // The badge is the second image view on a card: shown on the gateway's card, hidden on the
        // front door's.
        assertEquals(View.VISIBLE, views(card(main, "Home gateway")).filterIsInstance<ImageView>()[1].visibility)
        assertEquals(View.GONE, views(card(main, "Front door")).filterIsInstance<ImageView>()[1].visibility)

        // The answer's forceFlag "1" turns every tap into the update dialog
        assertNull(open(main, "Front door"))
        assertTrue(string(R.string.gateway_update) in dialogTexts())
        // Confirming the update dialog opens the gateway version screen for the gateway, although
        // the front door was tapped.
        dialog().findViewById<View>(R.id.btnConfirm).performClick()
        pump()
        val intent = nextStarted()
        assertEquals(GatewayVersionActivity::class.java.name, intent.component?.className)
        assertEquals("P001", (intent.getSerializableExtra("DeviceDetail") as DeviceDetail).deviceType)
    }

    @Test
    fun productCodesChooseTheScreen() {
        val main = devicesTab()
        // Null marks the devices whose tap asks for a type instead of opening a screen.
        val screens = mapOf(
            "Home gateway" to GatewayActivity::class.java, "Front door" to UniversalLogActivity::class.java,
            "Kitchen leak sensor" to UniversalLogActivity::class.java, "Kitchen gas sensor" to UniversalLogActivity::class.java,
            "Smoke alarm" to UniversalLogActivity::class.java, "Hall night light" to NightlightActivity::class.java,
            "Bedroom sensor" to MultiLogActivity::class.java, "Thermometer" to ThermLogActivity::class.java,
            "Living room switch" to BoxActivity::class.java, "TV light belt" to LightbeltActivity::class.java,
            "Desk light belt" to LightbeltActivity::class.java, "Bedroom curtain" to CurtainActivity::class.java,
            "Hall motion sensor" to SensorLogActivity::class.java, "New switch box" to null, "New sensor" to null
        )
        // The map must name every device the server holds, so a device added on the server without
        // an entry here fails the test.
        assertEquals(server.devices(StandIn.DEMO_ID).map { it["deviceName"].asString }.toSet(), screens.keys)
        // mapOf keeps insertion order, so the new sensor is tapped last and its type dialog is the
        // latest one.
        for ((name, screen) in screens) assertEquals(name, screen, open(main, name))
        // Subtype 0 asks for the type first: sensors from their own list
        assertTrue(string(R.string.device_p024_2) in dialogTexts())
    }

    @Test
    fun offlineChecksGuardTheDevices() {
        val main = devicesTab()
        // The tab's toasts are read through the child fragment manager of its fragment.
        val toasts = fragment(main).childFragmentManager
        // Boxes, light belts and curtains need to be online; sensors open with their log
        offline(main, "Living room switch")
        offline(main, "Front door")
        // An offline box is refused, while an offline door sensor still opens its log.
        assertNull(open(main, "Living room switch"))
        assertEquals(UniversalLogActivity::class.java, open(main, "Front door"))

        // With the gateway offline its Zigbee devices are refused, WiFi devices still open
        offline(main, "Home gateway")
        // The thermometer is refused with the gateway offline notice, while the desk light belt
        // still opens.
        assertNull(open(main, "Thermometer"))
        assertEquals(R.string.gateway_offline, toast(toasts)?.resMessage)
        assertEquals(LightbeltActivity::class.java, open(main, "Desk light belt"))

        // Without a network nothing opens
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // With no active network even the light belt is refused, and this toast carries a plain
        // string instead of a resource id.
        assertNull(open(main, "Desk light belt"))
        assertEquals(string(R.string.network_exception), toast(toasts)?.strMessage)
    }
}
