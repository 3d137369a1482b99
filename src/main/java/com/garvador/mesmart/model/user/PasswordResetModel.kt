/*
 * Adds a bindable verification code to the login form, set from the constructor along with the
 * username.
 */
package com.garvador.mesmart.model.user

import androidx.databinding.ObservableField

class PasswordResetModel(username: String, code: String) : LoginModel(username) {
    var code = ObservableField<String>("")

    init {
        this.code.set(code)
    }

}
