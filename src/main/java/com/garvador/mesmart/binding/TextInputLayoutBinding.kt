/*
 * Maps the errorHint attribute onto TextInputLayout.error. setError has no binding annotation and
 * simply delegates to the same setter.
 */
package com.garvador.mesmart.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

object TextInputLayoutBinding {
    @BindingAdapter("errorHint")
    @JvmStatic
    fun setErrorHint(view: TextInputLayout, error: String) {
        view.error = error
    }

    @JvmStatic
    fun setError(view: TextInputLayout, error: String) = setErrorHint(view, error)
}
