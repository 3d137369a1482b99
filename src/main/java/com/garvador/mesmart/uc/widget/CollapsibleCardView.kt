package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.DisplayUtils

/**
 * Card with a title that shows or hides the description below it when tapped; the description
 * starts hidden.
 */
class CollapsibleCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    private val titleText = TextView(context)
    private val descriptionText = TextView(context)

    init {
        val padding = DisplayUtils.dp2px(16)
        titleText.setPadding(padding, padding, padding, padding)
        titleText.textSize = 16f
        titleText.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        descriptionText.setPadding(padding, 0, padding, padding)
        descriptionText.setTextColor(ContextCompat.getColor(context, R.color.colorTitleLight))
        descriptionText.visibility = View.GONE
        titleText.setOnClickListener {
            descriptionText.visibility = if (descriptionText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleText)
            addView(descriptionText)
        })
    }

    fun setTitleText(title: String?) {
        titleText.text = title
    }

    fun setDescriptionText(description: String?) {
        descriptionText.text = description
    }
}
