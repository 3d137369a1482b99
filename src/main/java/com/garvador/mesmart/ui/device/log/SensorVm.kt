/*
 * Runs a sensor detail screen. It sets an icon value from the device detail, requests endpoint
 * data and, for one device type, refreshes the icon from an endpoint's status. The same refresh
 * runs when a DEVICE_SYNC_SINGLE push matches this device's long address; that push also posts its
 * first endpoint as a log event. A sub-class change is sent over HTTP, and on success it is stored
 * locally, initialize() reruns and the UI is signalled.
 */
package com.garvador.mesmart.ui.device.log

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.device.Recv30105
import com.garvador.core.cmd.device.Send30105
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.model.event.DeviceSubClassEvent
import com.garvador.mesmart.model.set.DeviceSubClassHttp
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

/**
 * Screen model for a sensor's detail page; deviceDetail must be set before initialize(), the click
 * listener or any push arrives, or the lateinit access throws.
 */
class SensorVm : BaseVm() {
    lateinit var deviceDetail: DeviceDetail
    /**
     * Holds -1 until initDeviceView stores the icon value computed from deviceDetail.
     */
    val boxType = ObservableInt(-1)
    val deviceDetailResult = MutableLiveData<Event<DeviceDetail>>()
    val subClassResult = MutableLiveData<Event<Unit>>()

    init {
        // Registered at construction and removed only in onCleared, so pushes reach this object
        // for its whole life.
        ClientInterface.register("DEVICE_SYNC_SINGLE", SyncSingleListener())
    }

    override fun initialize() {
        super.initialize()
        initDeviceView()
    }

    private fun initDeviceView() {
        // The second argument starts as false; updateEpStatus recomputes it from endpoint data
        // once that arrives.
        val boxTypeValue = DeviceUiHelper.getSensorDetailIcon(deviceDetail, false)
        boxType.set(boxTypeValue)
        launchUI {
            val flow = launchFlow {
                sendCommandAndAwait<Recv30105>("DEVICE_EP_DATA", CommandFactory.buildCommand(Send30105(deviceDetail)))
            }
            collectEx(flow) { data ->
                val recv = data.baseCmd
                // Null epDetails leaves the icon as set above.
                recv?.epDetails?.let { epList ->
                    updateEpStatus(epList)
                }
            }
        }
    }

    var onSubClassClick = View.OnClickListener {
        deviceDetailResult.value = Event(deviceDetail)
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_SYNC_SINGLE")
    }

    /**
     * The int parameter goes to the HTTP request, while the string is what gets stored locally.
     */
    fun updateDeviceSubClass(boxType: Int, tempDeviceSubClass: String) {
        launchUI {
            val flow = launchFlowDialog {
                FlowApi.setDeviceSubClass(DeviceSubClassHttp(deviceDetail, boxType))
            }

            flow.collect {
                // Only resultCode "1" counts as success; any other value just shows the failure
                // toast.
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    DeviceUtils.saveBoxType(deviceDetail, tempDeviceSubClass)
                    // With no device at this address, deviceDetail and the saved list are left
                    // unchanged, though saveBoxType has already run.
                    val oldDevice = DeviceManager.findDeviceByAddress(deviceDetail.longAddress)
                    oldDevice?.let {
                        deviceDetail.deviceSubClass = tempDeviceSubClass
                        oldDevice.deviceSubClass = tempDeviceSubClass
                        DeviceManager.getInstance().saveDevices()
                    }
                    // Rerunning initialize recomputes the icon and refetches endpoint data for the
                    // new sub-class.
                    initialize()
                    EventBus.getDefault().post(DeviceSubClassEvent(deviceDetail.longAddress))
                    subClassResult.value = Event(Unit)
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    // 仅 P024 设备根据 23 号端点状态刷新图标
    fun updateEpStatus(list: List<DeviceEp>) {
        // Example: for type "P024", endpoint "23" with status "01" gives the icon with true; any
        // other status gives false; no endpoint 23 leaves it unchanged.
        if (deviceDetail.deviceType == "P024") {
            DeviceUtils.findEpByType(list, "23")?.let {
                boxType.set(DeviceUiHelper.getSensorDetailIcon(deviceDetail, "01" == it.epStatus))
            }
        }
    }

    /**
     * 单设备同步推送回调
     */
    inner class SyncSingleListener : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            // A Base of any other type here throws ClassCastException.
            val recv = base as Recv30119
            if (recv.longAddress == deviceDetail.longAddress) {
                recv.epDetails?.let { list ->
                    updateEpStatus(list)
                    // Only the first endpoint is posted as a log entry.
                    list.firstOrNull()?.let { item ->
                        EventBus.getDefault().post(DeviceLogEvent(item))
                    }
                }
            }
        }

        override fun onFailure(cmd: String) {}
    }
}
