/*
 * Drives the device pairing screen: initialize logs phone details and starts AirKiss broadcasting
 * of the saved Wi-Fi credentials alongside a 600-tick progress schedule. When AirKiss hands back
 * the device IP, the client connects, and the "DEVICE_CONNECTED" callback enables resending a bind
 * command (10005 in gateway mode, 10006 otherwise) every 20 ticks. A "1" reply, or the schedule
 * ending without success, publishes a one-shot bindResult and stops the connection. Clearing the
 * view model stops everything, unregisters the "DEVICE_BIND" callback and uploads the bind log.
 */
package com.garvador.mesmart.ui.bind

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.log.core.AppLog
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.component.utils.FileHelper
import com.garvador.component.utils.StampUtils
import com.garvador.component.utils.coroutines.launchMain
import com.garvador.component.utils.coroutines.launchMainDelay
import com.garvador.component.utils.coroutines.launchSchedule
import com.garvador.core.AppConfig
import com.garvador.core.ClientInterface
import com.garvador.core.ClientManager
import com.garvador.core.CmdRequest
import com.garvador.core.CountryManager
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.base.BaseRecv
import com.garvador.core.cmd.bind.Send10005
import com.garvador.core.cmd.bind.Send10006
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.manager.AirKissManager
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.bind.DeviceResetParam
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.profile.ProductHelpParam
import com.garvador.mesmart.uc.widget.BindStatus
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.ui.profile.DeviceResetActivity
import com.garvador.mesmart.ui.profile.ProductHelpActivity
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.BindLogHelper
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class DeviceSearchVm : BaseVm(), RequestCallback {

    /**
     * Device Connected
     */
    private var deviceConnected: Boolean = false

    /**
     * timeout
     */
    val timeout = ObservableInt(600)

    /**
     * progress
     */
    val progress = ObservableInt(0)

    /**
     * bind success
     */
    val bindSuccess = ObservableBoolean(false)

    /**
     * bindStatus
     */
    val bindStatus = ObservableField(BindStatus.NA)

    /**
     * tip
     */
    val tipText = ObservableInt(R.string.empty)

    /**
     * Chooses the 10005 or 10006 bind command, the reset page and the logged bind type; it must be
     * set before initialize() for the "Bind Type" log line to match.
     */
    var gatewayMode = true

    /**
     * Built once per instance from the user id and a stamp, so each pairing session has its own
     * file; stopDeviceBind closes and uploads this path.
     */
    private val logPath: String = PathManager.logDir() + "a_" + ProfileManager.userId + "_" + StampUtils.stamp() + ".txt"


    /**
     * bind result
     */
    val bindResult = MutableLiveData<Event<Boolean>>()

    /**
     * AirKiss Helper
     */
    private val airKissManager: AirKissManager

    /**
     * Shared by the success reply and the timeout; both callers check bindSuccess first, so once a
     * success is recorded the timeout no longer reports failure. Wrapping the value in Event lets
     * the observer consume the result once.
     */
    private fun notifyBindResult(isBind: Boolean) {
        AppLog.info("Device Bind ${if (isBind) "Success" else "Failure"}")
        BindLogHelper.appendLog("Device Bind ${if (isBind) "Success" else "Failure"}")
        bindSuccess.set(isBind)
        bindStatus.set(BindStatus.FINISH)
        stopConnection()

        launchUI {
            launchMain {
                bindResult.value = Event(isBind)
            }
        }
    }

    /**
     * Clears the previous session's log before anything is appended, and registers this object so
     * device replies reach onSuccess under the "DEVICE_BIND" key.
     */
    init {
        BindLogHelper.clearLog()
        ClientInterface.register("DEVICE_BIND", this)

        val ssid = ProfileManager.wifiAccount
        val wifiSsid = "${ssid.wifiUsername.get()}"
        val wifiPwd = "${ssid.wifiPassword.get()}"

        // getIpAddress is passed as the callback AirKiss uses to report the device address.
        airKissManager = AirKissManager(
            wifiSsid,
            wifiPwd,
            this::getIpAddress
        )
    }

    /**
     * Connects to the reported device on port 40000; the "DEVICE_CONNECTED" case in onSuccess is
     * what then enables the bind commands.
     */
    private fun getIpAddress(ip: String) {
        ClientManager.instanceLazy.connectDevice(ip, 40000)
    }


    override fun initialize() {
        super.initialize()

        val helper = BindLogHelper
        val apk = ApkInstaller
        helper.appendLog("${apk.deviceBrand()} : ${apk.deviceModel()}")
        helper.appendLog("Android Version => ${apk.androidVersion()}")
        helper.appendLog("Bind Type => ${if (gatewayMode) "Gateway" else "Wifi"}")
        startAirKiss()
    }

    private fun stopDeviceBind() {
        AppLog.info("Device Bind Stop")
        val helper = BindLogHelper
        helper.appendLog("Device Bind Stop")

        stopConnection()

        ClientInterface.unregister("DEVICE_BIND")

        helper.stopWriteLog(logPath)

        submitBindLog(logPath)
    }

    /**
     * Stops any earlier connection and AirKiss run first, so a retry starts from a clean state
     * before broadcasting again and starting a new schedule.
     */
    private fun startAirKiss() {
        stopConnection()
        tipText.set(R.string.bind_take_time)
        airKissManager.start()
        bindStatus.set(BindStatus.AIRKISS)
        startBindJob()
    }

    private fun startBindJob() {
        launchUI {
            // 600 ticks of 100 ms give about 60 seconds, matching the timeout value of 600; after
            // connection, commands go out on ticks 20, 40, 60 and so on, roughly every 2 seconds.
            launchSchedule(count = 600, period = 100, next = {
                val value = it.toInt()
                progress.set(value)
                // Once the device is connected, resend the bind command every 20 ticks
                if (deviceConnected && value % 20 == 0) {
                    // Official builds send only the user id; other builds add the phone from the
                    // country model, and gateway mode also sends the country code instead of the
                    // user id.
                    val cmdRequest: CmdRequest = if (AppConfig.OFFICAL) {
                        val userId = CountryManager.instance.getUserId()
                        if (gatewayMode) {
                            CommandFactory.gatewayRequest(Send10005(userId))
                        } else {
                            CommandFactory.wifiRequest(Send10006(userId))
                        }

                    } else {
                        val phone = CountryManager.instance.getCountryModel().phone
                        if (gatewayMode) {
                            CommandFactory.gatewayRequest(Send10005(CountryManager.countryCode, phone))
                        } else {
                            val userId = CountryManager.instance.getUserId()
                            CommandFactory.wifiRequest(Send10006(userId, phone))
                        }
                    }

                    ClientManager.instanceLazy.sendToDevice(cmdRequest)
                }

            }, complete = {
                progress.set(600)
                if (!bindSuccess.get()) {
                    // Reached when all 600 ticks pass without a successful reply, reporting
                    // failure.
                    notifyBindResult(false)
                }
            })

        }
    }

    /**
     * Disconnects the device client and stops AirKiss; called when starting, on a result and on
     * teardown.
     */
    private fun stopConnection() {
        ClientManager.instanceLazy.disconnectDevice()
        airKissManager.stop()
    }

    private fun submitBindLog(filePath: String) {
        val file = File(filePath)
        // GlobalScope keeps the upload running after the view model is cleared, which is when this
        // is called. The log file is deleted whichever result code comes back.
        GlobalScope.launch {
            val flow = launchFlow {
                FlowApi.submitBindLog(file)
            }
            flow.collectEx(emit = {
                if ("1" == it.resultCode) {
                    AppLog.info("Device Bind Log Submit Success")
                } else {
                    AppLog.error("Device Bind Log Submit Failure")
                }

                FileHelper.deleteFile(file.path)
            })
        }


    }


    /**
     * A "1" result on either bind command finishes pairing only once because of the bindSuccess
     * check; clearing deviceConnected stops the schedule from resending.
     */
    override fun onSuccess(result: Base, cmd: String) {
        when (cmd) {
            "10005" -> {
                if ("1" == (result as BaseRecv).resultCode && !bindSuccess.get()) {
                    notifyBindResult(true)
                    deviceConnected = false
                }
            }
            "10006" -> {
                if ("1" == (result as BaseRecv).resultCode && !bindSuccess.get()) {
                    notifyBindResult(true)
                    deviceConnected = false
                }
            }
            "DEVICE_CONNECTED" -> {
                // Turns on command resending in startBindJob and moves the status past the AirKiss
                // stage.
                deviceConnected = true
                bindStatus.set(BindStatus.SERVER)
            }
            else -> {}
        }
    }


    override fun onFailure(cmd: String) {
    }


    /**
     * Teardown path: stops the connection, unregisters the callback and submits the log.
     */
    override fun onCleared() {
        super.onCleared()
        stopDeviceBind()
    }

    /**
     * Posts a preview refresh, then after 2 seconds finishes every live activity except
     * MainActivity.
     */
    fun onBindSuccess() {
        tipText.set(R.string.bind_success)

        EventBus.getDefault().post(DevicePreviewRefreshEvent())

        launchUI {
            launchMainDelay(2000) {
                // Finish every activity except MainActivity
                AppManager.purgeStack(AppManager.instance.activityStack)
                val iterator = AppManager.instance.activityStack.iterator()
                while (iterator.hasNext()) {
                    // Entries whose activity has been collected are skipped; removal goes through
                    // the iterator so the stack can be changed while walking it.
                    val activity = iterator.next().get() ?: continue
                    if (activity.javaClass != MainActivity::class.java) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        }

    }

    /**
     * Two separate passes finish DeviceSearchActivity and then WifiAccountActivity, each removing
     * matched entries through its iterator.
     */
    fun closeBindPages() {
        BindLogHelper.appendLog("Device Bind Close")
        AppManager.purgeStack(AppManager.instance.activityStack)
        val searchIterator = AppManager.instance.activityStack.iterator()
        while (searchIterator.hasNext()) {
            val activity = searchIterator.next().get() ?: continue
            if (activity.javaClass == DeviceSearchActivity::class.java) {
                activity.finish()
                searchIterator.remove()
            }
        }
        AppManager.purgeStack(AppManager.instance.activityStack)
        val accountIterator = AppManager.instance.activityStack.iterator()
        while (accountIterator.hasNext()) {
            val activity = accountIterator.next().get() ?: continue
            if (activity.javaClass == WifiAccountActivity::class.java) {
                activity.finish()
                accountIterator.remove()
            }
        }
    }

    /**
     * Resets the status, then waits 500 ms on the main thread before restarting AirKiss and a new
     * schedule.
     */
    fun retryDeviceSearch() {
        BindLogHelper.appendLog("Device Bind Retry")
        bindStatus.set(BindStatus.NA)
        launchUI {
            launchMainDelay(500) {
                startAirKiss()
            }
        }
    }

    fun openFaq() {
        BindLogHelper.appendLog("Device Bind Faq")
        // The page extra is keyed by the parameter class's simple name.
        pairEvent.value = Event(WarpPair(ProductHelpActivity::class.java, ProductHelpParam::class.java.simpleName to ProductHelpParam(ProductHelpType.FAQ, DeviceClassType.NA)))
    }

    /**
     * Gateway mode opens the device reset page for a ZIGBEE device with "P001"; Wi-Fi mode opens
     * the product help page in RESET mode.
     */
    fun openReset() {
        BindLogHelper.appendLog("Device Bind Reset")
        if (gatewayMode) {
            pairEvent.value = Event(WarpPair(DeviceResetActivity::class.java, DeviceResetParam::class.java.simpleName to DeviceResetParam(DeviceClassType.ZIGBEE, "P001")))
        } else {
            pairEvent.value = Event(WarpPair(ProductHelpActivity::class.java, ProductHelpParam::class.java.simpleName to ProductHelpParam(ProductHelpType.RESET, DeviceClassType.WIFI)))
        }
    }


}
