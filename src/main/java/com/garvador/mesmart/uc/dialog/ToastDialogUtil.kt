/*
 * Builds a DialogToast fragment and packs the type, cancel flag, message and content resource into
 * a serializable DialogToastData. The data is stored under the simple class name of
 * DialogToastData as its argument key, and the toast is then shown through the given
 * FragmentManager.
 */
package com.garvador.mesmart.uc.dialog

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.garvador.component.manager.AppManager

object ToastDialogUtil {
/**
 * Either message or content may be given; both pass into DialogToastData unchanged.
 */
fun show(fragmentManager: FragmentManager, type: ToastType, isCancel: Boolean, message: String = "", @StringRes content: Int? = null) {
    val dialogToast = DialogToast()
    val data = DialogToastData(type, isCancel, message, content)
    val bundle = Bundle().apply {
        putSerializable(DialogToastData::class.java.simpleName, data)
    }
    dialogToast.arguments = bundle
    // The fragment tag is the current activity's simple class name, or DialogToast's own name when
    // AppManager reports no activity.
    dialogToast.show(fragmentManager, AppManager.currentActivity()?.javaClass?.simpleName ?: DialogToast::class.java.simpleName)
}
}
