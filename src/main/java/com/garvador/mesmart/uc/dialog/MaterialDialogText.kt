/*
 * Shows a title, a message, and cancel and confirm buttons inside a MaterialDialog, using this
 * layout as its custom view. The setters return this for chaining, and show builds the dialog,
 * applies cancelable, and stores it so that dismiss works. A button click runs the matching
 * listener and then closes the dialog if autoDismissEnabled is true.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.R as MesmartR

class MaterialDialogText(context: Context) : LinearLayout(context) {
    private var positiveListener: ((dialogText: MaterialDialogText) -> Unit)? = null
    private var negativeListener: ((dialogText: MaterialDialogText) -> Unit)? = null
    private var dialog: MaterialDialog? = null
    var autoDismissEnabled = true
    /**
     * Whether back or a tap outside closes the dialog; read when it is shown.
     */
    var cancelable = true

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.material_dialog_text, this@MaterialDialogText, true)
        }
        findViewById<AppCompatButton>(MesmartR.id.btnCancel).setOnClickListener {
            onButtonClick(it as Button)
        }
        findViewById<AppCompatButton>(MesmartR.id.btnConfirm).setOnClickListener {
            onButtonClick(it as Button)
        }
    }

    /**
     * Tells the buttons apart by comparing the clicked view with the views found by id; a button
     * matching neither still reaches the dismiss step.
     */
    private fun onButtonClick(which: Button) {
        when {
            which == findViewById<AppCompatButton>(MesmartR.id.btnCancel) -> {
                negativeListener?.invoke(this)
            }
            which == findViewById<AppCompatButton>(MesmartR.id.btnConfirm) -> {
                positiveListener?.invoke(this)
            }
        }

        if (autoDismissEnabled) {
            dismiss()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setMessage(@StringRes messageRes: Int): MaterialDialogText {
        // Resolves the resource and delegates, so both overloads set the same TextView.
        return setMessage(context.getString(messageRes))
    }

    fun setMessage(message: String): MaterialDialogText {
        findViewById<TextView>(MesmartR.id.tvMessage).apply {
            text = message
        }
        return this
    }

    fun setCancelButtonVisible(visible: Boolean) = this.also {
        findViewById<AppCompatButton>(MesmartR.id.btnCancel).apply {
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
            visibility = if (visible) VISIBLE else INVISIBLE
        }
    }

    fun setPositiveListener(positiveListener: (dialogText: MaterialDialogText) -> Unit) = this.also {
        this.positiveListener = positiveListener
    }

    fun show() {
        // The local val shadows the field and is assigned to it only after the dialog has been
        // shown.
        val dialog = MaterialDialog(context).customView(view = this, noVerticalPadding = true).apply {
            // cancelable also controls outside taps, so setting it to false blocks both back and
            // touch-outside dismissal.
            cancelOnTouchOutside(this@MaterialDialogText.cancelable)
            cancelable(this@MaterialDialogText.cancelable)
            show()
        }
        this.dialog = dialog
    }

    fun setTitle(@StringRes titleRes: Int): MaterialDialogText {
        return setTitle(context.getString(titleRes))
    }

    fun setTitle(title: String): MaterialDialogText {
        findViewById<TextView>(MesmartR.id.tvTitle).apply {
            text = title
        }
        return this
    }
}
