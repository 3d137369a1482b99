package com.garvador.component.uc.refresh

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view on a white disc, the background a refresh spinner is drawn on.
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        // ShapeDrawable has no intrinsic size, so the oval fills the view's bounds; a view that is
        // not square gets an ellipse.
        background = ShapeDrawable(OvalShape()).apply { paint.color = Color.WHITE }
    }
}
