/*
 * Holds a snapshot of one device's address, type, subclass, display name and icon, plus a bindable
 * flag for whether a scene push goes to that device (on by default).
 */
package com.garvador.mesmart.model.scene

import androidx.databinding.ObservableBoolean
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.utils.DeviceUiHelper
import java.io.Serializable

class ScenePushPreview(deviceDetail: DeviceDetail) : Serializable {

    /**
     * 设备短地址
     */
    val shortAddress = deviceDetail.shortAddress

    /**
     * 设备类型
     */
    val deviceType = deviceDetail.deviceType

    val deviceSubClass = deviceDetail.deviceSubClass

    /**
     * Uses the device's own name when it is set, otherwise falls back to a name built by
     * DeviceUiHelper from the whole detail.
     */
    var name = deviceDetail.deviceName ?: DeviceUiHelper.getDeviceName(deviceDetail)

    /**
     * 是否推送
     */
    var isPush = ObservableBoolean(true)
    var res = DeviceUiHelper.getIconResource(deviceDetail)
}
