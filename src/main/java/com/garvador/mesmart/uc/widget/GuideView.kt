package com.garvador.mesmart.uc.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garvador.component.utils.DisplayUtils

/**
 * One page of the guide: a picture above its text.
 */
class GuideView(context: Context) : LinearLayout(context) {

    private val image = ImageView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        text.gravity = Gravity.CENTER
        text.textSize = 16f
        text.setPadding(0, DisplayUtils.dp2px(24), 0, 0)
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImageRes(@DrawableRes res: Int) {
        image.setImageResource(res)
    }

    fun setTextRes(@StringRes res: Int) {
        text.setText(res)
    }
}
