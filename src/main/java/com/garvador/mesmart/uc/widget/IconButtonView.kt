/*
 * A compound button that inflates a layout holding a main icon, a title, a message and a secondary
 * image, and sets them up from XML attributes at construction. The init block reads the styled
 * attributes, then applies the title, the message and its line limit, and the main icon. Setters
 * change the texts and the secondary image afterwards. The secondary image's square size is kept
 * in subIconSize and copied into its layout params on every measure pass.
 */
package com.garvador.mesmart.uc.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.clear
import com.garvador.component.ext.hide
import com.garvador.component.ext.loadUrl
import com.garvador.mesmart.R.styleable

/**
 * 带图标的按钮
 */
class IconButtonView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    /**
     * Side length in pixels for imgSub. It defaults to the sizeSubIcon dimension and is read only
     * in onMeasure.
     */
    var subIconSize:Int = 0

    private val imgIcon by lazy { findViewById<ImageView>(R.id.imgIcon) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val imgSub by lazy { findViewById<ImageView>(R.id.imgSub) }
    private val tvMessage by lazy { findViewById<TextView>(R.id.tvMessage) }

    init {
        // Inflation has to come before any lazy view below is touched, because each lookup runs on
        // first access and searches this view's children.
        LayoutInflater.from(context).inflate(R.layout.widget_icon_button, this)
        context.obtainStyledAttributes(attributeSet, styleable.IconButtonView).run {

            val title = getString(4)
            val message = getString(3)
            // The default of -1 marks a missing icon attribute, which the check further down uses
            // to hide imgIcon.
            val icon = getResourceId(2, -1)
            subIconSize = getDimensionPixelSize(1, context.resources.getDimensionPixelSize(R.dimen.sizeSubIcon))
            val showIcon = getBoolean(5, true)
            val maxLine = getInt(0, 1)
            // Every value needed is already in a local, so the TypedArray is recycled before the
            // views are updated.
            recycle()

            setBackgroundResource(R.drawable.selector_background_common)

            title?.let {
                setTitle(it)
            }

            message?.let {
                setMessage(it)
            }

            tvMessage.maxLines = maxLine

            // The icon is hidden when the attribute turns it off or when no resource was given.
            if (!showIcon || -1 == icon) {
                imgIcon.hide()
            } else {
                imgIcon.setImageResource(icon)
            }

        }
    }

    fun setTitle(message: String) {
        tvTitle.text = message
    }

    fun setMessage(message: String) {
        tvMessage.text = message
    }

    fun setSubDrawable(drawable: Drawable?) {

        // A non-null drawable becomes imgSub's background, not its image source. Null goes to
        // clear instead.
        drawable?.let {
            imgSub.background = it
        } ?: let {
            imgSub.clear()
        }

    }

    fun loadSubImage(path:String, errorSrc:Int?) {

        imgSub.loadUrl(path, errorSrc)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        (imgSub.layoutParams as LayoutParams).run {
            width = subIconSize
            height = subIconSize
            imgSub.layoutParams = this
        }

    }

}
