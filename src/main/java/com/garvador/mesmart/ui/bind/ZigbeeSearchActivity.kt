/*
 * Hosts the Zigbee device search screen backed by ZigbeeSearchVm. It subscribes the activity to
 * the view model's dialog, progress and navigation events, and hands it the DeviceDetail from the
 * starting intent. It then runs initialize and attaches the binding.
 */
package com.garvador.mesmart.ui.bind

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityZigbeeSearchBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog

class ZigbeeSearchActivity : BaseBindingActivity<ActivityZigbeeSearchBinding>() {

    private val viewModel: ZigbeeSearchVm by obtainViewModel()

    override fun getLayoutId() = R.layout.activity_zigbee_search

    override fun initView(dataBinding: ActivityZigbeeSearchBinding) {
        viewModel.run {
            observeDialogEvents(viewModel)
            observeProgressDialog(viewModel)
            observeNavigation(viewModel)
            // The starting intent must carry a DeviceDetail under its simple class name; otherwise
            // the non-null cast throws.
            deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            // initialize() runs after deviceDetail is set, so it can use that value before the
            // binding is attached.
            initialize()
            dataBinding.viewModel = this
        }
    }
}
