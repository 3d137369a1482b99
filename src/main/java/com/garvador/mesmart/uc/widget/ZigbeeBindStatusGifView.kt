/*
 * Shows the current Zigbee bind state as an image, replacing the drawable each time setStatus is
 * called.
 */
package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.loadGif
import com.garvador.component.ext.loadResource

class ZigbeeBindStatusGifView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    /**
     * Only BINDING is loaded through loadGif; the other three states load a plain drawable. The
     * when covers every ZigbeeBindStatus value, so a new value needs a branch here.
     */
    fun setStatus(bindStatus: ZigbeeBindStatus) {
        when (bindStatus) {
            ZigbeeBindStatus.NA -> this.loadResource(R.drawable.ic_bind_zigbee_na)
            ZigbeeBindStatus.BINDING -> this.loadGif(R.drawable.ic_bind_zigbee_binding)
            ZigbeeBindStatus.SUCCESS -> this.loadResource(R.drawable.ic_bind_zigbee_success)
            ZigbeeBindStatus.FAILURE -> this.loadResource(R.drawable.ic_bind_zigbee_failure)
        }
    }
}
