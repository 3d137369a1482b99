/*
 * Login request body whose values are mostly computed when the object is created.
 */
package com.garvador.mesmart.model.user

import com.garvador.component.utils.NetUtils
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.CryptoUtils

class LoginHttp(val username: String, password: String) {

    /**
     * The password is stored only after going through CryptoUtils.encrypt.
     */
    val password = CryptoUtils.encrypt(password)
    val platform = "android"
    /**
     * Network status, ProfileManager uuid and app version are read once, when the request is
     * built.
     */
    val netState = NetUtils.getNetStatus().name
    val suffix = ProfileManager.getInstance().uuid.toString()
    val version = ApkInstaller.getVersion()
    val appKey = "YOUR_APP_KEY"
}
