/*
 * Holds a toast's type, a navigation flag and its message, given as literal text or a string
 * resource id.
 */
package com.garvador.mesmart.uc.dialog

import androidx.annotation.StringRes
import java.io.Serializable

data class DialogToastData(
    val type: ToastType,
    val applyNavigation: Boolean,
    val strMessage: String = "",
    @StringRes val resMessage: Int? = null
) : Serializable
