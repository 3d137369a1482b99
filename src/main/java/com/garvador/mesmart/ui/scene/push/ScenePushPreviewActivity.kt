/*
 * Shows the scene's push device list: it reads the SceneDoList passed in the intent, hands it to
 * the view model, and runs refresh before binding so the layout starts with the built list.
 */
package com.garvador.mesmart.ui.scene.push

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityScenePushPreviewBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.scene.SceneDoList

/**
 * Function: 联动推送设备列表
 *
 */
class ScenePushPreviewActivity :
    BaseBindingActivity<ActivityScenePushPreviewBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_scene_push_preview

    val viewModel by obtainViewModel<ScenePushPreviewVm>()

    override fun initBinding(binding: ActivityScenePushPreviewBinding) {
        val vm = viewModel
        // The extra key is SceneDoList's simple class name, and the cast throws if the extra is
        // missing. It must be assigned before refresh, which reads it.
        vm.sceneDoList = intent.getSerializableExtra(
            SceneDoList::class.java.simpleName
        ) as SceneDoList
        vm.refresh()
        binding.setViewModel(vm)
    }

}
