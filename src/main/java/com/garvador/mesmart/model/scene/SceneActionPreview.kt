/*
 * Preview row for a scene action, built either from a name and an icon resource or from a device.
 * The device form takes its name and icon from DeviceUiHelper and keeps the DeviceDetail.
 */
package com.garvador.mesmart.model.scene

import android.view.View
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.utils.DeviceUiHelper

class SceneActionPreview {
    /**
     * The default 4 equals View.INVISIBLE; both constructors overwrite it.
     */
    var enabledVisibility = 4
    var actionRes = -1
    var actionName: String? = null

    var deviceDetail: DeviceDetail? = null

    constructor(isEnabled: Boolean, actionName: String, actionRes: Int) {
        this.actionName = actionName
        this.actionRes = actionRes
        // Inverted: an enabled action hides this view and a disabled one shows it.
        this.enabledVisibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
    }

    constructor(deviceDetail: DeviceDetail) {
        this.actionName = DeviceUiHelper.getDisplayName(deviceDetail)
        this.actionRes = DeviceUiHelper.getAccessoryIcon(deviceDetail)
        this.deviceDetail = deviceDetail
        this.enabledVisibility = View.INVISIBLE
    }
}
