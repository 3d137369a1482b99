/*
 * Shows a frameless, content-sized dialog whose image view spins a multi-colored circular progress
 * drawable. onCreate reads the cancelable flag from the arguments, and onViewCreated blocks the
 * back key when needed and starts the drawable. stopAndDismiss stops the animation and dismisses,
 * or sets a pending flag that onStart honors once the dialog is visible. The listener given to
 * setDismissListener is forwarded from onDismiss.
 */
package com.garvador.component.uc.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.garvador.component.R
import com.garvador.component.uc.refresh.CircleImageView

class DialogCircularProgress : DialogFragment() {

    /**
     * getColors turns these ids into color ints that the drawable cycles through in order.
     */
    private val colorResIds: ArrayList<Int> = arrayListOf(R.color.colorRed, R.color.colorBlue, R.color.colorGreen, R.color.colorOrange)

    private var progressDrawable: CircularProgressDrawable? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Stays true until onCreate replaces it with the value from the arguments.
     */
    private var cancelable = true

    /**
     * Set when stopAndDismiss runs before the dialog is showing, and cleared in onStart.
     */
    private var dismissPending = false

    /**
     * Resolves each id through the given context, keeping list order, so four ids yield four
     * colors.
     */
    private fun getColors(context: Context): IntArray {
        val colors = IntArray(colorResIds.size)
        for (i in colorResIds.indices) {
            colors[i] = ContextCompat.getColor(context, colorResIds[i])
        }
        return colors
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        // Expects the arguments to hold a DialogCircularProgressData under its class's simple
        // name, as the top-level show sets them; the cast throws otherwise.
        cancelable = (arguments?.getSerializable(DialogCircularProgressData::class.java.simpleName) as DialogCircularProgressData).cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_circular_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let {
            // Outside touches never cancel, whatever cancelable is; only the back key follows the
            // flag.
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener { _, keyCode, _ ->
                //不可取消时拦截回退按钮事件
                keyCode == KeyEvent.KEYCODE_BACK && !cancelable
            }
            it.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        progressDrawable = CircularProgressDrawable(view.context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(*getColors(view.context))
        }
        requireView().findViewById<CircleImageView>(R.id.circleImageView).setImageDrawable(progressDrawable)
        progressDrawable?.start()
    }

    override fun onStart() {
        super.onStart()
        if (dismissPending) {
            // The flag is reset first so that later onStart calls do not dismiss again.
            dismissPending = false
            stopAndDismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, so a listener that cancels a job also fires when
        // stopAndDismiss dismisses.
        dismissListener?.onDismiss(dialog)
    }

    fun stopAndDismiss() {
        progressDrawable?.stop()
        // When the dialog is not showing yet, dismissal is deferred until onStart shows it.
        if (dialog?.isShowing == true) {
            dismiss()
        } else {
            dismissPending = true
        }
    }

    /**
     * Holds a single listener; a new call replaces the old one.
     */
    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        this.dismissListener = dismissListener
    }
}
