/*
 * Shows the standard night-light color panel: it binds NightlightStandardVm to the layout and,
 * with EventBus enabled, forwards upstream color events into it.
 */
package com.garvador.mesmart.ui.device.nightlight

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.mesmart.databinding.FragmentNightlightStandardBinding
import com.garvador.mesmart.model.event.NightlightColorUpStreamStandardEvent
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class NightlightStandardFragment : BaseBindingFragment<FragmentNightlightStandardBinding>() {
    val viewModel: NightlightStandardVm by viewModel()
    override fun lazyLoad() {
    }

    override fun initListeners() {
    }

    /**
     * Copies the event's color and position into the view model, which updates its state without
     * posting a downstream event back.
     */
    @Subscribe
    fun onLightColorUpStreamEvent(event: NightlightColorUpStreamStandardEvent) {
        viewModel.updateColor(event.colorInt, event.position)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_nightlight_standard

    override fun initView(binding: FragmentNightlightStandardBinding) {
        binding.vm = viewModel
    }
}
