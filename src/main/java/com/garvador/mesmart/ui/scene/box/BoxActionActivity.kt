package com.garvador.mesmart.ui.scene.box

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.scene.SceneDoEx
import com.garvador.mesmart.databinding.ActivityBoxActionBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.manager.DeviceManager

class BoxActionActivity : BaseBindingActivity<ActivityBoxActionBinding>() {

    val viewModel by obtainViewModel<BoxActionVm>()

    override fun initView(viewDataBinding: ActivityBoxActionBinding) {
        viewModel.apply {
            // The extra is keyed by the SceneDoEx simple class name; a missing extra or another
            // type throws here, before any binding happens.
            sceneDoEx = intent.getSerializableExtra(SceneDoEx::class.java.simpleName) as SceneDoEx
            //获取设备信息
            deviceDetail = DeviceManager.findDeviceByAddress(sceneDoEx.sceneDo.shortAddress ?: "")!!
            // Called only after both lateinit fields are set, because initialize reads deviceDetail
            // and sceneDoEx; a device not found by address throws at the !! above.
            initialize()
            viewDataBinding.setViewModel(this)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_box_action

}
