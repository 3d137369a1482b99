/*
 * Hosts the password-reset screen for PasswordResetVm. It first hooks the ViewModel's dialog and
 * progress events to this activity. Then it copies username and code from the serialized
 * PasswordResetModel extra into the ViewModel's model, and only then binds it to the layout.
 */
package com.garvador.mesmart.ui.login

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityPasswordResetBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.user.PasswordResetModel

/**
 * 重设密码
 */
internal class PasswordResetActivity : BaseBindingActivity<ActivityPasswordResetBinding>() {

    // ViewModel
    val viewModel by obtainViewModel<PasswordResetVm>()

    override fun getLayoutId(): Int {
        return R.layout.activity_password_reset
    }

    override fun initView(binding: ActivityPasswordResetBinding) {
        viewModel.apply {
            observeDialogEvents(this)
            observeProgressDialog(this)
        }
        (intent.getSerializableExtra(PasswordResetModel::class.java.simpleName) as PasswordResetModel).apply {
            this@PasswordResetActivity.viewModel.model.run {
                // this@apply is the model from the intent, and the run receiver is the ViewModel's
                // own model.
                username.set("${this@apply.username.get()}")
                code.set("${this@apply.code.get()}")
            }
        }
        // Binding comes last, so the layout first reads the copied username and code.
        binding.vm = viewModel
    }
}
