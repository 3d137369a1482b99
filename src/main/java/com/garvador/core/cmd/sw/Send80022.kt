package com.garvador.core.cmd.sw

import com.garvador.core.cmd.base.BaseDevice
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.constant.EpConst

/**
 * 描述: 网关-->前端
 */
class Send80022(
    deviceDetail: DeviceDetail,
    status: String
) : BaseDevice(deviceDetail) {

    //开关状态
    private val status: String? = status

    //设备类型
    private val eptype: String? = EpConst.SWITCH_CONTROL
}
