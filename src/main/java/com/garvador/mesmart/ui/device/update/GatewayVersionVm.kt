/*
 * Runs a gateway firmware update screen. A click asks the server whether an update exists, and
 * UpdateInfoCollector sends command 60003 when one does. UpdateListener then follows the gateway
 * replies in order: 60003 starts 60004 polling, 60004 leads to 60005, and 60005 starts a
 * 180-second timer. Success comes either from that timer or from a 30123 gateway reply. Observable
 * fields pass progress, status, version text and button state to the bound view, while retryCount
 * and totalSize are shared between the listener and the collector.
 */
package com.garvador.mesmart.ui.device.update

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchDefaultDelay
import com.garvador.component.utils.coroutines.launchMain
import com.garvador.component.utils.coroutines.launchSchedule
import com.garvador.core.ClientInterface
import com.garvador.core.ClientManager
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.base.BaseRecv
import com.garvador.core.cmd.device.Recv30123
import com.garvador.core.cmd.device.Send30123
import com.garvador.core.cmd.gateway.Recv60004
import com.garvador.core.cmd.gateway.Send60004
import com.garvador.core.cmd.gateway.Send60005
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.event.GatewayVersionEvent
import com.garvador.mesmart.uc.widget.GatewayUpdateStatus
import com.garvador.mesmart.ui.base.BaseDeviceVm
import org.greenrobot.eventbus.EventBus

class GatewayVersionVm : BaseDeviceVm() {

    val progress = ObservableInt(0)
    val loading = ObservableBoolean(false)
    val status = ObservableField(GatewayUpdateStatus.NA)
    val versionText = ObservableField("")
    val enabled = ObservableBoolean(true)

    /**
     * Counts 60004 replies in a row that had no size, and is reset to zero by an accepted 60003 or
     * by any reply that carries a size.
     */
    private var retryCount = 0
    /**
     * Set by UpdateInfoCollector from the file size before 60003 is sent, then used as the divisor
     * for each 60004 cursize.
     */
    internal var totalSize = 0

    /**
     * Kept in a var so that setOnCheckUpdateClick can replace the default handler.
     */
    private var onCheckUpdateClick: View.OnClickListener =
        View.OnClickListener { onClickCheckUpdate(it) }

    fun getOnCheckUpdateClick(): View.OnClickListener = onCheckUpdateClick
    fun setOnCheckUpdateClick(value: View.OnClickListener) {
        onCheckUpdateClick = value
    }

    init {
        pushEnabled = false
        updateCheckEnabled = false
        epEnabled = false
        // The listener is keyed by GATEWAY_UPDATING, and onCleared unregisters that same key.
        ClientInterface.register(
            "GATEWAY_UPDATING",
            UpdateListener()
        )
    }

    private fun onClickCheckUpdate(view: View) {
        // Resets status so the view leaves the finished state before a new check.
        status.set(GatewayUpdateStatus.NA)
        launchUI {
            // Each UpdateInfo from the check flow goes to UpdateInfoCollector, which either starts
            // the update or shows a warning.
            launchFlowDialog {
                FlowApi.checkGatewayUpdate(deviceDetail.gatewayVersion.toString())
            }.collect(UpdateInfoCollector(this@GatewayVersionVm))
        }
    }

    /**
     * Install progress is timed rather than reported: tick 90 gives 90*100/180 = 50 percent, and
     * completion calls onUpdateSuccess with null.
     */
    private fun startUpdatingJob() {
        launchUI {
            // Counts up to 180 ticks of 1000 ms, then treats the update as done
            launchSchedule(
                count = 180L,
                period = 1000L,
                next = {
                    val num = it.toInt() * 100 / 180
                    progress.set(num)
                },
                complete = {
                    onUpdateSuccess(null)
                },
            )
        }
    }

    /**
     * Re-enables the button and marks the status FINISH, so both download and install failures end
     * in the same state.
     */
    private fun onUpdateFailureVm() {
        enabled.set(true)
        loading.set(false)
        status.set(GatewayUpdateStatus.FINISH)
        launchUI {
            launchMain {
                dialogToastFailure()
            }
        }
    }

