/*
 * Shows the registration screen and wires RegisterVm's dialog, progress, navigation and broadcast
 * events to it. Each value posted to resultLiveData opens a new verification dialog. Submitting a
 * code passes both the code and the dialog to viewModel.register. Resend calls validUsername again
 * with false, and cancel only dismisses the dialog.
 */
package com.garvador.mesmart.ui.login

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.CountryManager
import com.garvador.mesmart.databinding.ActivityRegisterBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeBroadcasts
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.uc.dialog.DialogVerification

class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {
    val viewModel: RegisterVm by obtainViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initData() {
        super.initData()
        // The dialog is built inside the observer, so each event opens a new instance.
        observeEvent(viewModel.resultLiveData) {
            val codeDialog = DialogVerification(this)
            // The second setup argument is true only when the current country type is US.
            codeDialog.setup(it, CountryManager.instance.countryType == CountryManager.CountryType.US)
            codeDialog.setOnCodeSubmit { code -> viewModel.register(code, codeDialog) }
            codeDialog.setOnCancel { codeDialog.dismiss() }
            codeDialog.setOnResend { viewModel.validUsername(it, false) }
            codeDialog.show()
        }
    }


    override fun initView(binding: ActivityRegisterBinding) {
        observeDialogEvents(viewModel)
        observeProgressDialog(viewModel)
        observeNavigation(viewModel)
        observeBroadcasts(viewModel)

        // Setting the variable lets layout expressions reach the view model's fields and
        // listeners.
        binding.registerVm = viewModel
    }
}
