package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Battery level of a device, shown as text.
 */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setBatteryText(value: String?) {
        text = value
    }
}
