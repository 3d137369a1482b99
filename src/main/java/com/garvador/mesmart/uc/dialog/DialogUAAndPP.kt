/*
 * Builds the custom view for a MaterialDialog that the user can't dismiss, with agree and disagree
 * buttons and a sentence that holds two tappable links. The init block inflates the layout, wires
 * the buttons to optional callbacks and styles two substrings of a resource sentence as blue links
 * that open WebviewActivity with a WebLink value. Callers set the callbacks, call showDialog to
 * wrap this view in a dialog, and later call dismissDialog.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.button.MaterialButton
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.ActivityStarter
import com.garvador.mesmart.enums.WebLink
import com.garvador.mesmart.ui.web.WebviewActivity

/**
 * 服务条款和隐私协议的弹窗
 */
class DialogUAAndPP(context: Context) : LinearLayout(context) {

    /**
     * Stays null until showDialog runs, so dismissDialog does nothing before that.
     */
    private var dialog: MaterialDialog? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_ua_and_pp, this)
        findViewById<AppCompatButton>(com.garvador.mesmart.R.id.btnDisagree).setOnClickListener(this::onDisagreeClicked)
        findViewById<MaterialButton>(com.garvador.mesmart.R.id.btnAgree).setOnClickListener(this::onAgreeClicked)

        val dialogLink = resources.getString(R.string.dialog_ua_and_pp_link)
        val dialogSUA = resources.getString(R.string.dialog_ua_link)
        val dialogSPP = resources.getString(R.string.dialog_pp_link)
        // indexOf finds each link text inside the full sentence, so both must appear in it word
        // for word. Only the first occurrence of each is styled.
        val dialogSUAIndex = dialogLink.indexOf(dialogSUA)
        val dialogSPPIndex = dialogLink.indexOf(dialogSPP)

        val text = SpannableStringBuilder(dialogLink)
        val colorBlue = ContextCompat.getColor(context, R.color.colorBlue)
        // Each range needs its own span instance, because setting the same span object again would
        // move it instead of copying it.
        val dialogSUASpan = ForegroundColorSpan(colorBlue)
        val dialogSPPSpan = ForegroundColorSpan(colorBlue)
        text.setSpan(dialogSUASpan, dialogSUAIndex, dialogSUAIndex + dialogSUA.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        text.setSpan(dialogSPPSpan, dialogSPPIndex, dialogSPPIndex + dialogSPP.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The clickable spans cover the same ranges as the color spans, so the blue text is
        // exactly the part that can be tapped.
        text.setSpan(ServiceTermLinkSpan(context), dialogSUAIndex, dialogSUAIndex + dialogSUA.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        text.setSpan(PrivacyPolicyLinkSpan(context), dialogSPPIndex, dialogSPPIndex + dialogSPP.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        findViewById<AppCompatTextView>(com.garvador.mesmart.R.id.tvUAAndPPLink).apply {
            // A transparent highlight hides the tap highlight. LinkMovementMethod is what sends
            // taps to the ClickableSpans; without it, the links would not respond.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            setText(text)
        }
    }

    private fun onDisagreeClicked(view: View) {
        onDisagreeClick?.invoke()
    }

    private fun onAgreeClicked(view: View) {
        onAgreeClick?.invoke()
    }

    /**
     * Taps on a button are ignored until its setter has been called.
     */
    private var onAgreeClick: (() -> Unit)? = null

    fun setOnAgreeClick(onAgreeClick: () -> Unit) {
        this.onAgreeClick = onAgreeClick
    }

    private var onDisagreeClick: (() -> Unit)? = null

    fun setOnDisagreeClick(onDisagreeClick: () -> Unit) {
        this.onDisagreeClick = onDisagreeClick
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Each call builds a new dialog and replaces the reference, so dismissDialog closes only the
     * latest one. Neither the back button nor a tap outside closes it.
     */
    fun showDialog() {
        dialog = MaterialDialog(context).customView(view = this).apply {
            cancelOnTouchOutside(false)
            cancelable(false)
        }.apply { show() }
    }

    /**
     * Opens WebviewActivity with WebLink.SERVICE_TERM under the key WebLink's simple class name.
     * updateDrawState only turns off the underline and skips the default link color, so the blue
     * comes from the ForegroundColorSpan.
     */
    class ServiceTermLinkSpan(private val context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            ActivityStarter.startActivity(context, WebviewActivity::class.java, WebLink::class.java.simpleName to WebLink.SERVICE_TERM)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

    /**
     * Works like ServiceTermLinkSpan, but passes WebLink.PRIVACY_POLICY.
     */
    class PrivacyPolicyLinkSpan(private val context: Context) : ClickableSpan() {

        override fun onClick(widget: View) {
            ActivityStarter.startActivity(context, WebviewActivity::class.java, WebLink::class.java.simpleName to WebLink.PRIVACY_POLICY)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

}
