/*
 * Opens the light belt action editor for one scene step: it builds a two-page fragment adapter for
 * the standard and custom pages, takes the SceneDoEx from the intent, finds the device by the
 * step's short address, and initializes LightbeltActionVm before binding it.
 * LightbeltColorDownStreamEvent events received here are passed to the view model through
 * applyColor.
 */
package com.garvador.mesmart.ui.scene.lightblt

import androidx.databinding.ViewDataBinding
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.mesmart.databinding.ActivityLightbeltActionBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.LightbeltColorDownStreamEvent
import com.garvador.mesmart.ui.device.lightbelt.LightbeltCustomFragment
import com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardFragment
import org.greenrobot.eventbus.Subscribe

class LightbeltActionActivity : BaseBindingActivity<ActivityLightbeltActionBinding>() {

    val viewModel by obtainViewModel<LightbeltActionVm>()

    /**
     * Page order in the adapter follows this array: standard first, custom second.
     */
    private val fragmentClasses: Array<Class<out BaseBindingFragment<out ViewDataBinding>>> = arrayOf(
        LightbeltStandardFragment::class.java,
        LightbeltCustomFragment::class.java
    )

    override fun getLayoutId(): Int = R.layout.activity_lightbelt_action

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun onLightColorDownStreamEvent(event: LightbeltColorDownStreamEvent) {
        // Only the RGB value of the event is used.
        viewModel.applyColor(event.colorRgb)
    }

    override fun initView(binding: ActivityLightbeltActionBinding) {
        // The adapter is created before initialize, so it is ready before the binding gets the view
        // model.
        viewModel.adapter = BaseFragmentAdapter(supportFragmentManager, fragmentClasses.toList())
        // Same intent key and cast as in the curtain editor; if no device matches, the !! on the
        // next lookup throws.
        viewModel.sceneDoEx = intent.getSerializableExtra(SceneDoEx::class.java.simpleName) as SceneDoEx
        //根据sceneDo中的shortAddress拿到DeviceDetail
        viewModel.deviceDetail = DeviceManager.findDeviceByAddress(viewModel.sceneDoEx.sceneDo.shortAddress?:"")!!

        viewModel.initialize()

        binding.apply {
            setViewModel( viewModel)
        }
    }


}
