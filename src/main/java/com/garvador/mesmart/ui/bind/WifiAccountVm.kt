/*
 * Drives the Wi-Fi credentials step of device binding. refreshWifiAccount fills wifiAccount with
 * the connected network's SSID and any password saved under that SSID in SpUtils. Listeners
 * registered in init then recompute inputValid, hasPassword and decryptedPassword whenever either
 * field changes. The next click warns and stops on a 5 GHz network; otherwise it saves the account
 * and posts pairEvent to DeviceSearchActivity with bindType, which must therefore be assigned
 * first.
 */
package com.garvador.mesmart.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.orhanobut.logger.Logger
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.ext.wifiManager
import com.garvador.component.utils.SpUtils
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.bind.BindType
import com.garvador.mesmart.model.bind.WifiAccount
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.InputValidator
import com.garvador.mesmart.utils.WarpIntent
import com.garvador.mesmart.utils.WarpPair

class WifiAccountVm : BaseVm() {

    /**
     * True only while both the SSID and the password text are non-blank; both field listeners
     * recompute it.
     */
    val inputValid = ObservableBoolean(false)

    val passwordHint = ObservableField<String>("")

    /**
     * Holds whatever InputValidator.validateWifiPassword returns for the current password, and
     * hasPassword is true exactly when that result is non-blank.
     */
    val decryptedPassword = ObservableField<String>("")

    val hasPassword = ObservableBoolean(false)

    val wifiAccount = WifiAccount("", "")

    /**
     * Read by onNextClicked, so it must be set before the user can press Next, or the lateinit
     * access throws.
     */
    lateinit var bindType: BindType

    var onNextClick: View.OnClickListener

    var onNetworkChangeClick: View.OnClickListener

    init {
        // The listeners are attached before anything sets the fields, so a later
        // refreshWifiAccount call updates inputValid and the password fields.
        setWifiAccountError()
        passwordHint.set(getResString(R.string.password_wifi))
        onNextClick = View.OnClickListener { onNextClicked(it) }
        onNetworkChangeClick = View.OnClickListener { openWifiSettings(it) }
    }

    /**
     * Returns the SSID of the connected Wi-Fi network without quotes, or an empty string
     */
    private fun getCurrentSsid(): String {
        var ssid = ""
        val wifiManager = BaseApplication.getAppContext().wifiManager
        val info = wifiManager.connectionInfo
        if (info != null) {
            // Android reports the SSID wrapped in double quotes, so a reported "Home" with quotes
            // becomes Home, which matches the key used for the saved password.
            ssid = info.ssid.replace("\"", "")
            Logger.e("SSID => $ssid")
        }
        return ssid
    }

    /**
     * Check if the Wi-Fi network runs on the 5 GHz band
     */
    private fun is5GhzNetwork(ssid: String): Boolean {
        val wifiManager = BaseApplication.getAppContext().wifiManager
        val wifiInfo = wifiManager.connectionInfo
        // Up to Lollipop the frequency comes from the scan result whose unquoted SSID matches, or
        // 0 if none matches, which counts as not 5 GHz. Later versions read the current
        // connection's frequency, and the ssid argument is unused.
        val frequency: Int = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            wifiManager.scanResults.toMutableList().find { it.SSID.replace("\"", "") == ssid }?.frequency ?: 0
        } else {
            wifiInfo.frequency
        }
        // The frequency is in MHz; for example, 5180 is in range and returns true, while 2437
        // returns false.
        return frequency in 4901..5899
    }

    private fun openWifiSettings(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        warpIntentEvent.value = Event(WarpIntent(Activity::class.java, intent))
    }

    private fun onNextClicked(view: View) {
        // A 5 GHz network only shows the warning; nothing is saved and no navigation happens.
        if (is5GhzNetwork("${wifiAccount.wifiUsername.get()}")) {
            dialogToastWarning(title = R.string.bind_not_support_5g)
        } else {
            ProfileManager.saveWifiAccount(wifiAccount)
            // The password is stored under the SSID as key, the same key refreshWifiAccount reads,
            // so returning on the same network prefills it.
            SpUtils.putString("${wifiAccount.wifiUsername.get()}", "${wifiAccount.wifiPassword.get()}")
            // The bind type travels under the key "BindType", the simple class name.
            pairEvent.value = Event(WarpPair(DeviceSearchActivity::class.java, BindType::class.java.simpleName to bindType))
        }
    }

    private fun setWifiAccountError() {
        wifiAccount.wifiUsername.bindPropertyChanged { _, _ ->
            inputValid.set("${wifiAccount.wifiUsername.get()}".isNotBlank() && "${wifiAccount.wifiPassword.get()}".isNotBlank())
        }
        wifiAccount.wifiPassword.bindPropertyChanged { _, _ ->
            val pwd = InputValidator.instance.validateWifiPassword("${wifiAccount.wifiPassword.get()}")
            hasPassword.set(pwd.isNotBlank())
            decryptedPassword.set(pwd)
            inputValid.set("${wifiAccount.wifiUsername.get()}".isNotBlank() && "${wifiAccount.wifiPassword.get()}".isNotBlank())
        }
    }

    /**
     * Both sets fire the listeners above, so validity and the password display update in the same
     * pass.
     */
    fun refreshWifiAccount() {
        val ssid = getCurrentSsid()
        val password = SpUtils.getString(ssid)
        wifiAccount.wifiUsername.set(ssid)
        wifiAccount.wifiPassword.set(password)
    }
}
