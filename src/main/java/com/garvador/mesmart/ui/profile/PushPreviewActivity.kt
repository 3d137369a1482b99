package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityPushPreviewBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.obtainViewModel

/**
 * 推送消息列表
 */
class PushPreviewActivity : BaseBindingActivity<ActivityPushPreviewBinding>() {
    val viewModel by obtainViewModel<PushPreviewVm>()

    override fun getLayoutId() = R.layout.activity_push_preview

    override fun initView(binding: ActivityPushPreviewBinding) {
        observeDialogEvents(viewModel)
        viewModel.startViewModel()
        binding.pushPreviewVm = viewModel
    }
}
