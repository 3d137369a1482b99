/*
 * Shows a curtain device bound to a CurtainVm and adds no dialogs of its own. initBinding reads
 * the DeviceDetail from the launching intent, sets it and pushEnabled on the model before
 * initialize(), and then binds the model. Wi-Fi version messages from the event bus are passed
 * straight to the model.
 */
package com.garvador.mesmart.ui.device.curtain

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityCurtainBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import org.greenrobot.eventbus.Subscribe

class CurtainActivity : BaseDeviceBindingActivity<ActivityCurtainBinding>() {
    private val viewModelLazy: Lazy<CurtainVm> = obtainViewModel<CurtainVm>()
    override fun getViewModel(): CurtainVm {
        return viewModelLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_curtain
    }

    override fun initBinding(binding: ActivityCurtainBinding) {
        val vm = getViewModel()
        observeDialogEvents(vm)
        observeProgressDialog(vm)
        observeNavigation(vm)

        // This screen needs a DeviceDetail extra keyed by its simple class name, because the cast
        // throws when the extra is absent.
        vm.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
        vm.pushEnabled = false
        vm.initialize()
        binding.vm = vm
    }

    /**
     * Opts in to event-bus delivery so onWifiVersionEvent can be called.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        getViewModel().updateWifiVersion(event.version)
    }
}
