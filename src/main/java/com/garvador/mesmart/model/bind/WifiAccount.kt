/*
 * Keeps the Wi-Fi username and password in ObservableField wrappers for data binding, seeded from
 * the constructor arguments in init.
 */
package com.garvador.mesmart.model.bind

import androidx.databinding.ObservableField

class WifiAccount(
    wifiUsername: String,
    wifiPassword: String
) {
    var wifiUsername = ObservableField("")
    var wifiPassword = ObservableField("")

    init {
        this.wifiUsername.set(wifiUsername)
        this.wifiPassword.set(wifiPassword)
    }
}
