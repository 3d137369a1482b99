/*
 * Shows the instructions screen that comes before Wi-Fi binding. The Next button is enabled only
 * while the confirm checkbox is checked, and the reset button opens product help for resetting a
 * Wi-Fi class device. Pressing Next needs a Wi-Fi connection and all location permissions, and it
 * creates the cache directories. On Android P and above with location off, it opens location
 * settings instead. Otherwise it starts WifiAccountActivity with a BindType(false).
 */
package com.garvador.mesmart.ui.bind

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.afollestad.assent.askForPermissions
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.garvador.component.ext.ActivityStarter
import com.garvador.component.ext.locationManager
import com.garvador.component.ui.base.BaseActivity
import com.garvador.component.utils.FileUtils
import com.garvador.component.utils.NetUtils
import com.garvador.mesmart.R
import com.garvador.mesmart.constants.PermissionConst
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.model.bind.BindType
import com.garvador.mesmart.model.profile.ProductHelpParam
import com.garvador.mesmart.ui.profile.ProductHelpActivity
import com.garvador.mesmart.uc.dialog.ToastDialogUtil
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.AppBarView

class WifiTipActivity : BaseActivity() {

    override fun initViewAndData() {
        findViewById<AppBarView>(R.id.viewAppBar).setOnBackClick { finishActivity() }
        // Sets the starting state from the checkbox so Next begins disabled unless the box is
        // already checked; the checkbox click later keeps it in sync.
        findViewById<MaterialButton>(R.id.btnNext).isEnabled = findViewById<AppCompatCheckBox>(R.id.chkConfirm).isChecked
        Glide.with(this).asGif().load(com.palmwifi.mesmart_app.R.drawable.ic_wifi_tip).into(findViewById<ImageView>(R.id.imgWifiGif))
        findViewById<AppCompatButton>(R.id.btnReset).setOnClickListener { onResetClick(it) }
        findViewById<MaterialButton>(R.id.btnNext).setOnClickListener { onNextButtonClick(it) }
        // A checkbox toggles its checked state before its click listener runs, so updateNextButton
        // reads the new value.
        findViewById<AppCompatCheckBox>(R.id.chkConfirm).setOnClickListener { onConfirmCheckClick(it) }
    }

    override fun getLayoutId() = com.palmwifi.mesmart_app.R.layout.activity_wifi_tip

    private fun finishActivity() {
        super.finish()
    }

    private fun onResetClick(view: View) {
        openProductHelp()
    }

    private fun onNextButtonClick(view: View) {
        onNextClick()
    }

    private fun onConfirmCheckClick(view: View) {
        updateNextButton()
    }

    private fun updateNextButton() {
        findViewById<MaterialButton>(R.id.btnNext).isEnabled = findViewById<AppCompatCheckBox>(R.id.chkConfirm).isChecked
    }

    private fun onNextClick() {
        // The Wi-Fi check comes before the permission request, so no permission prompt appears
        // when the phone is not on Wi-Fi.
        if (NetUtils.getNetworkType() != NetUtils.NetworkType.NETWORK_WIFI) {
            ToastDialogUtil.show(supportFragmentManager, ToastType.WARNING, false, content = com.palmwifi.mesmart_app.R.string.connect_wifi_first)
        } else {
            askForPermissions(*PermissionConst.location) {
                // Any denied location permission shows the warning instead of continuing.
                if (it.isAllGranted(*PermissionConst.location)) {
                    FileUtils.instance.createDirectory(PathManager.getCacheDirectories())
                    // The isLocationEnabled check only runs from API 28 up. When it opens location
                    // settings, nothing else starts, so the user must return and press Next again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !this.locationManager.isLocationEnabled) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        // The bind type is passed under its simple class name, "BindType", with
                        // the flag set to false.
                        ActivityStarter.start(this, WifiAccountActivity::class.java, BindType::class.java.simpleName to BindType(false))
                    }
                } else {
                    ToastDialogUtil.show(supportFragmentManager, ToastType.WARNING, false, content = com.palmwifi.mesmart_app.R.string.not_enough_permissions)
                }
            }
        }
    }

    private fun openProductHelp() {
        // The help screen is told to show reset instructions for the WIFI device class.
        val param = ProductHelpParam(ProductHelpType.RESET, DeviceClassType.WIFI)
        ActivityStarter.start(this, ProductHelpActivity::class.java, ProductHelpParam::class.java.simpleName to param)
    }
}
