/*
 * Hosts the forgot-password screen by binding PasswordForgetVm to the layout and attaching its
 * progress, dialog and navigation observers. Whenever the view model emits a validated username,
 * it builds and shows a verification-code dialog whose submit, resend and cancel actions call back
 * into the view model or close the dialog. The activity also listens on EventBus and closes itself
 * when a FinishPasswordForgetActivityEvent arrives.
 */
package com.garvador.mesmart.ui.login

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.CountryManager
import com.garvador.mesmart.databinding.ActivityPasswordForgetBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.FinishPasswordForgetActivityEvent
import com.garvador.mesmart.uc.dialog.DialogVerification
import org.greenrobot.eventbus.Subscribe

/**
 *
 * @desc 忘记密码界面
 *
 */
class PasswordForgetActivity : BaseBindingActivity<ActivityPasswordForgetBinding>() {
    internal val viewModel by obtainViewModel<PasswordForgetVm>()

    override fun initData() {
        super.initData()
        // A new dialog is created for each emitted username.
        observeEvent(viewModel.validatedUsername) { username ->
            val dialog = DialogVerification(this@PasswordForgetActivity)
            // The second argument is true only when the saved country type is US.
            dialog.setup(username, CountryManager.getInstanceLazy().loadCountryType() == CountryManager.CountryType.US)

            dialog.setOnCodeSubmit { codes ->
                viewModel.validCode(username, codes, dialog)
            }

            dialog.setOnCancel {
                dialog.dismiss()
            }

            dialog.setOnResend {
                // Resending reuses the same username and passes false as the second argument.
                viewModel.validUsername(username, false)
            }

            dialog.show()
        }
    }

    override fun initView(binding: ActivityPasswordForgetBinding) {
        binding.vm = viewModel.apply {
            observeProgressDialog(this)
            observeDialogEvents(this)
            observeNavigation(this)
        }
    }

    override val isEventBusEnabled: Boolean
        get() = true

    @Subscribe
    fun onFinishPasswordForgetActivityEvent(event: FinishPasswordForgetActivityEvent) {
        finish()
    }

    override val layoutId: Int
        get() = R.layout.activity_password_forget
}
