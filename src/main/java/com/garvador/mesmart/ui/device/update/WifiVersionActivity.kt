/*
 * Shows the Wi-Fi version page: the display stays on, dialog and progress events are observed, and
 * the DeviceDetail passed in the intent goes to WifiVersionVm before the layout is bound.
 */
package com.garvador.mesmart.ui.device.update

import android.view.WindowManager
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityWifiVersionBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity

class WifiVersionActivity : BaseDeviceBindingActivity<ActivityWifiVersionBinding>() {

    override val viewModel: WifiVersionVm by obtainViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_version
    }

    override fun setupBinding(binding: ActivityWifiVersionBinding) {
        // Setting the flag with an identical mask turns on only FLAG_KEEP_SCREEN_ON and leaves the
        // window's other flags untouched.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        observeDialogEvents(viewModel)
        observeProgressDialog(viewModel)

        // This reads the same key the gateway page uses; a launch without this extra fails at the
        // non-null cast.
        val deviceDetail =
            intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
        viewModel.deviceDetail = deviceDetail
        // initialize() runs only after setDeviceDetail, so the view model already holds the device
        // when it is called.
        viewModel.initialize()

        binding.viewModel = viewModel
    }
}
