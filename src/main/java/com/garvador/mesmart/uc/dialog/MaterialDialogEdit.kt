package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.text.InputType
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input

/**
 * 文本输入弹窗，确认时把输入内容交给positiveListener
 */
class MaterialDialogEdit(private val context: Context) {
    @StringRes
    private var title = 0
    @StringRes
    private var hint: Int? = null
    private var text = ""
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var maxLength: Int? = null
    private var validator: ((String) -> String)? = null
    private var positiveListener: ((dialogEdit: MaterialDialogEdit, text: String) -> Unit)? = null

    fun setTitle(@StringRes title: Int) = also { this.title = title }

    fun setText(text: String) = also { this.text = text }

    fun setHint(@StringRes hint: Int) = also { this.hint = hint }

    fun setInputType(inputType: Int) = also { this.inputType = inputType }

    fun setMaxLength(maxLength: Int) = also { this.maxLength = maxLength }

    /**
     * The validator returns an error message, or a blank one when the text is accepted.
     */
    fun setValidator(validator: (String) -> String) = also { this.validator = validator }

    fun setPositiveListener(positiveListener: (dialogEdit: MaterialDialogEdit, text: String) -> Unit) =
        also { this.positiveListener = positiveListener }

    fun show() {
        MaterialDialog(context).show {
            title(title)
            input(hintRes = hint, prefill = text, inputType = inputType, maxLength = maxLength, waitForPositiveButton = false) { dialog, input ->
                val error = validator?.invoke(input.toString()).orEmpty()
                dialog.getInputField().error = error.ifBlank { null }
                if (error.isNotBlank()) dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
            }
            positiveButton(android.R.string.ok) {
                positiveListener?.invoke(this@MaterialDialogEdit, it.getInputField().text.toString())
            }
            negativeButton(android.R.string.cancel)
        }
    }
}
