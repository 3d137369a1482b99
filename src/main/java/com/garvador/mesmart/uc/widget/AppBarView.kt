package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.DisplayUtils

/**
 * Title bar: a back button, the title and a menu button that shows only when made visible.
 */
class AppBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val backImage = ImageView(context)
    private val titleText = TextView(context)
    private val menuImage = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = DisplayUtils.dp2px(56)
        val padding = DisplayUtils.dp2px(16)
        backImage.setPadding(padding, padding, padding, padding)
        backImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        titleText.textSize = 18f
        titleText.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        menuImage.setPadding(padding, padding, padding, padding)
        menuImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material)
        menuImage.visibility = View.GONE
        addView(backImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(menuImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitleText(title: String?) {
        titleText.text = title
    }

    fun setMenuVisible(visible: Boolean) {
        menuImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Setting a menu listener shows the menu button.
     */
    fun setOnMenuClickListener(listener: (() -> Unit)?) {
        menuImage.setOnClickListener(listener?.let { { _: View -> it() } })
        if (listener != null) setMenuVisible(true)
    }

    fun setOnNavigationClickListener(listener: (() -> Unit)?) {
        backImage.setOnClickListener(listener?.let { { _: View -> it() } })
    }

    // The names the screens set the back listener under.
    fun setOnBackClickListener(listener: () -> Unit) = setOnNavigationClickListener(listener)
    fun setOnBackClick(listener: () -> Unit) = setOnNavigationClickListener(listener)
}
