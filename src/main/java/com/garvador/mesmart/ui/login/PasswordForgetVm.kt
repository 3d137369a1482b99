/*
 * Runs the forgotten-password step. Each edit of model.username is run through InputValidator: a
 * non-blank result is shown in formattedUsername and blocks Next, and any non-blank text enables
 * the button. Next sends an encrypted ForgetPwd code request, and success publishes
 * validatedUsername so the view can ask for the code. validCode then checks the entered code,
 * stores it in model and emits a pairEvent that opens PasswordResetActivity with model attached.
 */
package com.garvador.mesmart.ui.login

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.api.getErrorMessageForCode
import com.garvador.mesmart.enums.VerifyCodeType
import com.garvador.mesmart.model.user.PasswordResetModel
import com.garvador.mesmart.model.user.VerifyCode
import com.garvador.mesmart.uc.dialog.DialogVerification
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.CryptoUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.InputValidator
import com.garvador.mesmart.utils.WarpPair

internal class PasswordForgetVm : BaseVm() {

    // 下一步按钮交互
    val nextEnabled = ObservableBoolean()

    // 校验数据Model
    val model = PasswordResetModel("", "")

    // 用户名校验提示
    val formattedUsername = ObservableField("")

    // 用户名校验未通过
    val usernameFilled = ObservableBoolean()

    // 用户名输入区域名称
    val regionName = ObservableField("")

    // 用户信息输入区域代码
    val regionCode = ObservableInt(33)

    // 校验成功的用户名
    val validatedUsername = MutableLiveData<Event<String>>()

    /**
     * Region is loaded before the username observer is bound; both run once, when the ViewModel is
     * built.
     */
    init {
        loadRegion()
        setAccountError()
    }

    // 下一步
    var onNext: View.OnClickListener = View.OnClickListener {
        // 用户名校验未通过时不处理
        if (usernameFilled.get()) {
            // A non-blank validator message means the username failed, so no request is sent.
            return@OnClickListener
        }
        // 验证用户名
        validUsername("${model.username.get()}")
    }

    // 观察用户名
    private fun setAccountError() {
        // nextEnabled only tracks non-blank text, so Next can be pressed while usernameFilled is
        // true; onNext then ignores the press.
        bindPropertyChanged(model.username) { _, _ ->
            val validator = InputValidator.instance
            val username = validator.validateUsername("${model.username.get()}")
            usernameFilled.set(username.isNotBlank())
            formattedUsername.set(username)
            nextEnabled.set("${model.username.get()}".isNotBlank())
        }
    }

    // 加载地区信息
    private fun loadRegion() {
        // first is the display name, second replaces the default region code 33.
        val pair = InputValidator.instance.getUsernameInputHint()
        regionName.set(pair.first)
        regionCode.set(pair.second)
    }

    // 校验找回密码验证码
    fun validCode(username: String, code: String, dialog: DialogVerification) {
        launchUI {
            requestFlow { FlowApi.validatePasswordCode(username, code) }.collect {
                // Only result "1" counts as success; any other code keeps the dialog open and
                // shows its error.
                if ("1" == it.resultCode) {
                    dialog.dismiss()
                    // The code is stored before model is sent, so the reset screen gets both
                    // username and code.
                    model.code.set(code)
                    // The extra key is the model's simple class name, which PasswordResetActivity
                    // reads back with the same key.
                    pairEvent.value = Event(
                        WarpPair(
                            PasswordResetActivity::class.java,
                            PasswordResetModel::class.java.simpleName to model
                        )
                    )
                } else {
                    dialog.showError()
                }
            }
        }
    }

    // 验证用户名
    fun validUsername(username: String, showCodeView: Boolean = true) {
        // With showCodeView false a code is still requested, but validatedUsername is not emitted
        // again.
        val verifyCode = VerifyCode(username, VerifyCodeType.ForgetPwd.vale)
        val encryptParam = CryptoUtils.encryptVerifyCode(verifyCode)
        launchUI {
            requestFlow { FlowApi.requestVerifyCode(encryptParam) }.collect {
                if ("1" == it.resultCode) {
                    if (showCodeView) {
                        validatedUsername.value = Event(username)
                    }
                } else {
                    // Any non-"1" result is mapped to a message and shown as a warning.
                    dialogToastWarning(message = getErrorMessageForCode(it.resultCode))
                }
            }
        }
    }
}
