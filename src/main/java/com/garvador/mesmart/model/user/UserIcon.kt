/*
 * Result built on BaseResult whose string data can be set only inside this class.
 */
package com.garvador.mesmart.model.user

import com.garvador.mesmart.model.base.BaseResult

class UserIcon : BaseResult() {
    var data: String? = null
        private set
}
