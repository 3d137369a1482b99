/*
 * Shows a tip made of an image and a text message by inflating widget_tip into this LinearLayout
 * and finding both children by id. The constructor reads styled attributes, then applies them
 * through the public setters, which callers can also use later. The stored image width and height
 * are set on the image after every measure pass.
 */
package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.clear
import com.garvador.component.ext.hide
import com.garvador.component.ext.loadResource
import com.garvador.component.ext.show
import com.garvador.mesmart.R as MeSmartR

class TipView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_tip, this)

        // Attributes are read by position in the TipView styleable array (0 height, 1 image, 2
        // text, 3 and 4 visibility, 5 width), so changing the declared attributes can shift these
        // positions.
        val typedArray = context.obtainStyledAttributes(attrs, MeSmartR.styleable.TipView)
        val tipImage =
            typedArray.getResourceId(1, R.drawable.ic_empty_data)
        val tipText = typedArray.getResourceId(2, R.string.data_empty)
        val showImage = typedArray.getBoolean(3, true)
        val showText = typedArray.getBoolean(4, true)
        // A missing size attribute falls back to the tvWidthImage or tvHeightImage dimension.
        imageWidth = typedArray.getDimensionPixelSize(
            5,
            context.resources.getDimensionPixelSize(R.dimen.tvWidthImage)
        )
        imageHeight = typedArray.getDimensionPixelSize(
            0,
            context.resources.getDimensionPixelSize(R.dimen.tvHeightImage)
        )
        typedArray.recycle()

        setImageResource(tipImage)
        setTipText(tipText)
        setImageVisible(showImage)
        setTextVisible(showText)
    }

    /**
     * These initializers run before the secondary constructor body, so the sizes read there are
     * not reset to 0.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * 动态调整图片大小
     */
    fun setImageSize(tempWithImage: Int, tempHeightImage: Int) {
        // Only the layout params change, not imageWidth or imageHeight, so the next onMeasure
        // restores the stored size.
        val layoutParams =
            findViewById<ImageView>(MeSmartR.id.imgTip).layoutParams as ViewGroup.LayoutParams
        layoutParams.width = tempWithImage
        layoutParams.height = tempHeightImage
        findViewById<ImageView>(MeSmartR.id.imgTip).layoutParams = layoutParams
    }


    fun setImageResource(res: Int) {
        // -1 clears the image instead of loading a resource.
        if (-1 == res) {
            findViewById<ImageView>(MeSmartR.id.imgTip).clear()
        } else {
            findViewById<ImageView>(MeSmartR.id.imgTip).loadResource(res)
        }
    }

    fun setTipText(res: Int) {
        // -1 leaves the text empty instead of resolving a string.
        if (-1 == res) {
            findViewById<TextView>(MeSmartR.id.tvTip).text = ""
        } else {
            findViewById<TextView>(MeSmartR.id.tvTip).text = context.getString(res)
        }
    }

    fun setImageVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(MeSmartR.id.imgTip).show()
        } else {
            findViewById<ImageView>(MeSmartR.id.imgTip).hide()
        }
    }

    fun setTextVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(MeSmartR.id.tvTip).show()
        } else {
            findViewById<TextView>(MeSmartR.id.tvTip).hide()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The new params apply in a later layout pass, not in this measurement.
        setImageSize(imageWidth, imageHeight)
    }
}
