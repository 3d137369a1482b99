/*
 * Shows gateway connection tips with an animated GIF and a confirm checkbox that enables Next.
 * There is also a shortcut to the device reset screen. Next goes through checks in order: the
 * phone must be on Wi-Fi, location permissions must be granted, and on API 28 and later location
 * services must be on. Only then does it open WifiAccountActivity with BindType(true). A failed
 * check shows a warning or opens settings instead.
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
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.model.bind.BindType
import com.garvador.mesmart.model.bind.DeviceResetParam
import com.garvador.mesmart.uc.dialog.ToastDialogUtil
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.ui.profile.DeviceResetActivity

/**
 * Activity showing tip page for gateway connection.
 */
class GatewayTipActivity : BaseActivity() {

    override fun getLayoutId(): Int = com.palmwifi.mesmart_app.R.layout.activity_gateway_tip

    override fun initViewAndData() {
        findViewById<AppBarView>(R.id.viewAppBar).setOnBackClickListener { super.finish() }

        // The initial button state copies the checkbox, which may already be checked if the view
        // state was restored.
        findViewById<MaterialButton>(R.id.btnNext).isEnabled = findViewById<AppCompatCheckBox>(R.id.chkConfirm).isChecked

        Glide.with(this)
            .asGif()
            .load(com.palmwifi.mesmart_app.R.drawable.ic_gateway_tip)
            .into(findViewById<ImageView>(R.id.imgGatewayGif))

        findViewById<AppCompatButton>(R.id.btnReset).setOnClickListener { onResetClick(it) }
        findViewById<MaterialButton>(R.id.btnNext).setOnClickListener { onNextClick() }
        // Only user clicks on the checkbox re-sync the button; a programmatic setChecked would not
        // trigger this listener.
        findViewById<AppCompatCheckBox>(R.id.chkConfirm).setOnClickListener { onConfirmClick(it) }
    }

    private fun onResetClick(view: View) {
        goToDeviceReset()
    }

    private fun onConfirmClick(view: View) {
        updateNextButton()
    }

    /** Updates the enabled state of the Next button based on confirm checkbox. */
    private fun updateNextButton() {
        findViewById<MaterialButton>(R.id.btnNext).isEnabled = findViewById<AppCompatCheckBox>(R.id.chkConfirm).isChecked
    }

    private fun onNextClick() {
        // Wi-Fi is checked before any permission prompt, so a user not on Wi-Fi is never asked for
        // location access.
        if (NetUtils.networkType != NetUtils.NetworkType.NETWORK_WIFI) {
            ToastDialogUtil.show(
                supportFragmentManager,
                ToastType.WARNING,
                false,
                content = com.palmwifi.mesmart_app.R.string.connect_wifi_first
            )
            return
        }
        // The callback runs after the permission request finishes, and every location permission
        // must be granted to continue.
        askForPermissions(*PermissionConst.location) { result ->
            if (result.isAllGranted(*PermissionConst.location)) {
                // The log directory is created only once the permissions are granted.
                FileUtils.createDirectory(PathManager.logDir())
                // LocationManager.isLocationEnabled exists only from API 28, so older devices skip
                // this check and go straight on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (!locationManager.isLocationEnabled) {
                        // Opens the system location settings and stops here; the user must tap
                        // Next again after turning location on.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        return@askForPermissions
                    }
                }
                // The flag is stored under the key "BindType", which WifiAccountActivity reads
                // back with the same key.
                ActivityStarter.start(
                    this,
                    WifiAccountActivity::class.java,
                    BindType::class.java.simpleName to BindType(true)
                )
            } else {
                // Shown when any requested location permission is denied.
                ToastDialogUtil.show(
                    supportFragmentManager,
                    ToastType.WARNING,
                    false,
                    content = com.palmwifi.mesmart_app.R.string.not_enough_permissions
                )
            }
        }
    }

    private fun goToDeviceReset() {
        // Opens the reset screen with a fixed Zigbee type and the code "P001".
        ActivityStarter.start(
            this,
            DeviceResetActivity::class.java,
            DeviceResetParam::class.java.simpleName to
                    DeviceResetParam(DeviceClassType.ZIGBEE, "P001")
        )
    }
}
