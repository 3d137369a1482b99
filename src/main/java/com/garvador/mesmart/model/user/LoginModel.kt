/*
 * Login form state with bindable username and password fields, serializable for passing between
 * screens.
 */
package com.garvador.mesmart.model.user

import androidx.databinding.ObservableField
import java.io.Serializable

open class LoginModel(username: String) : Serializable {
    var username = ObservableField<String>("")
    var password = ObservableField<String>("")


    /**
     * Fills in the given username and always starts with an empty password.
     */
    init {
        this.username.set(username)
        password.set("")
    }

}
