/*
 * A view model that keeps one device's online, type and alarm state in step with its endpoint
 * data. On initialize it marks the device online, then either applies the endpoint list already in
 * deviceDetail for legacy sensor models or requests it with a DEVICE_EP_DATA command. Pushes on
 * DEVICE_SYNC_SINGLE for the same long address also go through applyEpList, which posts battery
 * and log events on EventBus. The push callback is registered at construction and removed in
 * onCleared, so deviceDetail must be assigned before initialize runs or any push arrives.
 */
package com.garvador.mesmart.ui.device.log

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.device.Send30105
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.model.event.DeviceBatteryEvent
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.DeviceUtils

import org.greenrobot.eventbus.EventBus

class UniversalVm : BaseVm() {

    val isAlarm = ObservableBoolean(false)

    val isOnline = ObservableBoolean(false)

    lateinit var deviceDetail: DeviceDetail

    val deviceType = ObservableField("")

    init {
        // This runs at construction, before deviceDetail can be assigned, so the callback reads
        // the lateinit field only when a push arrives.
        ClientInterface.register("DEVICE_SYNC_SINGLE", SyncCallback())
    }

    val alarmText = ObservableField<String>("")

    val alarmColor = ObservableInt(ContextCompat.getColor(BaseApplication.getContext(), R.color.colorGrey))

    override fun initialize() {
        super.initialize()
        refreshDeviceState()
    }

    /**
     * 同步设备状态和数据
     */
    private fun refreshDeviceState() {
        isOnline.set(true)
        // deviceDetail must be set before initialize() is called, or this throws.
        deviceType.set(deviceDetail.deviceType)
        // 传感器类设备直接使用本地信息
        val appliedLocalData = DeviceUtils
            .isLegacySensorModel(deviceDetail)
            .takeIf { it }
            ?.let {
                // applyEpDetails returns Unit, so the chain is non-null exactly when
                // isLegacySensorModel is true, even if epDetails is null and nothing is applied.
                applyEpDetails()
            } != null
        // 否则向设备请求数据
        if (!appliedLocalData) {
            syncDeviceData()
        }
    }

    private fun syncDeviceData() {
        launchUI {
            val flow = launchFlow {
                com.garvador.core.sendCommandAndAwait<com.garvador.core.cmd.device.Recv30105>(
                    "DEVICE_EP_DATA",
                    CommandFactory.buildCommand(Send30105(deviceDetail))
                )
            }
            collectEx(flow, {
                // applyEpDetails is passed as collectEx's other handler, so the locally held
                // endpoint list is applied there.
                applyEpDetails()
            }) {
                // A null baseCmd or any status other than "01" leaves isOnline false.
                val baseCmd = it.baseCmd
                //更新设备在线状态
                baseCmd?.deviceStatus.apply {
                    //00-离线，01-在线
                    isOnline.set(this == "01")
                }
                //处理端点数据
                baseCmd?.epDetails?.let { ep ->
                    applyEpList(ep,false)
                }
            }
        }
    }

    private fun applyEpDetails() {
        // Passes false so the initial state is not posted as a log entry.
        deviceDetail.epDetails?.let { ep -> applyEpList(ep, false) }
    }

    // 是否添加日志
    fun applyEpList(list: List<DeviceEp>, logAdd : Boolean = true) {
        DeviceUtils.getDimmerLevel(list)?.apply {
            EventBus.getDefault().post(DeviceBatteryEvent(this))
        }
        // Each device type maps to the endpoint type carrying its alarm, for example P004 looks up
        // endpoint "87". Other types return here, after the battery event but before any alarm or
        // log update.
        val alarmEp2C = when (deviceDetail.deviceType) {
            "P003" -> "22"
            "P004" -> "87"
            // 气敏传感器
            "P016" -> "92"
            "P025" -> "91"
            else -> null
        } ?: return
        val alarmEp = DeviceUtils.findEpByType(list, alarmEp2C) ?: return
        if ("P016" == deviceDetail.deviceType) {
            // A status other than "01" or "00" returns early, so neither the alarm fields change
            // nor a log event is posted.
            when (alarmEp.epStatus) {
                "01" -> {
                    isAlarm.set(true)
                    alarmText.set(
                        String.format(
                            getResString(R.string.gas_ppm_trigger),
                            alarmEp.epAttr
                        )
                    )
                    alarmColor.set(ContextCompat.getColor(BaseApplication.getContext(), R.color.colorRed))
                }

                "00" -> {
                    isAlarm.set(false)
                    alarmText.set("")
                    alarmColor.set(ContextCompat.getColor(BaseApplication.getContext(), R.color.colorGrey))
                }

                else -> return
            }
        } else {
            // For the other types, only isAlarm changes; alarmText and alarmColor keep their
            // values.
            isAlarm.set("01" == alarmEp.epStatus)
        }
        // logAdd defaults to true, so pushes are logged while both initial sync paths pass false.
        if (logAdd){
            EventBus.getDefault().post(DeviceLogEvent(alarmEp))
        }
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_SYNC_SINGLE")
    }

    inner class SyncCallback : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            base as Recv30119
            // Pushes for other devices are ignored.
            if (base.longAddress == deviceDetail.longAddress) {
                base.epDetails?.let { applyEpList(it) }
            }
        }

        override fun onFailure(cmd: String) {
            // Nothing to do on failure
        }
    }

}
