/*
 * Builds a DialogCircularProgress, stores the cancelable flag in its arguments, and shows it
 * tagged with the class's simple name.
 */
package com.garvador.component.uc.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

fun show(
    supportFragmentManager: FragmentManager,
    cancelable: Boolean,
): DialogCircularProgress {
    return DialogCircularProgress().apply {
        DialogCircularProgressData(cancelable)
            .let { build ->
                Bundle().let { bundle ->
                    bundle.putSerializable(DialogCircularProgressData::class.java.simpleName, build)
                    arguments = bundle
                }
            }
        // DialogFragment.show only commits a transaction, so the dialog may not be visible yet,
        // which is why stopAndDismiss can defer.
        show(supportFragmentManager, DialogCircularProgress::class.java.simpleName)
    }
}
