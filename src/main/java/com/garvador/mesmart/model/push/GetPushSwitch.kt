/*
 * Gson fills pushStatus from the pushswitch JSON key of a result response.
 */
package com.garvador.mesmart.model.push

import com.google.gson.annotations.SerializedName
import com.garvador.mesmart.model.base.BaseResult

/**
 * 获取推送开关状态返回
 */
class GetPushSwitch : BaseResult() {
    @SerializedName("pushswitch")
    val pushStatus: String? = null
}
