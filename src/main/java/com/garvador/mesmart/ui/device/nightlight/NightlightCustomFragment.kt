/*
 * Shows the custom color page: NightlightCustomVm is bound to the layout, and each
 * NightlightColorUpStreamCustomEvent from the event bus is pushed into that view model's color and
 * position.
 */
package com.garvador.mesmart.ui.device.nightlight

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.mesmart.databinding.FragmentNightlightCustomBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.NightlightColorUpStreamCustomEvent
import org.greenrobot.eventbus.Subscribe

class NightlightCustomFragment : BaseBindingFragment<FragmentNightlightCustomBinding>() {
    val viewModel: NightlightCustomVm by obtainViewModel()

    override fun getLayoutId() = R.layout.fragment_nightlight_custom

    override fun initListeners() {
    }

    override fun lazyLoad() {
    }

    /**
     * updateColorAndPosition only sets the observables, so values arriving here are not posted
     * back down the bus.
     */
    @Subscribe
    fun onLightColorUpStreamEvent(event: NightlightColorUpStreamCustomEvent) {
        viewModel.updateColorAndPosition(
            colorInt = event.colorInt,
            position = event.position
        )
    }

    override fun isEventBusEnabled() = true

    override fun bindViewModel(binding: FragmentNightlightCustomBinding) {
        binding.viewModel = viewModel
    }
}
