/*
 * Lists the sensor devices held by DeviceManager and turns a choice of one device and one
 * condition into a LinkageDetail posted on the default EventBus. A tap on a row finds the matching
 * DeviceDetail, picks the device's condition string-array and emits conditionSelectEvent; the
 * activity shows a list dialog and calls confirmCondition with the chosen text. Temperature or
 * humidity choices take a second round trip through tempHumSelectEvent and confirmTempHumCondition
 * to get a comparison and a value. Both paths end by building the detail, posting it and purging
 * LinkagePreviewActivity from the stack.
 */
package com.garvador.mesmart.ui.scene.linkage

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.OperationType
import com.garvador.core.enums.Operators
import com.garvador.core.enums.SensorType
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.bind.DeviceClassPreview
import com.garvador.mesmart.model.event.LinkageDetailEvent
import com.garvador.mesmart.model.scene.LinkageDetail
import com.garvador.mesmart.uc.dialog.TempHumType
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

@ItemLayout(layout = R.layout.item_product_help)
class LinkagePreviewVm : SglItemVm<DeviceClassPreview>() {

    /**
     * Both are set once in init, so exactly one of the empty view and the list is visible.
     */
    var emptyViewVisibility = ObservableInt(View.GONE)
    var listVisibility = ObservableInt(View.VISIBLE)

    /**
     * Full DeviceDetail records behind the adapter rows, filled by loadPreviewDevices. Rows keep
     * only display fields, so clicks look the device up here by shortAddress.
     */
    private val deviceDetails = arrayListOf<DeviceDetail>()
    /**
     * The payload is the device plus the resource id of its condition string-array.
     */
    val conditionSelectEvent = MutableLiveData<Event<Pair<DeviceDetail, Int>>>()
    val tempHumSelectEvent = MutableLiveData<Event<Triple<DeviceDetail, Int, TempHumType>>>()

    private fun getString(res: Int) = getResString(res)

    init {

        // A row with no DeviceDetail of equal shortAddress, or whose device has no condition list,
        // opens nothing.
        adapter.itemStore.setOnItemClick { _, data: List<DeviceClassPreview>, position: Int ->
            deviceDetails.firstOrNull { it.shortAddress == data[position].shortAddress }
                ?.let { emitConditionSelect(it) }
        }
        // loadPreviewDevices also fills deviceDetails as a side effect, which the click handler
        // needs.
        adapter.setItems(ArrayList(loadPreviewDevices()))
        emptyViewVisibility.set(if (adapter.isEmpty()) View.VISIBLE else View.GONE)
        listVisibility.set(if (adapter.isEmpty()) View.GONE else View.VISIBLE)
    }

    override fun createLayoutManager() = LayoutManagerHelper(1, 0)

    fun confirmCondition(deviceDetail: DeviceDetail, listItemRes: Int, text: String) {
        // The temp and hum entries need a threshold, so they go out as a second event instead of
        // building the detail now. The match is by localized string.
        if (text == getString(R.string.temp) || text == getString(R.string.hum)) {
            emitTempHumSelect(
                deviceDetail,
                listItemRes,
                if (text == getString(R.string.temp)) TempHumType.TYPE_TEMP else TempHumType.TYPE_HUM
            )
        } else {
            val linkageDetail = buildLinkageDetail(
                listItemRes, text, deviceDetail
            )

            EventBus.getDefault().post(LinkageDetailEvent(linkageDetail))
            // Posting comes before purging, so the event is already sent when this screen closes.
            AppManager.purgeStack { it.javaClass == LinkagePreviewActivity::class.java }
        }
    }

    fun confirmTempHumCondition(deviceDetail: DeviceDetail, listItemRes: Int, tempHumType: TempHumType, valuePair:Pair<String,String>) {

        // Any first value other than the above string counts as BELOW. The second value is passed
        // through as the operand.
        val opsCmd = if (valuePair.first == getString(R.string.above)) Operators.ABOVE.value else Operators.BELOW.value
        val tempHumStr = if (TempHumType.TYPE_TEMP == tempHumType)getString(R.string.temp) else getString(R.string.hum)

        val linkageDetail = buildLinkageDetail(listItemRes, tempHumStr, deviceDetail, opsCmd, valuePair.second)
        EventBus.getDefault().post(LinkageDetailEvent(linkageDetail))
        AppManager.purgeStack { it.javaClass == LinkagePreviewActivity::class.java }
    }

