package com.garvador.mesmart.model.push

import com.garvador.mesmart.model.base.BaseResult

/**
 * 该类用于更新推送开关状态
 */
class UpdatePushSwitch  : BaseResult() {
}
