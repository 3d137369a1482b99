/*
 * Drives a box device screen: it queries the box's status on start, turns that status into an icon
 * and into which of the open and close buttons shows, and sends switch commands from throttled
 * taps. The private status field is the shared state. changeStatus and syncDeviceStatus write it,
 * and each then calls refreshSwitchState, which also reads the reverse-control flag.
 * updateDeviceInverse and updateDeviceSubClass send HTTP requests and, on result code "1", update
 * the stored device record. The button listeners only post events or feed the switch channel, so
 * taps are acted on only after startViewModel has run.
 */
package com.garvador.mesmart.ui.device.box

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.garvador.component.ext.throttleFirst
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.Recv80022
import com.garvador.core.cmd.sw.Recv80028
import com.garvador.core.cmd.sw.Send80022
import com.garvador.core.cmd.sw.Send80028
import com.garvador.core.enums.BoxStatus
import com.garvador.core.enums.DeviceInverse
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.enums.InverseStatus
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.set.DeviceInverseHttp
import com.garvador.mesmart.model.set.DeviceSubClassHttp
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.ui.device.task.DeviceTaskActivity
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.coroutineContext

class BoxVm : BaseDeviceVm() {

    val statusIcon = ObservableInt(-1)
    val deviceInverseOn = ObservableBoolean(false)
    val closeVisible = ObservableBoolean(true)
    val openVisible = ObservableBoolean(false)
    /**
     * Raw BoxStatus value last reported by the device. refreshSwitchState recognises only
     * COMMON_OPEN, NORMAL_CLOSE and VALVE_CLOSE, and leaves button visibility unchanged for any
     * other value.
     */
    private val status = ObservableField(BoxStatus.NORMAL_CLOSE.value)
    val deviceInverseEvent = MutableLiveData<Event<Unit>>()
    val subClassEvent = MutableLiveData<Event<DeviceDetail>>()

