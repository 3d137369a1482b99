/*
 * Data binding adapters that fill an ImageView from a resource id or a URL path, or give it a
 * gradient background built from a color string.
 */
package com.garvador.mesmart.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.garvador.component.ext.clear
import com.garvador.component.ext.loadResource
import com.garvador.component.ext.loadUrl
import com.garvador.mesmart.utils.ColorUtils

object ImageViewBinding {

    @BindingAdapter("glideSrc")
    @JvmStatic
    fun setGlideSrc(view: ImageView, resId: Int) {
        // -1 means no image, so the view is cleared instead of loading a resource.
        if (-1 == resId) {
            view.clear()
        } else {
            view.loadResource(resId)
        }
    }

    // 加载profileIcon图片
    @BindingAdapter("profileIconPath", "profileIconError")
    @JvmStatic
    fun setProfileIcon(view: ImageView, path: String, resId: Int) {
        // Both attributes must be set in the layout for this adapter to apply.
        view.loadUrl(path, resId)
    }

    // 设置rectangle的drawable
    @BindingAdapter("rectGradientDrawable")
    @JvmStatic
    fun setRectGradientDrawable(view: ImageView, color: String?){
        // A null, empty or whitespace-only color string removes the background instead of being
        // parsed.
        if(color.isNullOrBlank()){
            view.background = null
            return
        }else{
            val parseColor = ColorUtils.parseColor(color)
            view.background = ColorUtils.createGradientDrawable(parseColor, 0, view.context)
        }
    }
}
