/*
 * Fixed username with three observable password fields, each starting as an empty string.
 */
package com.garvador.mesmart.model.profile

import androidx.databinding.ObservableField

class PasswordModify(val username : String) {
    var oldPassword = ObservableField("")
    var newPassword = ObservableField("")
    var cfmPassword = ObservableField("")
}
