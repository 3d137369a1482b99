/*
 * Generic response with a nullable code, description and payload.
 */
package com.garvador.mesmart.model.base

import java.io.Serializable

open class BaseResp<T> : Serializable {

    var resultCode: String? = null

    var resultDesc: String? = null

    var data: T? = null
}
