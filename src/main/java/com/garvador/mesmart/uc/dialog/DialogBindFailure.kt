/*
 * Shows a bind-failure message as a modal dialog with close, retry, reset and FAQ buttons. The
 * layout is inflated into this view, and each button calls whichever callback the matching setter
 * stored. Callbacks are read at click time, so setters may be called before or after show().
 * Clicks do not close the dialog themselves, so a callback must call dismiss().
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R
import android.view.View

class DialogBindFailure(context: Context) : LinearLayout(context) {

    /**
     * Null until its setter is called, and a click with no callback set does nothing.
     */
    private var closeListener: (() -> Unit)? = null
    private var resetListener: (() -> Unit)? = null
    private var retryListener: (() -> Unit)? = null
    private var faqListener: (() -> Unit)? = null

    private var dialog: MaterialDialog? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_bind_failure, this)

        findViewById<View>(R.id.imgClose).setOnClickListener { closeListener?.invoke() }
        findViewById<View>(R.id.btnRetry).setOnClickListener { retryListener?.invoke() }
        findViewById<View>(R.id.btnReset).setOnClickListener { resetListener?.invoke() }
        findViewById<View>(R.id.btnFaq).setOnClickListener{ faqListener?.invoke() }
    }

    fun setOnCloseClickListener(onCloseClick: () -> Unit) {
        closeListener = onCloseClick
    }

    fun setOnRetryClickListener(onRetryClick: () -> Unit) {
        retryListener = onRetryClick
    }

    fun setOnResetClickListener(onResetClick: () -> Unit) {
        resetListener = onResetClick
    }

    fun setOnFaqClickListener(onFaqClick: () -> Unit) {
        faqListener = onFaqClick
    }

    /**
     * The dialog cannot be cancelled by back press or by touching outside, so only dismiss()
     * closes it.
     */
    fun show() {
        dialog = MaterialDialog(context).customView(
            view = this,
            horizontalPadding = false,
            noVerticalPadding = false,
        ).apply {
            cancelOnTouchOutside(false)
            cancelable(false)
        }.apply {
            show()
        }
    }

    /**
     * Closes only the dialog created by the most recent show(), and does nothing if show() was
     * never called.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