    private fun buildLinkageDetail(
        listItemRes: Int,
        conditionDes: String,
        deviceDetail: DeviceDetail,
        opsCmd: String = Operators.EQUAL.value,
        tempOpsValueCmd: String = "01"
    ): LinkageDetail {
        // cmd stays "Unknown" when listItemRes matches no branch, or when a p006 text matches none
        // of its four cases.
        var cmd = "Unknown"
        // The default operand "01" goes with EQUAL. The single-trigger branches switch it to "00"
        // when the chosen text is not their trigger string. For example, a p003 choice other than
        // door_open yields cmd "22" with value "00".
        var opsValueCmd = tempOpsValueCmd
        var opsType = OperationType.STATUS.value
        val shortAddress = deviceDetail.shortAddress ?: ""
        val deviceType = deviceDetail.deviceType ?: ""
        val deviceSubClass = deviceDetail.deviceSubClass ?: ""

        when (listItemRes) {
            R.array.linkage_detail_p003 -> {
                //门窗传感器
                cmd = "22"
                if (conditionDes != getString(R.string.door_open)) {
                    opsValueCmd = "00"
                }
            }

            R.array.linkage_detail_p006 -> {
                //人体传感器
                when (conditionDes) {
                    getString(R.string.sensor_body_trigger) -> {
                        cmd = "8A"
                    }

                    getString(R.string.sensor_move_trigger) -> {
                        cmd = "88"
                    }

                    // Temperature and humidity compare by value, so opsType becomes VALUE while
                    // opsCmd and opsValueCmd come from confirmTempHumCondition.
                    getString(R.string.temp) -> {
                        cmd = "84"
                        opsType = OperationType.VALUE.value
                    }

                    getString(R.string.hum) -> {
                        cmd = "85"
                        opsType = OperationType.VALUE.value
                    }
                }
            }

            R.array.linkage_detail_p004 -> {
                //水浸传感器
                cmd = "87"
                if (conditionDes != getString(R.string.leak_trigger)) {
                    opsValueCmd = "00"
                }
            }

            R.array.linkage_detail_p016 -> {
                //燃气传感器
                cmd = "92"
                if (conditionDes != getString(R.string.gas_trigger)) {
                    opsValueCmd = "00"
                }
            }

            R.array.linkage_detail_p024_1 -> {
                //红外传感器
                cmd = "23"
                if (conditionDes != getString(R.string.infrared_trigger)) {
                    opsValueCmd = "00"
                }
            }

            // Shares cmd "23" with the branch above; only the resource id and the trigger string
            // differ.
            R.array.linkage_detail_p024_2 -> {
                //烟雾传感器
                cmd = "23"
                if (conditionDes != getString(R.string.smoke_trigger)) {
                    opsValueCmd = "00"
                }
            }

            R.array.linkage_detail_p025 -> {
                cmd = "91"
                if (conditionDes != getString(R.string.smoke_trigger)) {
                    opsValueCmd = "00"
                }
            }
        }
        return LinkageDetail(shortAddress, deviceType, deviceSubClass, cmd, opsType, opsCmd, opsValueCmd)
    }

    private fun loadPreviewDevices(): List<DeviceClassPreview> {
        // Only devices that DeviceUtils classifies as sensors are listed.
        val deviceDetails =DeviceManager.getInstance().getDevices().filter{ DeviceUtils.isSensorDevice(it) }
        return deviceDetails.map { i -> DeviceClassPreview(
            i.deviceType.toString(),
            DeviceUiHelper.getDisplayName(i),
            DeviceUiHelper.getIconResource(i),
            i.shortAddress.toString()
        )  }.apply {
            // This appends rather than replaces, so it relies on being called once, from init.
            deviceDetails.onEach { this@LinkagePreviewVm.deviceDetails.add(it) }
        }.toList()
    }

    /**
     * Maps a device type to its condition list. P024 is split further by deviceSubClass, and -1
     * marks a device with no conditions.
     */
    private fun linkageDetailRes(deviceDetail: DeviceDetail) =
        when (deviceDetail.deviceType) {
            "P003" -> R.array.linkage_detail_p003
            "P006" -> R.array.linkage_detail_p006
            "P004" -> R.array.linkage_detail_p004
            "P016" -> R.array.linkage_detail_p016
            "P024" -> {
                when (deviceDetail.deviceSubClass) {
                    SensorType.P024_1.value -> R.array.linkage_detail_p024_1
                    SensorType.P024_2.value -> R.array.linkage_detail_p024_2
                    else -> -1
                }
            }

            "P025" -> R.array.linkage_detail_p025
            else -> -1
        }

    private fun emitConditionSelect(deviceDetail: DeviceDetail) {
        val listItemRes = linkageDetailRes(deviceDetail)
        // Skipping -1 keeps an invalid resource id away from the dialog's setItemsFromRes.
        if (-1 == listItemRes) return

        conditionSelectEvent.value = Event(deviceDetail to listItemRes)
    }

    private fun emitTempHumSelect(deviceDetail: DeviceDetail, listItemRes: Int, tempHumType: TempHumType) {
        tempHumSelectEvent.value = Event(Triple(deviceDetail, listItemRes, tempHumType))
    }

}
