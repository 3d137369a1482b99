/*
 * Drives a sign-up screen: it checks the username and password as they are typed, requests a
 * sign-up verification code, registers with the code the user enters, then logs in and opens the
 * main screen. The two input observers keep the error texts, error flags and submit flag in step
 * with loginModel. onRegister asks for a code only while no error flag is set, and a successful
 * request emits the username through resultLiveData for the screen to react to. register and
 * autoLogin read the same loginModel fields, so the inputs must not change between the code
 * request and registration.
 */
package com.garvador.mesmart.ui.login

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.ext.clearTop
import com.garvador.component.ext.newTask
import com.garvador.component.utils.coroutines.launchMainDelay
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.api.getErrorMessageForCode
import com.garvador.mesmart.enums.VerifyCodeType
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.user.LoginHttp
import com.garvador.mesmart.model.user.LoginModel
import com.garvador.mesmart.model.user.VerifyCode
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.uc.dialog.DialogVerification
import com.garvador.mesmart.utils.CryptoUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.InputValidator
import com.garvador.mesmart.utils.WarpIntent
import java.util.TimeZone

class RegisterVm : BaseVm() {
    val loginModel = LoginModel("")

    val hint = ObservableField("")
    // Text input class combined with the e-mail address variation
    val inputType = ObservableInt(33)

    val usernameError = ObservableField("")
    val passwordError = ObservableField("")

    val usernameErrorVisible = ObservableBoolean(false)
    val passwordErrorVisible = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)

    val resultLiveData = MutableLiveData<Event<String>>()

    init {
        initHint()
        bindAccountInputs()
    }

    /**
     * The hint text and input type both come from one InputValidator pair, so they replace the
     * default of 33 together.
     */
    private fun initHint() {
        val result = InputValidator.getUsernameInputHint()
        hint.set(result.first)
        inputType.set(result.second)
    }

    private fun bindAccountInputs() {
        // Both observers recompute submitEnabled from both fields, so it follows whichever field
        // changed last; for example, username "a" with an empty password leaves submit disabled.
        loginModel.username.bindPropertyChanged { _, _ ->
            val message = InputValidator.validateUsername(loginModel.username.get().toString())
            usernameErrorVisible.set(message.isNotBlank())
            usernameError.set(message)

            submitEnabled.set(loginModel.username.get().toString().isNotBlank() && loginModel.password.get().toString().isNotBlank())
        }

        loginModel.password.bindPropertyChanged { _, _ ->
            val message = InputValidator.validatePasswordLength(loginModel.password.get().toString())
            passwordErrorVisible.set(message.isNotBlank())
            passwordError.set(message)

            submitEnabled.set(loginModel.username.get().toString().isNotBlank() && loginModel.password.get().toString().isNotBlank())
        }
    }

    /**
     * The username and the SignUp type value are encrypted into one payload before the request. A
     * result code of "1" counts as success; with showCodeView false, a success emits nothing.
     */
    fun validUsername(username: String, showCodeView: Boolean = true) {
        val verify = VerifyCode(username, VerifyCodeType.SignUp.vale)
        val data = CryptoUtils.PasswordEncrypter.encryptVerifyCode(verify)
        launchUI {
            requestFlow {
                FlowApi.requestVerifyCode(data)
            }.collect {
                if ("1" == it.resultCode) {
                    if (showCodeView)
                        resultLiveData.value = Event(username)
                } else {
                    dialogToastWarning(message = getErrorMessageForCode(it.resultCode))
                }
            }
        }
    }

    var onRegister: View.OnClickListener = View.OnClickListener {
        // Only the visible error flags gate the request here; blank fields are left to
        // submitEnabled.
        if (!usernameErrorVisible.get() && !passwordErrorVisible.get()) {
            validUsername(loginModel.username.get().toString())
        }
    }

    /**
     * The password is encrypted and sent with the device's default time zone ID. On failure the
     * dialog stays open and shows its error instead of being dismissed.
     */
    fun register(code: String, dialog: DialogVerification) {
        val username = this.loginModel.username.get().toString()
        val password = CryptoUtils.PasswordEncrypter.encryptPassword(this.loginModel.password.get().toString())
        val timeZone = TimeZone.getDefault().id
        launchUI {
            requestFlow {
                FlowApi.register(username, password, code, timeZone)
            }.collect {
                if ("1" == it.resultCode) {
                    dialog.dismiss()
                    dialogToastSuccess()
                    autoLogin()
                } else {
                    dialog.showError()
                }
            }
        }
    }

    /**
     * Logs in with the plain password from loginModel, unlike register, which sends it encrypted.
     */
    private fun autoLogin() {
        val username = loginModel.username.get().toString()
        val password = loginModel.password.get().toString()
        launchUI {
            requestFlow {
                FlowApi.login(LoginHttp(username, password))
            }.collect {
                if ("1" == it.resultCode) {
                    // The plain password is set on the login result before it is handed to
                    // ProfileManager.logIn.
                    it.password = password
                    ProfileManager.logIn(it)
                    postIntent(Intent("START_MINA_SERVICE"))
                    // After a 2000 ms delay, MainActivity is requested with new-task and clear-top
                    // flags through warpIntentEvent.
                    launchMainDelay(2000L) {
                        val i =
                            Intent().newTask().clearTop()
                        warpIntentEvent.value = Event(WarpIntent(MainActivity::class.java, i))
                    }
                } else {
                    dialogToastWarning(message = getErrorMessageForCode(it.resultCode))
                }
            }
        }
    }
}