    private fun onUpdateSuccess(version: String?) {
        enabled.set(true)
        loading.set(true)
        status.set(GatewayUpdateStatus.FINISH)
        DeviceManager.getInstanceLazy().reset()
        // A null or blank version skips the text update and GatewayVersionEvent, but the preview
        // refresh is still posted, so the timer path (null) never changes versionText.
        version?.ifBlank {
            null
        }?.let {
            versionText.set(it)
            EventBus.getDefault().post(GatewayVersionEvent(it))
        }
        EventBus.getDefault().post(DevicePreviewRefreshEvent())
        launchUI {
            launchMain {
                dialogToastSuccess()
            }
            // The top activity is closed after a delay once the success toast has been launched.
            finishTopActivityDelay()
        }
    }

    override fun initialize() {
        super.initialize()
        // Fills the system_version resource format with the stored gateway version.
        versionText.set(
            String.format(
                getResString(R.string.system_version),
                deviceDetail.gatewayVersion
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("GATEWAY_UPDATING")
    }

    inner class UpdateListener : RequestCallback {

        override fun onSuccess(base: Base, cmd: String) {
            when (cmd) {
                "60003" -> {
                    base as BaseRecv
                    // Result code "1" starts the download state and the first 60004 poll; any
                    // other code fails.
                    if ("1" == base.resultCode) {
                        enabled.set(false)
                        progress.set(0)
                        loading.set(false)
                        status.set(GatewayUpdateStatus.DOWNLOADING)
                        retryCount = 0
                        ClientManager.getInstanceLazy()
                            .sendToServer(CommandFactory.build60004(Send60004()))
                    } else {
                        onUpdateFailureVm()
                    }
                }
                "60004" -> {
                    base as Recv60004
                    // This local value shadows the status field, so this branch changes the field
                    // only through onUpdateFailureVm.
                    val status = base.status

                    when {
                        "2" == status -> {
                            ClientManager.getInstanceLazy()
                                .sendToServer(CommandFactory.build60005(Send60005()))
                        }
                        "0" == status -> {
                            onUpdateFailureVm()
                        }
                        else -> {
                            // A reply without a size counts as a failed poll
                            base.cursize?.takeIf { it.isNotEmpty() }?.let {
                                retryCount = 0
                                // Example: cursize 512000 with totalSize 1024000 gives 50, because
                                // multiplying before dividing keeps the integer result exact.
                                progress.set(it.toInt() * 100 / totalSize)
                            } ?: run {
                                ++retryCount
                            }
                            // Counts 1 to 5 keep polling every 1000 ms, so the sixth empty reply
                            // in a row ends in failure.
                            if (retryCount <= 5) {
                                launchUI {
                                    launchDefaultDelay(1000L) {
                                        ClientManager.getInstanceLazy()
                                            .sendToServer(CommandFactory.build60004(Send60004()))
                                    }
                                }
                            } else {
                                onUpdateFailureVm()
                            }
                        }
                    }
                }
                "60005" -> {
                    base as BaseRecv
                    // When accepted, progress restarts at zero and the timed install phase begins.
                    if ("1" == base.resultCode) {
                        progress.set(0)
                        status.set(GatewayUpdateStatus.UPDATING)
                        startUpdatingJob()
                    } else {
                        onUpdateFailureVm()
                    }
                }
                "30123" -> {
                    (base as Recv30123).takeIf { it.terminalType.equals("gateWay") }
                        ?.also {
                            onUpdateSuccess(it.version)
                            // After success, a new 30123 request is sent with the gateway id.
                            ClientManager.getInstanceLazy().sendToServer(
                                CommandFactory.build30123(Send30123(deviceDetail.gatewayId.toString()))
                            )
                        }
                }
            }
        }

        /**
         * Failed commands change nothing, so state moves forward only through onSuccess.
         */
        override fun onFailure(cmd: String) {

        }

    }

}
