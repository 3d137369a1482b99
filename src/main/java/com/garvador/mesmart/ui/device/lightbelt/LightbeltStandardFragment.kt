/*
 * Hosts the standard colour page and binds LightbeltStandardVm to its layout. An incoming
 * LightbeltColorUpStreamStandardEvent copies its colour and position into the view model, so the
 * bound widgets show that state.
 */
package com.garvador.mesmart.ui.device.lightbelt

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.mesmart.databinding.FragmentLightbeltStandardBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.LightbeltColorUpStreamStandardEvent
import org.greenrobot.eventbus.Subscribe

class LightbeltStandardFragment : BaseBindingFragment<FragmentLightbeltStandardBinding>() {
    private val standardVm by obtainViewModel<LightbeltStandardVm>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_lightbelt_standard
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun getViewModel(): LightbeltStandardVm {
        return standardVm
    }

    override fun initView(binding: FragmentLightbeltStandardBinding) {
        binding.viewModel = getViewModel()
    }

    override fun initListeners() {
    }

    override fun lazyLoad() {
    }

    /**
     * Writes the state through setColorPosition, which sends no downstream event, so reflecting an
     * upstream state does not trigger another command.
     */
    @Subscribe
    fun onLightColorUpStreamEvent(event: LightbeltColorUpStreamStandardEvent) {
        getViewModel().setColorPosition(event.colorInt, event.position)
    }
}
