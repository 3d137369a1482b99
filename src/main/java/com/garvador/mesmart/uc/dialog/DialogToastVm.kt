/*
 * Turns the assigned DialogToastData into an icon and a message for data binding, then posts
 * dismissEvent from inside launchDelay in a UI coroutine. dialogToastData is lateinit and is read
 * in startViewModel, so it must be assigned before that runs.
 */
package com.garvador.mesmart.uc.dialog

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchDelay
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.Event

class DialogToastVm : BaseVm() {

    lateinit var dialogToastData: DialogToastData

    val iconRes = ObservableInt(-1)
    val message = ObservableField<String>("")
    val dismissEvent = MutableLiveData<Event<Unit>>()

    override fun startViewModel() {
        // Only WARNING shows the supplied message, and it prefers resMessage over strMessage.
        // SUCCESS and FAILURE always show fixed strings and ignore both message fields.
        val iconAndMessage = when (dialogToastData.type) {
            ToastType.SUCCESS -> R.drawable.ic_dialog_success to getResString(R.string.success)
            ToastType.WARNING -> R.drawable.ic_dialog_warming to
                    (dialogToastData.resMessage?.let { getResString(it) }
                        ?: dialogToastData.strMessage)
            ToastType.FAILURE -> R.drawable.ic_dialog_failure to getResString(R.string.failure)
        }
        iconRes.set(iconAndMessage.first)
        message.set(iconAndMessage.second)

        launchUI {
            launchDelay {
                dismissEvent.value = Event(Unit)
            }
        }
    }

}
