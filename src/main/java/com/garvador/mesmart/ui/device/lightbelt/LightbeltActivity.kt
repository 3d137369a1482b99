/*
 * Runs the light belt control screen. It reads the device detail from the launching intent, then
 * gives it, a disabled push flag and a two-page fragment adapter to LightbeltVm before calling
 * initialize and binding the view model. When either page changes the colour, it posts a
 * LightbeltColorDownStreamEvent, which arrives here and goes to setColor. A WifiVersionEvent
 * updates the version. Both subscribers depend on isEventBusEnabled returning true.
 */
package com.garvador.mesmart.ui.device.lightbelt

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityLightbeltBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.LightbeltColorDownStreamEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import org.greenrobot.eventbus.Subscribe

class LightbeltActivity : BaseDeviceBindingActivity<ActivityLightbeltBinding>() {

    private val lightbeltVm by obtainViewModel<LightbeltVm>()

    /**
     * Sets the page order for the adapter: index 0 is the standard page and index 1 is the custom
     * page.
     */
    private val fragmentClasses = arrayOf(
        LightbeltStandardFragment::class.java,
        LightbeltCustomFragment::class.java
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_lightbelt
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getViewModel(): LightbeltVm {
        return lightbeltVm
    }

    override fun initView(binding: ActivityLightbeltBinding) {
        getViewModel().apply {
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)

            // 获取具体设备信息
            val deviceDetail =
                intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            this.deviceDetail = deviceDetail
            pushEnabled = false

            // Fragments
            val adapter = BaseFragmentAdapter(supportFragmentManager, fragmentClasses.toList())
            this.adapter = adapter
            // initialize() runs only after the detail, push flag and adapter are set, so it sees the
            // fully prepared view model.
            initialize()
        }
        binding.viewModel = getViewModel()
    }

    /**
     * No thread mode is given, so EventBus delivers on the thread that posted. The page view
     * models post from their widget listener callbacks.
     */
    @Subscribe
    fun onLightColorDownStreamEvent(event: LightbeltColorDownStreamEvent) {
        getViewModel().setColor(event.colorRgb)
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        getViewModel().updateWifiVersion(event.version)
    }
}
