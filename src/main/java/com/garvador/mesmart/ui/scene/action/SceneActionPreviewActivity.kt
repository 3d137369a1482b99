/*
 * Shows the scene action picker: it reads the SceneActionEnabled flags from the intent and hands
 * them to SceneActionPreviewVm. It then loads and binds the list. When the view model asks for a
 * delay, it shows a time picker and sends the result back through applyDelaySetting.
 */
package com.garvador.mesmart.ui.scene.action

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivitySceneActionPreviewBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.registerDialogEvents
import com.garvador.mesmart.ext.registerNavigation
import com.garvador.mesmart.model.scene.SceneActionEnabled
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.utils.AppUtils

class SceneActionPreviewActivity : BaseBindingActivity<ActivitySceneActionPreviewBinding>() {

    private val viewModel by obtainViewModel<SceneActionPreviewVm>()

    override fun initView(binding: ActivitySceneActionPreviewBinding) {
        /**注册事件*/
        registerDialogEvents(viewModel)
        registerNavigation(viewModel)
        /**解析数据*/
        val sceneActionEnabled = intent.getSerializableExtra(SceneActionEnabled::class.java.simpleName)
        viewModel.sceneActionEnabled = sceneActionEnabled as SceneActionEnabled
        // 初始化页面数据
        viewModel.loadData()
        binding.setViewModel(viewModel)
    }

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        //打开延时弹框
        observeEvent(viewModel.actionEvent) {
            val defaultValue = AppUtils.StateUtils.getDefault("")
            DialogTimePicker(this)
                .setTitle(R.string.delay_setting)
                .setTime(defaultValue, 2) {
                    viewModel.applyDelaySetting(it)
                }
                .show()
        }
    }

    override fun getLayoutId() = R.layout.activity_scene_action_preview
}
