/*
 * Hosts the Wi-Fi account input screen backed by WifiAccountVm. It gives the ViewModel the
 * BindType from the launching intent and asks it to refresh the current Wi-Fi account on every
 * resume.
 */
package com.garvador.mesmart.ui.bind

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityWifiAccountBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.bind.BindType

/**
 * Activity for WiFi account input page.
 */
class WifiAccountActivity : BaseBindingActivity<ActivityWifiAccountBinding>() {

    val viewModel: WifiAccountVm by obtainViewModel()

    override fun getLayoutId() = R.layout.activity_wifi_account

    override fun bindViewModel(binding: ActivityWifiAccountBinding) {
        viewModel.apply {
            observeDialogEvents(this)
            observeNavigation(this)

            // The non-null cast throws if the launching intent has no BindType extra.
            bindType = intent.getSerializableExtra(BindType::class.java.simpleName) as BindType
            binding.viewModel = this
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the first one and any return from system settings.
        viewModel.refreshWifiAccount()
    }
}
