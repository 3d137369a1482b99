/*
 * Opens the curtain action editor for one scene step: it takes the SceneDoEx passed in the intent,
 * finds the device whose short address the step names, lets CurtainActionVm set the selected
 * status from that data, then gives the view model to the layout binding.
 */
package com.garvador.mesmart.ui.scene.curtain

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.mesmart.databinding.ActivityCurtainActionBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.manager.DeviceManager

/**
 * Description 窗帘动作
 *
 */
class CurtainActionActivity : BaseBindingActivity<ActivityCurtainActionBinding>() {

    val viewModel by obtainViewModel<CurtainActionVm>()

    override fun getLayoutId(): Int = R.layout.activity_curtain_action

    override fun initView(binding: ActivityCurtainActionBinding) {
        // Throws if the extra, keyed by the class's simple name, is absent or is not a SceneDoEx.
        viewModel.sceneDoEx = intent.getSerializableExtra(SceneDoEx::class.java.simpleName) as SceneDoEx
        //根据sceneDo中的shortAddress拿到DeviceDetail
        viewModel.deviceDetail = DeviceManager.findDeviceByAddress(viewModel.sceneDoEx.sceneDo.shortAddress?:"")!!
        // This must follow both assignments, because initialize reads the lateinit sceneDoEx and
        // deviceDetail.
        viewModel.initialize()
        binding.apply {
            setVm(viewModel)
        }
    }


}
