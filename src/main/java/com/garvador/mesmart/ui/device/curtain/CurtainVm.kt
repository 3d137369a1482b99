/*
 * Runs a curtain device screen: it reads the curtain's status from the device, keeps it in
 * observable fields that a data-bound layout shows, and sends open, close or pause commands.
 * Button clicks push the wanted status into a channel. startViewModel collects that channel and
 * hands each item to changeStatus, which sends a set-status command behind a dialog. On success,
 * changeStatus stores the result and calls updateVisibility. The private status string is shared
 * state: click handlers read it to skip repeated requests, and both replies write it.
 */
package com.garvador.mesmart.ui.device.curtain

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.throttleFirst
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.Recv80022
import com.garvador.core.cmd.sw.Recv80028
import com.garvador.core.cmd.sw.Send80022
import com.garvador.core.cmd.sw.Send80028
import com.garvador.core.enums.CurtainStatus
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.ui.device.task.DeviceTaskActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.coroutineContext

class CurtainVm : BaseDeviceVm() {

    val icon = ObservableInt(R.drawable.ic_device_detail_p020_close)
    val closeVisible = ObservableBoolean(true)
    val openVisible = ObservableBoolean(false)
    val pauseVisible = ObservableBoolean(false)
    var onOpenClick = View.OnClickListener { handleOpenClick(it) }
    var onPauseClick = View.OnClickListener { handlePauseClick(it) }
    var onCloseClick = View.OnClickListener { handleCloseClick(it) }
    var onTaskClick = View.OnClickListener { handleTaskClick(it) }
    /**
     * Holds a CurtainStatus value string, not the enum. It starts as CLOSE until the first status
     * query answers.
     */
    private val status = ObservableField(CurtainStatus.CLOSE.value)
    /**
     * Default capacity is rendezvous, so each send suspends in its own launchUI coroutine until
     * the collector in startViewModel takes the item.
     */
    private val statusChannel = Channel<CurtainStatus>()

    /**
     * Kept so a second startViewModel call cancels the earlier collector instead of leaving two
     * coroutines reading the channel.
     */
    private var statusCollector: Job? = null

    private fun changeStatus(status: CurtainStatus) {
        launchUI {
            var sendStatus = status.value
            // Pausing sends the current status to the device
            if (CurtainStatus.PAUSE == status) {
                sendStatus = "${this@CurtainVm.status.get()}"
            }
            val flow = launchFlowDialog {
                val request =
                    CommandFactory.buildSetStatus(Send80022(deviceDetail, sendStatus))
                val cmd = sendCommandAndAwait("CURTAIN_SWITCH", request)
                return@launchFlowDialog cmd
            }
            collectEx(flow) {
                // A failed or unsuccessful reply yields null, which leads to the failure toast
                // below.
                val resultCmd = it.takeIf { cmd -> cmd.isSuccess }?.let { cmd -> cmd.baseCmd as Recv80022 }
                resultCmd?.let {
                    // For a pause, the stored status becomes PAUSE no matter what the reply holds.
                    // Otherwise the device's reported status is stored.
                    this@CurtainVm.status.set(
                        if (CurtainStatus.PAUSE == status) {
                            CurtainStatus.PAUSE.value
                        } else {
                            resultCmd.status
                        }
                    )
                    updateVisibility()
                }
                if (resultCmd == null) {
                    dialogToastFailure()
                }
            }
        }
    }

    private fun handleCloseClick(view: View) {
        // A tap that matches the stored status sends nothing; for example, tapping close while
        // closed returns here.
        if (CurtainStatus.CLOSE.value == status.get()) {
            return
        }
        launchUI { statusChannel.send(CurtainStatus.CLOSE) }
    }

    private fun handleOpenClick(view: View) {
        if (CurtainStatus.OPEN.value == status.get()) {
            return
        }
        launchUI { statusChannel.send(CurtainStatus.OPEN) }
    }

    private fun handlePauseClick(view: View) {
        if (CurtainStatus.PAUSE.value == status.get()) {
            return
        }
        launchUI { statusChannel.send(CurtainStatus.PAUSE) }
    }

    private fun handleTaskClick(view: View) {
        // Opens the task screen and passes deviceDetail under the key "DeviceDetail", the class's
        // simple name.
        pairEvent.value = Event(
            WarpPair(
                DeviceTaskActivity::class.java,
                *arrayOf(DeviceDetail::class.java.simpleName to deviceDetail)
            )
        )
    }

    private fun syncDeviceStatus() {
        launchUI {
            // Unlike changeStatus, this query shows no dialog, and a failed reply leaves the
            // stored status unchanged without a toast.
            val flow = launchFlow {
                val cmd = sendCommandAndAwait(
                    "CURTAIN_STATUS",
                    CommandFactory.buildGetStatus(Send80028(deviceDetail))
                )
                return@launchFlow cmd
            }
            collectEx(flow) {
                val resultCmd = it.takeIf { cmd -> cmd.isSuccess }?.let { cmd -> cmd.baseCmd as Recv80028 }
                resultCmd?.let {
                    // Only OPEN and CLOSE are kept. Any other reported value, PAUSE included, is
                    // stored as CLOSE.
                    val s = when (resultCmd.status) {
                        CurtainStatus.OPEN.value -> {
                            CurtainStatus.OPEN.value
                        }
                        CurtainStatus.CLOSE.value -> {
                            CurtainStatus.CLOSE.value
                        }
                        else -> CurtainStatus.CLOSE.value
                    }
                    this@CurtainVm.status.set(s)
                    updateVisibility()
                }
            }
        }
    }

    private fun updateVisibility() {
        // In each matching branch, exactly one of the three flags ends up true. The PAUSE branch
        // keeps the previous icon, and an unmatched value changes nothing.
        val s = "${status.get()}"
        if (s == CurtainStatus.OPEN.value) {
            icon.set(R.drawable.ic_device_detail_p020_open)
            openVisible.set(true)
            closeVisible.set(false)
            pauseVisible.set(false)
        } else if (s == CurtainStatus.CLOSE.value) {
            icon.set(R.drawable.ic_device_detail_p020_close)
            openVisible.set(false)
            closeVisible.set(true)
            pauseVisible.set(false)
        } else if (s == CurtainStatus.PAUSE.value) {
            openVisible.set(false)
            closeVisible.set(false)
            pauseVisible.set(true)
        }
    }

    override fun startViewModel() {
        super.startViewModel()
        syncDeviceStatus()

        // Status requests are throttled so repeated clicks send one command per second
        launchUI {
            statusCollector?.cancel()
            // This is the Job of the enclosing launchUI coroutine, which stays alive because
            // collect never returns until it is cancelled.
            statusCollector = coroutineContext[Job]
            // throttleFirst passes the first item and drops any others that arrive within the
            // following 1000 ms.
            statusChannel.receiveAsFlow().throttleFirst(1000).collect {
                changeStatus(it)
            }
        }
    }
}
