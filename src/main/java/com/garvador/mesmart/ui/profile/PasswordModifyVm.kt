/*
 * Backs the change-password form by watching the three password fields of passwordModify,
 * validating each on every change, and publishing error texts and flags for data binding. Every
 * listener ends by recomputing canSubmit, so the button state always follows the latest edit. On
 * click, the old and new passwords are encrypted and sent with the username as a flow request. A
 * result code of "1" shows a success toast, saves the new password and closes the screen after a
 * delay; any other code shows a warning mapped from that code.
 */
package com.garvador.mesmart.ui.profile

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.api.getErrorMessageForCode
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.profile.PasswordModify
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.CryptoUtils
import com.garvador.mesmart.utils.InputValidator
import kotlinx.coroutines.flow.collect

class PasswordModifyVm : BaseVm() {
    /**
     * The string template turns a null username into the text "null" rather than passing null on.
     */
    val passwordModify = PasswordModify("${ProfileManager.instance.getUsername()}")
    /**
     * Each *Filled flag is true while its validator returned a non-blank message, meaning the
     * field currently has an error; all three start false.
     */
    val oldPasswordFilled = ObservableBoolean(false)
    val newPasswordFilled = ObservableBoolean(false)
    val cfmPasswordFilled = ObservableBoolean(false)
    val oldPasswordError = ObservableField("")
    val newPasswordError = ObservableField("")
    val cfmPasswordError = ObservableField("")
    val canSubmit = ObservableBoolean(false)

    init {
        // Listeners are registered once here, and canSubmit stays false until all three fields are
        // filled without errors.
        setPasswordError()
    }

    private fun isInputValid(): Boolean
        = !oldPasswordFilled.get()
            && !newPasswordFilled.get()
            && !cfmPasswordFilled.get()
            && "${passwordModify.oldPassword.get()}".isNotBlank()
            && "${passwordModify.newPassword.get()}".isNotBlank()
            && "${passwordModify.cfmPassword.get()}".isNotBlank()

    private fun setPasswordError() {
        with(passwordModify) {
            oldPassword.bindPropertyChanged { _, _ ->
                val error = InputValidator.instance.validatePasswordLength("${oldPassword.get()}")
                // A blank validator result clears the flag, and any message sets it.
                oldPasswordFilled.set(!error.isBlank())
                oldPasswordError.set(error)
                // canSubmit is true only while none of the three flags is set and all three fields
                // are filled, so any field with an error or left empty disables submission.
                canSubmit.set(isInputValid())
            }
            newPassword.bindPropertyChanged { _, _ ->
                val lengthError = InputValidator.instance.validatePasswordLength("${newPassword.get()}")
                newPasswordFilled.set(!lengthError.isBlank())
                newPasswordError.set(lengthError)
                // The confirmation is checked again only once it has content, so typing the new
                // password first shows no mismatch on an empty confirmation field.
                if ("${cfmPassword.get()}".isNotBlank()) {
                    val error = InputValidator.instance.validateConfirmPassword("${newPassword.get()}", "${cfmPassword.get()}")
                    cfmPasswordFilled.set(!error.isBlank())
                    cfmPasswordError.set(error)
                }
                canSubmit.set(isInputValid())
            }
            cfmPassword.bindPropertyChanged { _, _ ->
                val error = InputValidator.instance.validateConfirmPassword("${newPassword.get()}", "${cfmPassword.get()}")
                cfmPasswordFilled.set(!error.isBlank())
                cfmPasswordError.set(error)
                canSubmit.set(isInputValid())
            }
        }
    }

    var onDownClick: View.OnClickListener = View.OnClickListener {
        // Both values are read and encrypted when the click happens, before the coroutine starts.
        val oldPassword = CryptoUtils.instance.encrypt("${passwordModify.oldPassword.get()}")
        val newPassword = CryptoUtils.instance.encrypt("${passwordModify.newPassword.get()}")
        launchUI {
            requestFlow { FlowApi.updatePassword(passwordModify.username, oldPassword, newPassword) }.collect { resp ->
                // result code "1" marks a successful change
                if ("1" == resp.resultCode) {
                    dialogToastSuccess()
                    // The text stored here is read from the field as typed, not the encrypted
                    // value that was sent.
                    ProfileManager.instance.savePassword("${passwordModify.newPassword.get()}")
                    finishTopActivityDelay()
                } else {
                    val hint = getErrorMessageForCode(resp.resultCode)
                    dialogToastWarning(message = hint)
                }
            }
        }
    }
}
