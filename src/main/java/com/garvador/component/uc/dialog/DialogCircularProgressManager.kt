/*
 * Keeps at most one tracked progress dialog. show dismisses the previous dialog, then creates a
 * new one, and links its dismissal to cancelling the given job. Dialogs without a job or marked
 * non-cancelable get no listener, so their dismissal leaves the job running.
 */
package com.garvador.component.uc.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Job

object DialogCircularProgressManager {

    private var current: DialogCircularProgress? = null

    private fun attachDismissListener(dialogCircularProgress: DialogCircularProgress, job: Job?, cancelable: Boolean) {
        job?.let {
            if (cancelable) {
                dialogCircularProgress.setDismissListener { dialogInterface -> cancelJob(it, dialogInterface) }
            }
        }
    }

    private fun cancelJob(job: Job, dialogInterface: DialogInterface) {
        job.cancel()
    }

    fun dismissCurrent() {
        current?.stopAndDismiss()
        current = null
    }

    fun show(supportFragmentManager: FragmentManager, job: Job? = null, cancelable: Boolean = true,) {
        // Dismissing the previous dialog also cancels the job that dialog was linked to.
        dismissCurrent()
        com.garvador.component.uc.dialog.show(supportFragmentManager, cancelable)
            .also {
                attachDismissListener(it, job, cancelable)
                current = it
            }
    }
}
