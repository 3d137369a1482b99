/*
 * Hosts the device search screen backed by DeviceSearchVm. It hands the ViewModel the gateway flag
 * from the launching intent and reacts to its bindResult events. On success it calls back into the
 * ViewModel. On failure it shows DialogBindFailure, whose close, retry, reset and FAQ actions are
 * forwarded to the ViewModel. gatewayMode must be set before initialize() runs.
 */
package com.garvador.mesmart.ui.bind

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityDeviceSearchBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.bind.BindType
import com.garvador.mesmart.uc.dialog.DialogBindFailure

/**
 * Device search activity.
 */
class DeviceSearchActivity : BaseBindingActivity<ActivityDeviceSearchBinding>() {

    val viewModel: DeviceSearchVm by obtainViewModel()

    override fun getLayoutId() = R.layout.activity_device_search

    override fun bindViewModel(binding: ActivityDeviceSearchBinding) {
        viewModel.apply {
            observeDialogEvents(this)
            observeNavigation(this)

            // The non-null cast throws if the BindType extra is missing, so every caller must
            // supply it. It is assigned before initialize() so initialization sees the right mode.
            gatewayMode = (intent.getSerializableExtra(BindType::class.java.simpleName) as BindType).isGateway
            initialize()
            binding.viewModel = this
        }
    }

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()

        observeEvent(viewModel.bindResult) { result ->
            if (result) {
                viewModel.onBindSuccess()
            } else {
                // A new failure dialog is built for each false result.
                DialogBindFailure(this)
                    .apply {
                        // Close and retry dismiss the dialog before acting. Reset and FAQ leave it
                        // open, so it is still there when the user returns.
                        setOnCloseClickListener {
                            dismiss()
                            viewModel.closeBindPages()
                        }
                        setOnRetryClickListener {
                            dismiss()
                            viewModel.retryDeviceSearch()
                        }
                        setOnResetClickListener { viewModel.openReset() }
                        setOnFaqClickListener { viewModel.openFaq() }
                    }
                    .show()
            }
        }
    }
}
