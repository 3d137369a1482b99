/*
 * Hosts the feedback screen through data binding: this activity first observes FeedbackVm's dialog
 * events and progress-dialog state, then sets that view model as the layout's viewModel variable.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityFeedbackBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel

/**
 * 意见反馈
 */
class FeedbackActivity :
    BaseBindingActivity<ActivityFeedbackBinding>() {

    val viewModel: FeedbackVm by obtainViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView(binding: ActivityFeedbackBinding) {
        val vm = viewModel
        observeDialogEvents(vm)
        observeProgressDialog(vm)
        binding.also {
            it.viewModel = vm
        }
    }
}