    private fun refreshSwitchState() {
        val deviceInverseOn = DeviceUtils.isReverseControlOn(deviceDetail)
        //当前状态
        val currentState =
            if (!deviceInverseOn) BoxStatus.COMMON_OPEN.value == status.get() else BoxStatus.COMMON_OPEN.value != status.get()
        statusIcon.set(DeviceUiHelper.getBoxIcon(deviceDetail, currentState))
        // Example: with reverse on and status NORMAL_CLOSE, openVisible = isStateMatch(false,
        // true) = true and closeVisible = isStateMatch(true, true) = false, so the open button
        // shows while the box is closed.
        if (status.get() == BoxStatus.COMMON_OPEN.value) {
            //当前是开
            openVisible.set(isStateMatch(true, deviceInverseOn))
            closeVisible.set(isStateMatch(false, deviceInverseOn))
        } else if (status.get() == BoxStatus.NORMAL_CLOSE.value || status.get() == BoxStatus.VALVE_CLOSE.value) {
            //当前关状态
            openVisible.set(isStateMatch(false, deviceInverseOn))
            closeVisible.set(isStateMatch(true, deviceInverseOn))
        }
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send in the listeners
     * below suspends until the collector started in startViewModel takes the value.
     */
    private val switchChannel = Channel<Boolean>()

    private var switchCollector: Job? = null

    /**
     * Taps do not call changeStatus directly; they pass through switchChannel so that
     * throttleFirst in startViewModel decides which of them reach the device.
     */
    var onOnClick = View.OnClickListener {
        launchUI {
            switchChannel.send(true)
        }
    }

    var onOffClick = View.OnClickListener {
        launchUI {
            switchChannel.send(false)
        }
    }

    /**
     * Posts the task screen class together with the device detail, keyed by DeviceDetail's simple
     * class name, for the view to open.
     */
    var onTaskClick = View.OnClickListener {
        val params = DeviceDetail::class.java.simpleName to deviceDetail
        pairEvent.value = Event(WarpPair(DeviceTaskActivity::class.java, params))
    }

    var onDeviceInverseClick = View.OnClickListener {
        deviceInverseEvent.value = Event(Unit)
    }

    var onSubClassClick = View.OnClickListener {
        subClassEvent.value = Event(deviceDetail)
    }

    /**
     * Only reached from the throttled collector. On success the returned Recv80022 status is
     * stored as is, not mapped as in syncDeviceStatus, and the icon and buttons are redrawn. On
     * failure only a warning toast shows and status is unchanged.
     */
    private fun changeStatus(isOn: Boolean) {
        launchUI {
            collectEx(
                launchFlowDialog {
                    sendCommandAndAwait(
                        "BOX_SWITCH",
                        CommandFactory.toSwitchRequest(
                            Send80022(
                                deviceDetail,
                                AppUtils.getOpsTypeValue(deviceDetail, isOn)
                            )
                        )
                    )
                }
            ) {
                if (it.isSuccess) {
                    val status = it.baseCmd as Recv80022
                    this@BoxVm.status.set(status.status)
                    refreshSwitchState()
                } else {
                    dialogToastWarning()
                }
            }
        }
    }

    override fun startViewModel() {
        super.startViewModel()
        // The stored deviceInverse string decides the initial toggle and is passed to
        // DeviceUtils.setReverseControl before the status query runs.
        val isOn = InverseStatus.ON.value == deviceDetail.deviceInverse
        statusIcon.set(DeviceUiHelper.getBoxIcon(deviceDetail, !isOn))
        deviceInverseOn.set(isOn)
        DeviceUtils.setReverseControl(deviceDetail, isOn)
        syncDeviceStatus()
        // Each call replaces the previous collector, so one throttle covers every tap. The
        // collector is cancelled with the view model.
        launchUI {
            switchCollector?.cancel()
            switchCollector = coroutineContext[Job]
            switchChannel.receiveAsFlow().throttleFirst(1000).collect {
                changeStatus(it)
            }
        }
    }

    /**
     * Queries the box once. Any status other than COMMON_OPEN or VALVE_CLOSE is stored as
     * NORMAL_CLOSE, so refreshSwitchState always takes one of its two branches here. A failed
     * reply changes nothing and shows no toast.
     */
    private fun syncDeviceStatus() {
        launchUI {
            collectEx(
                launchFlow {
                    sendCommandAndAwait(
                        "BOX_STATUS",
                        CommandFactory.toStatusRequest(Send80028(deviceDetail))
                    )
                },
                block = {
                    if (it.isSuccess) {
                        val status = it.baseCmd as Recv80028
                        val newStatus = status.status
                        this@BoxVm.status.set(
                            when (newStatus) {
                                BoxStatus.COMMON_OPEN.value -> {
                                    BoxStatus.COMMON_OPEN.value
                                }
                                BoxStatus.VALVE_CLOSE.value -> {
                                    BoxStatus.VALVE_CLOSE.value
                                }
                                else -> {
                                    BoxStatus.NORMAL_CLOSE.value
                                }
                            }
                        )
                        refreshSwitchState()
                    }
                })
        }
    }


    fun updateDeviceInverse() {
        // Requests the opposite of the current reverse-control setting: if it reads on, OFF is
        // sent, otherwise ON.
        val deviceInverseBool = DeviceUtils.isReverseControlOn(deviceDetail); val deviceInverseValue = if (deviceInverseBool) {
            DeviceInverse.OFF.value
        } else {
            DeviceInverse.ON.value
        }
        launchUI {
            launchFlowDialog {
                FlowApi.reverseDeviceControl(
                    DeviceInverseHttp(
                        deviceDetail,
                        deviceInverseValue
                    )
                )
            }.collect {
                // Only result code "1" counts as success. The toggle flips even when the device is
                // missing from DeviceManager; in that case the stored record, deviceDetail and the
                // reverse-control setting are left as they were.
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    deviceInverseOn.set(!deviceInverseBool)
                    val device = DeviceManager.findDeviceByAddress(deviceDetail.longAddress)
                    if (device != null) {
                        device.deviceInverse = deviceInverseValue.toString()
                        DeviceManager.getInstance().saveDevices()
                        deviceDetail.deviceInverse = deviceInverseValue.toString()
                        DeviceUtils.setReverseControl(device, !deviceInverseBool)
                    }
                    refreshSwitchState()
                } else {
                    dialogToastWarning()
                }
            }
        }
    }

    /**
     * boxType is sent as the new sub class. SubClassCollector handles the reply and writes the
     * value back into this view model's device.
     */
    fun updateDeviceSubClass(boxType: Int) {
        launchUI {
            launchFlowDialog {
                FlowApi.setDeviceSubClass(DeviceSubClassHttp(deviceDetail, boxType))
            }.collect(SubClassCollector(boxType, this@BoxVm))
        }
    }

    //是否匹配显示按钮
    private fun isStateMatch(isOn: Boolean, deviceInverse: Boolean) =
        (!deviceInverse && isOn) || (deviceInverse && !isOn)
}
