/*
 * Holds the password-reset form and sends the reset request. A listener on the model's password
 * refreshes a validation message, an error flag and the clear-button flag on each edit. The
 * next-step click sends the username, encrypted password and code through requestFlow, and
 * ResetResultCollector handles the result.
 */
package com.garvador.mesmart.ui.login

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.model.user.PasswordResetModel
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.CryptoUtils
import com.garvador.mesmart.utils.InputValidator

class PasswordResetVm : BaseVm() {
    val model = PasswordResetModel("", "")
    val passwordMessage = ObservableField("")
    val passwordFilled = ObservableBoolean(false)
    val clearVisible = ObservableBoolean(false)

    init {
        observePassword()
    }

    //点击下一步
    var onNext = View.OnClickListener {
        // passwordFilled is true while the length check returns a message, so the click does
        // nothing until the password passes.
        if (passwordFilled.get())
            return@OnClickListener
        val username = "${model.username.get()}"
        // Only the password is encrypted before sending. Username and code go as typed.
        val password = CryptoUtils.PasswordEncrypter.encrypt("${model.password.get()}")
        val codes = "${model.code.get()}"

        launchUI {
//            请求重置密码接口
            requestFlow { FlowApi.resetPassword(username, password, codes) }.collect(ResetResultCollector(this@PasswordResetVm))
        }
    }

    private fun observePassword() {
        model.password.bindPropertyChanged { _, _ ->
            val s = InputValidator.instance.validatePasswordLength("${model.password.get()}")
            // A blank result from validatePasswordLength means the length is acceptable. Any other
            // text is shown as the message and blocks onNext.
            passwordFilled.set(!s.isBlank())
            passwordMessage.set(s)
            clearVisible.set("${model.password.get()}".isNotBlank())
        }
    }
}
