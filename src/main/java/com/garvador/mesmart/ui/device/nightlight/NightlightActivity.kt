/*
 * Hosts the nightlight device screen. The view model gets the device detail from the intent and an
 * adapter built from the two page fragments, and is then initialized and bound to the layout.
 * Colors posted on the event bus as NightlightColorDownStreamEvent, such as those sent by
 * NightlightCustomVm, are forwarded to the view model's switchLight. WifiVersionEvent updates its
 * version. Each value from navigateEvent opens a low-power confirmation whose positive button
 * calls applyLowPower.
 */
package com.garvador.mesmart.ui.device.nightlight

import androidx.databinding.ViewDataBinding
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityNightlightBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.NightlightColorDownStreamEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import org.greenrobot.eventbus.Subscribe

class NightlightActivity : BaseDeviceBindingActivity<ActivityNightlightBinding>() {
    override val viewModel: NightlightVm by obtainViewModel()

    /**
     * Page order for the adapter: position 0 is the standard page and position 1 the custom page,
     * so reordering this array changes which page each position shows.
     */
    private val fragmentClasses: Array<Class<out BaseBindingFragment<out ViewDataBinding>>> = arrayOf(
        NightlightStandardFragment::class.java,
        NightlightCustomFragment::class.java
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_nightlight
    }

    override fun initViewAndData(binding: ActivityNightlightBinding) {
        viewModel.apply {
            observeDialogEvents(this@NightlightActivity, this)
            observeProgressDialog(this@NightlightActivity, this)
            observeNavigation(this@NightlightActivity, this)
            // The extra must be stored under the simple class name of DeviceDetail; the non-null
            // cast throws if it is missing, before initialize is reached.
            this.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            val adapter = BaseFragmentAdapter(supportFragmentManager, fragmentClasses.toList())
            this.adapter = adapter
            initialize()
        }
        binding.vm = viewModel
        // The event's value is ignored; every emission only opens the low-power dialog.
        observeEvent(viewModel.navigateEvent) { showLowPowerDialog() }
    }

    private fun showLowPowerDialog() {
        MaterialDialogText(this)
            .setTitle(R.string.low_power)
            .setMessage(R.string.low_power_message)
            .setPositiveListener {
                viewModel.applyLowPower()
            }
            .show()
    }

    @Subscribe
    fun onLightColorDownStreamEvent(event: NightlightColorDownStreamEvent) {
        viewModel.switchLight(
            colorRgb = event.colorRgb
        )
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        viewModel.updateWifiVersion(event.version)
    }

    override fun isEventBusEnabled() = true
}
