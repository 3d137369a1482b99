/*
 * Response with only a nullable result code and description.
 */
package com.garvador.mesmart.model.base

import java.io.Serializable

open class BaseResult : Serializable {

    var resultCode: String? = null

    var resultDesc: String? = null
}
