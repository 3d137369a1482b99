/*
 * Profile fields built on BaseResult, each null when the source leaves it out.
 */
package com.garvador.mesmart.model.user

import com.garvador.mesmart.model.base.BaseResult

class UserInfo : BaseResult() {
    var nickname: String? = null
    var email: String? = null
    var mobilephone: String? = null
    var imgPath: String? = null
    var tempshowtype: String? = null
}
