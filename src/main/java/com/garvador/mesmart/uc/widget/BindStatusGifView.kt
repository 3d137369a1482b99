package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.loadGif
import com.garvador.component.ext.loadResource

/**
 * Animation of the device search: animated while binding, then the result.
 */
class BindStatusGifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun updateStatus(bindStatus: BindStatus, isBind: Boolean) {
        when (bindStatus) {
            BindStatus.NA, BindStatus.AIRKISS, BindStatus.SERVER -> this.loadGif(R.drawable.ic_wifi_tip)
            BindStatus.FINISH -> this.loadResource(if (isBind) R.drawable.ic_dialog_success else R.drawable.ic_dialog_failure)
        }
    }
}
