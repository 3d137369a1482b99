/*
 * Lets the user choose what kind of device to add (gateway, Zigbee or Wi-Fi), with each card
 * leading to its own next screen. initViewAndData reads the main gateway once from
 * DeviceUtils.mainDevice and caches it in device. That cached value sets the status icon and
 * decides the gateway and Zigbee routes. The Wi-Fi route ignores it.
 */
package com.garvador.mesmart.ui.bind

import android.view.View
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.garvador.component.ext.ActivityStarter
import com.garvador.component.ext.gone
import com.garvador.component.ext.visible
import com.garvador.component.ui.base.BaseActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.R
import com.garvador.mesmart.uc.dialog.ToastDialogUtil
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.utils.DeviceUtils

/**
 * Device class selection activity.
 */
class DeviceClassActivity : BaseActivity() {

    /** Current main gateway device. */
    private var device: DeviceDetail? = null

    override fun getLayoutId(): Int = com.palmwifi.mesmart_app.R.layout.activity_device_class

    override fun initViewAndData() {
        findViewById<AppBarView>(R.id.viewAppBar).setOnBackClickListener { super.finish() }

        // Snapshot taken once; the click handlers below test this cached field, not
        // DeviceUtils.mainDevice.
        device = DeviceUtils.mainDevice
        // The status icon is shown only when a main gateway exists and hidden otherwise.
        if (device != null) {
            findViewById<ImageView>(R.id.imgOwnStatus).visible()
        }
        if (device == null) {
            findViewById<ImageView>(R.id.imgOwnStatus).gone()
        }

        findViewById<MaterialCardView>(R.id.cvGateway).setOnClickListener { onGatewayClick(it) }
        findViewById<MaterialCardView>(R.id.cvZigbee).setOnClickListener { onZigbeeClick(it) }
        findViewById<MaterialCardView>(R.id.cvWifi).setOnClickListener { onWifiClick(it) }
    }

    private fun onGatewayClick(view: View) {
        goToGatewayTip()
    }

    private fun onZigbeeClick(view: View) {
        goToZigbeeSearch()
    }

    private fun onWifiClick(view: View) {
        goToWifiTip()
    }

    private fun goToGatewayTip() {
        // A second gateway is refused: when one is already cached, a warning appears instead of
        // the gateway tip screen.
        if (device != null) {
            ToastDialogUtil.show(
                supportFragmentManager,
                ToastType.WARNING,
                false,
                content = com.palmwifi.mesmart_app.R.string.gateway_have_hint
            )
        } else {
            ActivityStarter.start(this, GatewayTipActivity::class.java)
        }
    }

    private fun goToZigbeeSearch() {
        // Copied to a local val because device is a mutable property, so Kotlin cannot smart-cast
        // it to non-null across the branches.
        val mainDevice = device
        if (mainDevice == null) {
            ToastDialogUtil.show(
                supportFragmentManager,
                ToastType.WARNING,
                false,
                content = com.palmwifi.mesmart_app.R.string.gateway_add_first
            )
        } else if ("00" == mainDevice.deviceStatus) {
            // Reached when a gateway exists but its deviceStatus equals "00"; a warning is shown
            // and the search screen is not opened.
            ToastDialogUtil.show(
                supportFragmentManager,
                ToastType.WARNING,
                false,
                content = com.palmwifi.mesmart_app.R.string.gateway_offline_can_not_add
            )
        } else {
            // The gateway is passed under the key "DeviceDetail" (the class's simple name), so the
            // search screen must read it with that same key.
            ActivityStarter.start(
                this,
                ZigbeeSearchActivity::class.java,
                DeviceDetail::class.java.simpleName to mainDevice
            )
        }
    }

    private fun goToWifiTip() {
        // This route opens without checking for a gateway.
        ActivityStarter.start(this, WifiTipActivity::class.java)
    }
}
