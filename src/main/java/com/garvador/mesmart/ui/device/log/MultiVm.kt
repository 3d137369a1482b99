/*
 * View model for a temperature and humidity panel. At initialize it fills the observable value,
 * colour and icon fields from deviceDetail. While the view model lives, it updates the same fields
 * from "DEVICE_SYNC_SINGLE" pushes, which are registered at construction and unregistered in
 * onCleared. It also loads log records over HTTP and turns them into chart entries for a
 * DialogMultiChart, and a chart click hands the current deviceDetail to observers through
 * detailLiveData.
 */
package com.garvador.mesmart.ui.device.log

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.palmwifi.mesmart_app.R
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.push.Recv30119
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.model.device.log.DateMode
import com.garvador.mesmart.model.device.log.MultiChartLog
import com.garvador.mesmart.model.device.log.MultiChartLogHttp
import com.garvador.mesmart.model.device.log.MultiLogData
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.uc.dialog.DialogMultiChart
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus

/**
 * 多功能面板VM
 *
 */
class MultiVm : BaseVm() {

    /**
     * Must be assigned before initialize, a chart click or the first push for this device, since
     * all of them read it.
     */
    lateinit var deviceDetail: DeviceDetail

    private val selectedIndex: ObservableInt = ObservableInt(-1)

    //温度值颜色
    val tempColor = ObservableInt(android.R.color.white)

    //温度图标样式
    val tempChartStyle: Triple<Int, Int, Int> = Triple(6, 3, 6)

    //湿度值颜色
    val humColor = ObservableInt(android.R.color.white)

    //湿度图标样式
    val humChartStyle: Triple<Int, Int, Int> = Triple(4, 7, 4)

    //温度图标样式（颜色1、颜色2、颜色3）
    val tempArcColors: Triple<Int, Int, Int> =
        Triple(R.color.tempColorArc1, R.color.tempColorArc2, R.color.tempColorArc3)

    //湿度图标样式（颜色1、颜色2、颜色3）
    val humArcColors: Triple<Int, Int, Int> =
        Triple(R.color.humColorArc1, R.color.humColorArc2, R.color.humColorArc3)

    //温度单位
    val tempUnit: ObservableField<String> = ObservableField(DeviceUtils.getTemperatureUnit())

    //湿度单位
    val humUnit: ObservableField<String> = ObservableField(DeviceUtils.getPercentUnit())

    //温度值
    val tempValue: ObservableField<String> = ObservableField("")

    //湿度值
    val humValue: ObservableField<String> = ObservableField("")

    //温度图标
    val tempIcon: ObservableInt = ObservableInt(-1)

    //湿度图标
    val humIcon: ObservableInt = ObservableInt(-1)

    //点击图表时发送设备详情
    val detailLiveData = MutableLiveData<Event<DeviceDetail>>()



    /**
     * The clicked view is passed along but not used; each click posts a new Event wrapping the
     * current deviceDetail.
     */
    var onChartClick: View.OnClickListener = View.OnClickListener {
        postDeviceDetail(it)
    }


    /**
     * The callback is an inner class so it can read deviceDetail; it stays registered under this
     * key until onCleared removes it.
     */
    init {
        ClientInterface.register("DEVICE_SYNC_SINGLE", RecvCallback())
    }

    /**
     * A missing value shows the not-applicable text with the middle arc colour and the comfortable
     * icon, so the panel never keeps stale readings from before initialize.
     */
    private fun updateEnvironmentValues() {
        val tempText = deviceDetail.epDetail.tempValue
        if (tempText != null) {
            val temp = DeviceUtils.formatTenthsValue(tempText, isTemp = false)
            updateTemperature(temp)
        } else {
            tempValue.set(getResString(R.string.multi_value_not_applicable))
            tempColor.set(R.color.tempColorArc2)
            tempIcon.set(R.drawable.ic_comfortable)
        }

        val humText = deviceDetail.epDetail.humValue
        if (humText != null) {
            val hum = DeviceUtils.formatIntegerValue(humText, isPercent = false)
            updateHumidity(hum)
        } else {
            humValue.set(getResString(R.string.multi_value_not_applicable))
            humColor.set(R.color.humColorArc2)
            humIcon.set(R.drawable.ic_comfortable)
        }
    }


    private fun postDeviceDetail(view: View) {
        detailLiveData.value = Event(deviceDetail)
    }

    /**
     * Thresholds are inclusive: "50" gives dry, "60" gives moist, and "55" gives comfortable.
     * Anything outside 0..100 also falls to comfortable. A non-numeric string makes toFloat throw,
     * and a null value leaves every field unchanged.
     */
    private fun updateHumidity(value: String?) {
        value?.let {
            humValue.set(it)
            val humFloat = it.toFloat()
            val (color, icon) = when (humFloat) {
                in 0f..50f -> R.color.humColorArc1 to R.drawable.ic_dry
                in 60f..100f -> R.color.humColorArc3 to R.drawable.ic_moist
                else -> R.color.humColorArc2 to R.drawable.ic_comfortable
            }
            humColor.set(color)
            humIcon.set(icon)
        }
    }

