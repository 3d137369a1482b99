/*
 * Result model whose optional list of log entries can be replaced only inside the class.
 */
package com.garvador.mesmart.model.device.log

import com.garvador.mesmart.model.base.BaseResult

/**
 * 日志查询
 */
class DeviceLog : BaseResult() {
    var epTypeValueList: List<DeviceLogData>? = null
        private set
}
