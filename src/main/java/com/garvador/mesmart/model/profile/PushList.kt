/*
 * Extends BaseResult with a nullable list of push records, initially null.
 */
package com.garvador.mesmart.model.profile

import com.garvador.mesmart.model.base.BaseResult

class PushList : BaseResult() {

    val list: List<PushDetail>? = null
}
