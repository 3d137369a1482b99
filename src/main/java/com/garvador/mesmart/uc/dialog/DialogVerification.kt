package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.text.InputType
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.palmwifi.mesmart_app.R

/**
 * 验证码弹窗：提交、重新发送、取消都不关闭弹窗，由调用方在结果出来后关闭或调用showError
 */
class DialogVerification(private val context: Context) {
    private var username = ""
    private var message = ""
    private var dialog: MaterialDialog? = null
    private var onCodeSubmit: ((code: String) -> Unit)? = null
    private var onResend: ((username: String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    /**
     * The code went to the e-mail address (US) or the phone number (CN) the user typed.
     */
    fun setup(username: String, isUs: Boolean) {
        this.username = username
        message = context.getString(if (isUs) R.string.verify_code_sent_email else R.string.verify_code_sent_phone, username)
    }

    fun setOnCodeSubmit(onCodeSubmit: (code: String) -> Unit) {
        this.onCodeSubmit = onCodeSubmit
    }

    fun setOnResend(onResend: (username: String) -> Unit) {
        this.onResend = onResend
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    fun show() {
        dialog = MaterialDialog(context).show {
            title(R.string.verify_code_title)
            message(text = message)
            input(inputType = InputType.TYPE_CLASS_NUMBER, waitForPositiveButton = false)
            noAutoDismiss()
            cancelable(false)
            positiveButton(android.R.string.ok) { onCodeSubmit?.invoke(it.getInputField().text.toString()) }
            negativeButton(android.R.string.cancel) { onCancel?.invoke() }
            neutralButton(R.string.verify_code_resend) { onResend?.invoke(username) }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun showError() {
        dialog?.getInputField()?.error = context.getString(R.string.code_1003)
    }
}
