package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.palmwifi.mesmart_app.R

/**
 * Hint under the device search: what is going on, then the result.
 */
class BindStatusTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun updateStatus(bindStatus: BindStatus, isBind: Boolean) {
        setText(
            when (bindStatus) {
                BindStatus.NA -> R.string.empty
                BindStatus.AIRKISS, BindStatus.SERVER -> R.string.bind_take_time
                BindStatus.FINISH -> if (isBind) R.string.bind_success else R.string.failure
            }
        )
    }
}
