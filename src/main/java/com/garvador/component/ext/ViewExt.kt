/*
 * Small View helpers: visibility toggles under two sets of names, and Glide loads into an
 * ImageView from a resource, a GIF resource or a path.
 */
package com.garvador.component.ext

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

/**
 * hide sets GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.hide() = gone()

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun ImageView.loadResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

fun ImageView.loadRes(@DrawableRes resId: Int) = loadResource(resId)

fun ImageView.loadGif(@DrawableRes resId: Int) {
    Glide.with(this).asGif().load(resId).into(this)
}

/**
 * errorRes, when given, is shown if the image at path cannot be loaded.
 */
fun ImageView.loadUrl(path: String, @DrawableRes errorRes: Int?) {
    // run chooses the builder: with errorRes set, error is added; with null, the builder is used
    // unchanged.
    Glide.with(this).load(path).run { if (errorRes != null) error(errorRes) else this }.into(this)
}

fun ImageView.clear() {
    Glide.with(this).clear(this)
}
