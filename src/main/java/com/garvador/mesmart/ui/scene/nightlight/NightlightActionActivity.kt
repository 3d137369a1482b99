/*
 * Hosts the nightlight scene-action editor. It reads the SceneDoEx from the intent, finds the
 * matching device, and gives both, plus a fragment adapter over the standard and custom nightlight
 * fragments, to NightlightActionVm before starting it. While alive it forwards EventBus color
 * events to the view model.
 */
package com.garvador.mesmart.ui.scene.nightlight

import androidx.databinding.ViewDataBinding
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.mesmart.databinding.ActivityNightlightActionBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.NightlightColorDownStreamEvent
import com.garvador.mesmart.ui.device.nightlight.NightlightCustomFragment
import com.garvador.mesmart.ui.device.nightlight.NightlightStandardFragment
import org.greenrobot.eventbus.Subscribe

class NightlightActionActivity : BaseBindingActivity<ActivityNightlightActionBinding>() {

    val viewModel : NightlightActionVm by obtainViewModel()

    private   val fragmentClasses = arrayOf<Class<out BaseBindingFragment<out ViewDataBinding>>>(
        NightlightStandardFragment::class.java,
        NightlightCustomFragment::class.java
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_nightlight_action
    }

    override fun initView(binding: ActivityNightlightActionBinding) {
        viewModel.apply {
            // The extra key is SceneDoEx's simple class name. The cast throws if the extra is
            // absent, and the !! below throws when no device matches the short address, which is
            // looked up as an empty string when null.
            sceneDoEx = intent.getSerializableExtra(SceneDoEx::class.java.simpleName) as SceneDoEx
            deviceDetail = DeviceManager.findDeviceByAddress(sceneDoEx.sceneDo.shortAddress?:"")!!
            adapter = BaseFragmentAdapter(
                manager = supportFragmentManager,
                classList = fragmentClasses.toList()
            )
            // Must run after all three lateinit fields are assigned, because startViewModel reads
            // sceneDoEx and deviceDetail.
            startViewModel()
        }
        binding.setNightlightActionVm(viewModel)
    }



    @Subscribe
    fun onLightColorDownStreamEvent(event: NightlightColorDownStreamEvent){
        viewModel.setColor(event.colorRgb)
    }




    override fun isEventBusEnabled(): Boolean {
        return true
    }


}
