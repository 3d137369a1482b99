/*
 * BaseResult subclass with string download URL, opt, force flag and file size, plus a nullable
 * version with a private setter.
 */
package com.garvador.mesmart.model.device

import com.garvador.mesmart.model.base.BaseResult

class UpdateInfo(
    val downloadUrl: String,
    val opt: String,
    val forceFlag: String,
    val filesize: String
) : BaseResult() {
    var version: String? = null
        private set
}
