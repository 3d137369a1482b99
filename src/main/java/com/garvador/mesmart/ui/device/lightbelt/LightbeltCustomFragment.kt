/*
 * Hosts the custom colour page and binds LightbeltCustomVm to its layout. An incoming
 * LightbeltColorUpStreamCustomEvent copies its colour and position into the view model, which
 * refreshes the bound widgets.
 */
package com.garvador.mesmart.ui.device.lightbelt

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.mesmart.databinding.FragmentLightbeltCustomBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.LightbeltColorUpStreamCustomEvent
import org.greenrobot.eventbus.Subscribe

class LightbeltCustomFragment : BaseBindingFragment<FragmentLightbeltCustomBinding>() {
    private val customVm by obtainViewModel<LightbeltCustomVm>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_lightbelt_custom
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun getViewModel(): LightbeltCustomVm {
        return customVm
    }

    override fun initView(binding: FragmentLightbeltCustomBinding) {
        binding.viewModel = getViewModel()
    }

    override fun initListeners() {
    }

    override fun lazyLoad() {
    }

    /**
     * setColorPosition writes the observables directly and never calls sendColorEvent. This way, a
     * state arriving from upstream is not echoed back as a LightbeltColorDownStreamEvent.
     */
    @Subscribe
    fun onLightColorUpStreamEvent(event: LightbeltColorUpStreamCustomEvent) {
        getViewModel().setColorPosition(event.colorInt, event.position)
    }
}
