/*
 * Hosts the password change screen: initView hooks the activity to PasswordModifyVm's dialog and
 * progress events, then hands the view model to the layout binding.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityPasswrodModifyBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeProgressDialog

class PasswordModifyActivity : BaseBindingActivity<ActivityPasswrodModifyBinding>() {
    val viewModel by obtainViewModel<PasswordModifyVm>()

    override fun initView(binding: ActivityPasswrodModifyBinding) {
        observeDialogEvents(viewModel)
        observeProgressDialog(viewModel)
        binding.viewModel = viewModel
    }

    /**
     * This layout resource is the one whose generated binding class is
     * ActivityPasswrodModifyBinding.
     */
    override fun getLayoutId(): Int = com.palmwifi.mesmart_app.R.layout.activity_passwrod_modify
}
