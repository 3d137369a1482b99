/*
 * Enum of the three toast kinds that are passed to ToastDialogUtil.show.
 */
package com.garvador.mesmart.uc.dialog

enum class ToastType {
    SUCCESS,
    FAILURE,
    WARNING
}
