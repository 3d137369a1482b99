package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garvador.mesmart.utils.DeviceUiHelper

/**
 * Icon of the device whose log is shown: selected while the device is triggered, faded while it
 * is disabled.
 */
class DeviceLogStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setDeviceType(deviceType: String?) {
        val res = DeviceUiHelper.getProductIcon(deviceType.orEmpty())
        if (res != -1) setImageResource(res)
    }

    fun setDeviceTrigger(trigger: Boolean) {
        isSelected = trigger
    }

    fun setDeviceEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.4f
    }
}
