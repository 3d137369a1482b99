/*
 * Login response built on BaseResult, with profile fields, a token and a password, filled in by
 * deserialization.
 */
package com.garvador.mesmart.model.user

import com.garvador.mesmart.model.base.BaseResult

class Login : BaseResult() {

    /**
     * Stays -1 when the response carries no id.
     */
    var id: Long = -1L
    var username: String = ""
    var nickname: String = ""
    var mobilephone: String = ""
    var email: String = ""
    var imgPath: String = ""
    var tempshowtype: String = ""

    var token: String = ""
    var password: String = ""
}