    /**
     * The unit flag picks the band: Fahrenheit is cold at 0..60 and hot at 78..140, Celsius is
     * cold at -20..16 and hot at 26..60. For example, 80 in Fahrenheit gives hot, 16.5 in Celsius
     * gives comfortable, and -25 in Celsius also gives comfortable because it is outside both
     * Celsius bands.
     */
    private fun updateTemperature(value: String?) {
        value?.let {
            tempValue.set(it)
            val isImperial = DeviceUtils.isFahrenheit()
            val tempFloat = it.toFloat()
            val (color, icon) = when {
                isImperial && tempFloat in 0f..60f -> {
                    R.color.tempColorArc1 to R.drawable.ic_cold
                }

                !isImperial && tempFloat in -20f..16f -> {
                    R.color.tempColorArc1 to R.drawable.ic_cold
                }

                isImperial && tempFloat in 78f..140f -> {
                    R.color.tempColorArc3 to R.drawable.ic_hot
                }

                !isImperial && tempFloat in 26f..60f -> {
                    R.color.tempColorArc3 to R.drawable.ic_hot
                }

                else -> {
                    R.color.tempColorArc2 to R.drawable.ic_comfortable
                }
            }
            tempColor.set(color)
            tempIcon.set(icon)
        }
    }


    /**
     * Endpoint type "84" supplies temperature and "85" supplies humidity; when the formatted value
     * is null, the matching update function returns early, so the fields keep their previous
     * values.
     */
    private fun updateFromEps(epList: List<DeviceEp>) {
        val tempEp = DeviceUtils.findEpByType(epList, "84")
        val temp = DeviceUtils.formatTenthsValue(tempEp?.epAttr, isTemp = false)
        updateTemperature(temp)

        val humEp = DeviceUtils.findEpByType(epList, "85")
        val hum = DeviceUtils.formatIntegerValue(humEp?.epAttr, isPercent = false)
        updateHumidity(hum)
    }

    inner class RecvCallback : RequestCallback {
        /**
         * Every payload is cast to Recv30119, and pushes for any other longAddress are ignored.
         * After the panel updates, only the first endpoint is checked, and a type of "88" or "8A"
         * is forwarded as a DeviceLogEvent.
         */
        override fun onSuccess(base: Base, cmd: String) {

            (base as Recv30119)
                .takeIf { it.longAddress == deviceDetail.longAddress }
                ?.epDetails?.let {
                    updateFromEps(it)
                    it.firstOrNull()?.takeIf { ep ->
                        "88" == ep.epType || "8A" == ep.epType
                    }?.let { ep ->
                        EventBus.getDefault().post(DeviceLogEvent(ep))
                    }
                }
        }

        /**
         * Failed pushes leave the panel as it is.
         */
        override fun onFailure(cmd: String) {

        }

    }


    /**
     * Refreshes the panel from deviceDetail, which must be assigned before initialize is called.
     */
    override fun initialize() {
        super.initialize()
        //恢复默认状态
        updateEnvironmentValues()
    }


    /**
     * 获取日志或折线图数据
     */
    fun loadMultiChartLog(http: MultiChartLogHttp, dateMode: DateMode, dialog: DialogMultiChart) {
        // The request runs through the BaseVm helpers, and only the emitted MultiChartLog is
        // handled here.
        launchUI {
            val result = launchFlow {
                FlowApi.getMultiChartLog(http)
            }
            result.collectEx(emit = { response: MultiChartLog ->
                var logData: List<MultiLogData>? = null

                val tempHumiValueTypeList = response.tempHumiValueTypeList

                //服务端数据不为空
                if (tempHumiValueTypeList != null && tempHumiValueTypeList.isNotEmpty()) {
                    //按照时间先后进行升序排序，确保时间序列的顺序性
                    logData = tempHumiValueTypeList.filter {
                        // Records whose temperature or humidity text does not parse as a float are
                        // dropped, so the later toFloat calls cannot throw.
                        it.tempvalue.toFloatOrNull() != null && it.humivalue.toFloatOrNull() != null
                    }.sortedBy { it.date }

                    val tempEntries = mutableListOf<Entry>()
                    val humEntries = mutableListOf<Entry>()

                    // The x value is the position after sorting by date, not the time itself, so
                    // points are evenly spaced whatever the gaps between dates: three records
                    // become x = 0, 1, 2. Each Entry carries a model with the date and value for
                    // the dialog.
                    logData.forEachIndexed { index: Int, data: MultiLogData ->
                        val xValue = index.toFloat()

                        tempEntries.add(
                            Entry(
                                xValue,
                                data.tempvalue.toFloat(),
                                DialogMultiChart.TempModel(
                                    data.date,
                                    data.tempvalue.toFloat()
                                )
                            )
                        )

                        humEntries.add(
                            Entry(
                                xValue,
                                data.humivalue.toFloat(),
                                DialogMultiChart.HumModel(data.date, data.humivalue.toFloat())
                            )
                        )
                    }

                    //填充数据集
                    dialog.setChartData(dateMode, logData, tempEntries, humEntries)
                }

                //服务端无数据
                if (logData == null) {
                    // This runs only when the server list is null or empty. If every record is
                    // filtered out, logData is an empty list rather than null, so setChartData
                    // receives empty lists instead.
                    dialog.refreshChart()
                }

            })
        }
    }

    /**
     * Unregistering stops pushes from reaching this cleared view model through its inner callback.
     */
    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_SYNC_SINGLE")
    }
}
