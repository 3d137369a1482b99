/*
 * Runs the Wi-Fi module update screen for one device through observable fields bound to the
 * layout. A click checks over HTTP for an upgrade, then sends an upgrade command to the gateway
 * and waits for its reply; once it is accepted, a 60-second countdown drives the progress bar. The
 * result comes from the listener registered under "DEVICE_RESTART", which reports the new version,
 * or from the countdown ending, which counts as failure. Both outcomes re-enable the button and
 * set status to FINISH.
 */
package com.garvador.mesmart.ui.device.update

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchMain
import com.garvador.component.utils.coroutines.launchSchedule
import com.garvador.core.ClientInterface
import com.garvador.core.ClientManager
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.Recv30123
import com.garvador.core.cmd.device.Send30123
import com.garvador.core.cmd.gateway.Send60006
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.model.device.CheckWifiUpgrade
import com.garvador.mesmart.model.device.CheckWifiUpgradeHttp
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.uc.widget.WifiUpdateStatus
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.utils.DeviceUiHelper
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

/**
 * 通信版本更新视图模型
 */
class WifiVersionVm : BaseDeviceVm() {
    /**
     * Starts at -1 until initialize sets the icon resource for the device.
     */
    val wifiState = ObservableInt(-1)

    // update
    val progress = ObservableInt(0)
    /**
     * Tells the two FINISH outcomes apart: true only after updateSuccess.
     */
    val success = ObservableBoolean(false)
    /**
     * Goes from NA to UPDATING while the countdown runs, then to FINISH on either outcome.
     */
    val status = ObservableField(WifiUpdateStatus.NA)
    val versionText = ObservableField("")
    /**
     * False only between an accepted upgrade command and its outcome, so a second update cannot
     * start meanwhile.
     */
    val buttonEnabled = ObservableBoolean(true)

    init {
        pushEnabled = false
        updateCheckEnabled = false
        epEnabled = false
        // Stays registered for the view model's whole life; onCleared removes it under the same
        // key.
        ClientInterface.register("DEVICE_RESTART", RestartListener())
    }

    inner class RestartListener : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            (base as Recv30123).takeIf { "wifi" == it.terminalType }?.let {
                // Asks the gateway for the device version again before success is reported.
                ClientManager.instanceLazy.sendToServer(CommandFactory.buildDeviceVersionCommand(Send30123(deviceDetail.gatewayId.toString())))
                updateSuccess(it.version)
            }
        }

        override fun onFailure(cmd: String) {
            updateFailure()
        }
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_RESTART")
    }

    override fun initialize() {
        super.initialize()
        wifiState.set(DeviceUiHelper.getIconResource(deviceDetail))
        // The resource string is a format pattern filled with the current version. updateSuccess
        // later replaces the whole text with the bare new version.
        versionText.set(getResString(R.string.system_version).format(deviceDetail.wifiVersion))
    }

    var onCheckUpdateClick: View.OnClickListener = View.OnClickListener {
        // Clears an earlier FINISH state before a new check starts.
        status.set(WifiUpdateStatus.NA)
        launchUI {
            launchFlowDialog {
                FlowApi.checkWifiUpgrade(CheckWifiUpgradeHttp(deviceDetail))
            }.collect {
                // Only opt "1" starts an update. Any other value means the device is already on
                // the latest version.
                if ("1" == it.opt) {
                    startUpdate(it)
                } else dialogToastWarning(title = R.string.version_latest)
            }
        }
    }

    private fun startUpdate(update: CheckWifiUpgrade) {
        launchUI {
            launchFlowDialog {
                // The filename from the check response names the firmware the gateway should
                // install.
                sendCommandAndAwait(
                    "DEVICE_WIFI_UPGRADED",
                    CommandFactory.buildWifiUpgradeCommand(Send60006(deviceDetail.gatewayId.toString(), update.filename.toString()))
                )
            }.collectEx { recv ->
                if (recv.isSuccess) {
                    // Acceptance only starts waiting. The real outcome arrives through
                    // RestartListener or the countdown ending.
                    buttonEnabled.set(false)
                    success.set(false)
                    status.set(WifiUpdateStatus.UPDATING)
                    startProgress()
                } else updateFailure()
            }
        }
    }

    // Ticks once per second for 60 seconds; if the device has not reported back by then, the update counts as failed
    private fun startProgress() {
        launchUI {
            // Progress uses integer math: tick 30 gives 30*100/60 = 50. When all 60 ticks finish,
            // the completion block reports failure.
            launchSchedule(count = 60L, period = 1000L, next = {
                progress.set(it.toInt() * 100 / 60)
            }) { updateFailure() }
        }
    }

    private fun updateFailure() {
        success.set(false)
        buttonEnabled.set(true)
        status.set(WifiUpdateStatus.FINISH)
        launchUI {
            launchMain { dialogToastFailure() }
        }
    }

    private fun updateSuccess(newVersion: String?) {
        buttonEnabled.set(true)
        success.set(true)
        status.set(WifiUpdateStatus.FINISH)
        // A null or blank version leaves versionText unchanged and posts no WifiVersionEvent. The
        // preview refresh below is posted in every case.
        newVersion?.takeIf { it.isNotBlank() }?.also {
            versionText.set(it)
            EventBus.getDefault().post(WifiVersionEvent(it))
        }
        EventBus.getDefault().post(DevicePreviewRefreshEvent())
        launchUI {
            launchMain { dialogToastSuccess() }
            // Only the success path calls finishTopActivityDelay.
            finishTopActivityDelay()
        }
    }
}
