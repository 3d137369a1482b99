/*
 * Mutable push message record; text fields default to null, ids to 0L and isCheck to false.
 */
package com.garvador.mesmart.model.profile

class PushDetail {
    var termialNo: String? = null
    var deviceId: Long = 0L
    var lang: String? = null
    var termialType: String? = null
    var createdate: String? = null
    var userId: Long = 0L
    var messageId: Long = 0L
    var msgcontent: String? = null
    var isCheck: Boolean = false
    var senddate: String? = null
    var status: String? = null
    var updatedate: String? = null
}
