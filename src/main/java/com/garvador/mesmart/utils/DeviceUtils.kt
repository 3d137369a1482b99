/*
 * Stateless helpers that classify devices by their deviceType, deviceClass and deviceSubClass
 * codes, format reported values for display, and store per-device flags in SpUtils under a prefix
 * plus the device's long address. Device lookups go through DeviceManager by short address,
 * connectivity goes through ClientManager, and the temperature unit comes from ProfileManager with
 * a fallback. applyPushUpdate folds a Recv30119 report into a cached DeviceDetail, changing it in
 * place and returning the same instance. Every temperature helper shares isFahrenheit, so the
 * displayed values, unit symbols and conversions all follow one unit. Each stored flag is written,
 * read and cleared through one shared key prefix.
 */
package com.garvador.mesmart.utils

import com.garvador.component.utils.SpUtils
import com.garvador.core.ClientManager
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.enums.BoxSubClass
import com.garvador.core.enums.SceneConditionType
import com.garvador.core.enums.SensorType
import com.garvador.mesmart.enums.DeviceSystemType
import com.garvador.mesmart.enums.InverseStatus
import com.garvador.mesmart.enums.PushStatus
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.device.log.DeviceLogData
import com.garvador.mesmart.model.device.log.DotType
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 设备工具类
 */
object DeviceUtils {

    /**
     * 是否强制第一次显示燃气UI闭合状态 用来刷新界面
     */
    fun clearFirstRunGasUi(deviceDetail: DeviceDetail) {
        // Only "P016" devices use the first-run key, so other types return without touching
        // storage; the key pairs with isFirstRunGasUi and markFirstRunGasUiDone.
        if ("P016" != deviceDetail.deviceType) {
            return
        }
        SpUtils.remove("SP_FIRST_RUN_GAS_UI_" + deviceDetail.longAddress)
    }

    /**
     * 清除是否反向控制缓存
     */
    fun clearReverseControl(deviceDetail: DeviceDetail) {
        // Removes the key that setReverseControl writes and isReverseControlOn reads, so the next
        // read falls back to InverseStatus.OFF.value.
        SpUtils.remove("SP_CONTROL_REVERSE_" + deviceDetail.longAddress)
    }

    /**
     * 清除多控类型缓存
     */
    fun clearBoxType(deviceDetail: DeviceDetail) {
        // Removes the key saveBoxType writes; getStoredBoxType then returns its default "0".
        SpUtils.remove("SP_BOX_TYPE_" + deviceDetail.longAddress)
    }

    /**
     * 查找ep数据，找到ep数据
     */
    fun findEpByType(
        list: List<DeviceEp>,
        epType: String
    ): DeviceEp? {
        // Linear scan that returns the first entry whose epType equals the argument; later
        // duplicates are ignored, and an empty list or no match gives null.
        for (datum in list) {
            if (!datum.epType.equals(epType)) {
                continue
            }
            return datum
        }
        return null
    }

    /**
     * 查找ep数据，获取调光协议上报的level
     *
     * 取epType = 8B的epAttr，限制在0~100，四舍五入到十位
     */
    fun getDimmerLevel(deviceEpData: List<DeviceEp>): String? {
        // Uses the first "8B" entry; a missing entry or an epAttr that is not an integer returns
        // null rather than a level.
        val epDetails = deviceEpData.firstOrNull { "8B" == it.epType }
        val value = epDetails?.epAttr?.toIntOrNull() ?: return null
        var level = value.coerceIn(0, 100)
        // Rounds to the nearest ten: "47" becomes 4.7, rounds to 5 and yields "50", and a tie such
        // as "45" also gives "50"; "150" is first clamped to 100 and "-3" to 0.
        level = (level / 10f).roundToInt() * 10
        return level.toString()
    }

    /**
     * 多控子类型
     */
    fun getBoxSubClass(deviceDetail: DeviceDetail): BoxSubClass {
        // Matches the raw deviceSubClass against each enum value; null or any unlisted value falls
        // through to P018_0.
        return when (deviceDetail.deviceSubClass) {
            BoxSubClass.P018_1.value -> BoxSubClass.P018_1
            BoxSubClass.P018_2.value -> BoxSubClass.P018_2
            BoxSubClass.P018_3.value -> BoxSubClass.P018_3
            else -> BoxSubClass.P018_0
        }
    }

    /**
     * 传感器子类型
     */
    fun getSensorType(deviceDetail: DeviceDetail): SensorType {
        // Same mapping as getBoxSubClass; an unmatched or null subclass becomes P024_0.
        return when (deviceDetail.deviceSubClass) {
            SensorType.P024_1.value -> SensorType.P024_1
            SensorType.P024_2.value -> SensorType.P024_2
            else -> SensorType.P024_0
        }
    }

    /**
     * 根据设备协议的类型获取网关ep协议类型
     */
    fun getEpTypeCode(deviceDetail: DeviceDetail): String {
        // "P006" maps to the combined string "88|8A"; every unlisted type, including null, returns
        // the literal "Unknown" rather than null.
        return when (deviceDetail.deviceType) {
            "P005" -> "8A"
            "P006" -> "88|8A"
            "P015" -> "82"
            "P016" -> "92"
            "P018" -> "20"
            "P019" -> "32"
            "P020" -> "20"
            "P003" -> "22"
            "P024" -> "23"
            "P004" -> "87"
            "P025" -> "91"
            else -> "Unknown"
        }
    }

    /**
     * 根据设备协议的类型获取多控ep协议类型
     */
    fun getBoxEpTypeCode(deviceDetail: DeviceDetail): String {
        // A smaller table than getEpTypeCode: "P005" gives "32" here but "8A" there.
        return when (deviceDetail.deviceType) {
            "P005" -> "32"
            "P019" -> "32"
            "P018" -> "20"
            "P020" -> "20"
            else -> "Unknown"
        }
    }

    /**
     * 根据设备地址获取设备UI展示名称(单控接口)
     */
    fun getDeviceNameByAddress(shortAddress: String): String {
        // An unknown address returns an empty string; otherwise the stored name wins, then the
        // name from DeviceUiHelper, then "".
        val deviceData = DeviceManager.getDeviceByAddress(shortAddress) ?: return ""
        return deviceData.deviceName ?: DeviceUiHelper.getDeviceName(deviceData) ?: ""
    }

    /**
     * 获取日志显示点颜色
     */
    fun getLogDotType(deviceDetail: DeviceDetail, data: DeviceLogData): DotType {
        // A value of "00" is green for every type. Otherwise only "P006" can be yellow, when its
        // epType is "88", and every other case is red.
        return if ("00" == data.value) {
            DotType.GREEN
        } else if ("P006" == deviceDetail.deviceType) {
            when (data.epType) {
                "88" -> DotType.YELLOW
                "8A" -> DotType.RED
                else -> DotType.RED
            }
        } else {
            DotType.RED
        }

    }

    /**
     * 获取日志显示文本(单控接口)
     */
    fun getLogText(deviceDetail: DeviceDetail, data: DeviceLogData): String? {
        // For "P016", a value of "01" builds the status text with the flag false and appends the
        // PPM text from epAttrValue; any other value uses the flag true with no PPM suffix.
        return when (deviceDetail.deviceType) {
            "P016" -> {
                if ("01" == data.value) {
                    DeviceUiHelper.getStatusText(deviceDetail, data.epType, false) +
                            DeviceUiHelper.getGasPpmText(data.epAttrValue)
                } else {
                    DeviceUiHelper.getStatusText(deviceDetail, data.epType, true)
                }
            }

            "P006" -> {
                // "P006" always passes false, whatever the value.
                DeviceUiHelper.getStatusText(deviceDetail, data.epType, false)
            }

            else -> {
                // Other types pass true exactly when the value is "00".
                DeviceUiHelper.getStatusText(
                    deviceDetail, data.epType, "00" == data.value
                )
            }
        }
    }

    /**
     * 获取主设备
     */
    fun getMainDevice(): DeviceDetail? {
        // Reads the whole device cache on every call; no reference to the main device is kept.
        return findMainDevice(DeviceManager.getDeviceCache().getDevices())
    }

    /**
     * Property form of getMainDevice; the JvmName gives Java callers a getter called mainDevice,
     * and each access runs the search again.
     */
    val mainDevice @JvmName("mainDevice") get() = getMainDevice()

    /**
     * 获取主设备
     */
    fun findMainDevice(devices: List<DeviceDetail>): DeviceDetail? {
        // Returns the first "P001" device in list order; with no such device, or with an empty
        // list, the result is null.
        for (item in devices) {
            if ("P001" != item.deviceType) {
                continue
            }
            return item
        }
        return null
    }

    /**
     * 获取反向控制缓存
     */
    fun isReverseControlOn(deviceDetail: DeviceDetail): Boolean {
        // Without a stored value, the default InverseStatus.OFF.value is used.
        return SpUtils.getBoolean(
            "SP_CONTROL_REVERSE_" + deviceDetail.longAddress, InverseStatus.OFF.value
        )
    }

    /**
     * 根据设备的反向属性更新反向控制缓存，返回是否反向
     */
    fun syncReverseControl(shortAddress: String): Boolean {
        // A missing device or a blank deviceInverse leaves the stored flag untouched and returns
        // false, not the previously stored value.
        val detail = DeviceManager.getDeviceByAddress(shortAddress)
        if (detail != null && !detail.deviceInverse.isNullOrBlank()) {
            // Only an exact match with InverseStatus.ON.value counts as reverse; any other
            // non-blank value stores false.
            val isReverse = detail.deviceInverse.equals(InverseStatus.ON.value)
            setReverseControl(detail, isReverse)
            return isReverse
        }
        return false
    }

    /**
     * 设备状态在线且客户端已连接；deviceClass为0时还需网关在线
     */
    fun isDeviceOnline(deviceDetail: DeviceDetail): Boolean {
        // The status must be "01" and the client connected. Class "0" devices also need the main
        // device to report "01", and any other class, including null, counts as offline.
        return when (deviceDetail.deviceClass) {
            "1" -> "01" == deviceDetail.deviceStatus && ClientManager.getInstance().isConnected()
            "0" -> "01" == deviceDetail.deviceStatus && ClientManager.getInstance().isConnected()
                    && isMainDeviceOnline()
            else -> false
        }
    }

    /**
     * 在主机查询网关是否在线
     */
    @Suppress("deprecation")
    fun isMainDeviceOnline(): Boolean {
        // False when no "P001" device is cached.
        return getMainDevice()?.deviceStatus == "01"
    }

    /**
     * 获取推送缓存(单控接口)
     */
    fun getPushStatus(deviceDetail: DeviceDetail): String {
        val longAddress = deviceDetail.longAddress
        // A null long address is replaced by "", so the lookup key is just the prefix.
        return getPushStatusByLongAddress(longAddress ?: "")
    }

    /**
     * 根据设备长地址获取推送状态
     */
    fun getPushStatusByLongAddress(longAddress: String): String {
        // Devices with nothing saved report PushStatus.ON.value.
        return SpUtils.getString(
            "SP_PUSH_" + longAddress,
            PushStatus.ON.value
        )
    }

    fun getTemperatureUnit(): String {
        // Follows isFahrenheit, so the symbol matches the conversion done in toDisplayTemperature.
        return if (isFahrenheit()) {
            "℉"
        } else {
            "℃"
        }
    }

    fun getPercentUnit(): String {
        return "%"
    }

    /**
     * 取冒号后的整数值（无冒号时取整个值），可附加百分号
     */
    fun formatIntegerValue(value: String?, isPercent: Boolean): String? {
        if (value.isNullOrBlank()) return null

        // Only the text between the first and second colon is used: "t:25" gives 25, or "25%" with
        // isPercent, while "t:" leaves an empty string that fails to parse and returns null. A
        // value with no colon is used whole.
        val realValue = if (value.contains(":")) {
            value.split(":")[1]
        } else value
        // Decimal text such as "25.5" does not parse as an integer, so null is returned.
        val intValue = realValue.toIntOrNull() ?: return null
        return if (isPercent) "$intValue${getPercentUnit()}" else intValue.toString()
    }

    /**
     * 取冒号后的温度值（无冒号时取整个值），转换为展示温度，可附加温度单位
     */

    fun formatTemperature(value: String?, isTemp: Boolean): String? {
        if (value.isNullOrBlank()) return null

        // Same colon rule as formatIntegerValue, but the value may be decimal.
        val realValue = if (value.contains(":")) {
            value.split(":")[1]
        } else value

        // Both branches convert and truncate the number to one decimal; isTemp only decides
        // whether the unit symbol is appended.
        val intValue = realValue.toDoubleOrNull() ?: return null
        return if (isTemp) {
            val temp = toDisplayTemperature(intValue)
            "$temp${getTemperatureUnit()}"
        } else {
            val temp = toDisplayTemperature(intValue)
            temp.toString()
        }
    }

    /**
     * 取冒号后的值除以10，转换为展示温度并取整，可附加温度单位
     */
    fun formatTenthsValue(value: String?, isTemp: Boolean): String? {
        if (value.isNullOrBlank()) return null

        val realValue = if (value.contains(":")) {
            value.split(":")[1]
        } else value
        val intValue = realValue.toDoubleOrNull() ?: return null
        // Raw values are in tenths: "t:235" gives 23.5, which shows as "24℃" in Celsius, or as
        // "74℉" after 23.5 × 1.8 + 32 = 74.3.
        val tenImpact = (intValue / 10)
        return if (isTemp) {
            val temp = toDisplayTemperature(tenImpact)
            "${temp.roundToInt()}${getTemperatureUnit()}"
        } else {
            val temp = toDisplayTemperature(tenImpact)
            temp.roundToInt().toString()
        }
    }


    /**
     * 获取燃气PPM值
     */
    fun formatPpm(value: String?, isPpm: Boolean): String? {
        if (value == null) return null
        // The value only has to parse as an integer; the original text is returned, not the parsed
        // number, so "045" stays "045 PPM".
        val intValue = value.toIntOrNull() ?: return null
        return if (isPpm) {
            "$value PPM"
        } else {
            value
        }
    }

    /**
     * 获取温度展示值
     */
    fun toDisplayTemperature(value: Double): Double {
        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ROOT))
        // DOWN truncates toward zero instead of rounding: 21.37 shows as 21.3, and in Fahrenheit
        // 21.37 × 1.8 + 32 = 70.466 shows as 70.4.
        df.roundingMode = RoundingMode.DOWN
        val temp = if (isFahrenheit()) (value * 1.8) + 32 else value
        return df.format(temp).toDouble()
    }

    /**
     * Same truncating formatter as toDisplayTemperature but without unit conversion: 3.99 becomes
     * 3.9 and -3.99 becomes -3.9.
     */
    fun roundToOneDecimal(value: Double): Double {
        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ROOT))
        df.roundingMode = RoundingMode.DOWN
        val formatted: String = df.format(value)
        return formatted.toDouble()
    }

    /**
     * 温度转换成摄氏度
     *
     * @param value 需要转换的温度
     * @return 摄氏度
     */
    fun toCelsiusInt(value: Double): Int {
        // Inverse of the Fahrenheit conversion in toDisplayTemperature; in Celsius mode the input
        // passes through unchanged.
        var temp = value
        if (isFahrenheit()) {
            temp = (value - 32) / 1.8
        }
        // toInt truncates toward zero: 76℉ gives 24.44 and returns 24, while 77℉ gives exactly 25.
        return temp.toInt()
    }

    fun isFahrenheit(): Boolean {
        // A profile unit, when present, decides alone, and only "F" means Fahrenheit; when there
        // is none, ApkInstaller.isFahrenheit() decides.
        val tempUnit = ProfileManager.getTempUnit() ?: return ApkInstaller.isFahrenheit()
        return "F" == tempUnit
    }

    /**
     * 使用设备的更新数据上报的消息 更新缓存
     *
     * 1.更新当前设备
     * 2.返回更新后的当前设备 用来更新界面
     */
    fun applyPushUpdate(
        recv30119: Recv30119,
        deviceDetail: DeviceDetail,
    ): DeviceDetail {
        // Every reported status other than "00", including null, is stored as online "01".
        val isDeviceOnline = "00" != recv30119.deviceStatus
        deviceDetail.deviceStatus = if (isDeviceOnline) "01" else "00" // 设备状态

        // The cached ep is changed in place, and the returned DeviceDetail is the instance that
        // was passed in, so callers already holding it see the update.
        val deviceEp = deviceDetail.epDetail // ep
        val deviceEpRun = recv30119.epDetail // 上报的数据

        // 更新主ep缓存
        when (recv30119.deviceType) {
            "P003" -> {
                // The reported deviceType, not the cached one, picks which field is updated;
                // unlisted types change only the status and the ep list.
                val old = deviceEp.isOpen
                // isBooleanChanged is false for a null report, so a missing field never clears the
                // cached value.
                if (isBooleanChanged(old to deviceEpRun.isOpen)) deviceEp.isOpen =
                    deviceEpRun.isOpen
            }

            "P004" -> {
                val old = deviceEp.isLeak
                if (isBooleanChanged(old to deviceEpRun.isLeak)) deviceEp.isLeak = deviceEpRun.isLeak
            }

            "P006" -> {
                // Blank or null strings in the report are ignored, so a partial report keeps the
                // earlier battery, temperature and humidity values.
                if (isStringChanged(deviceEp.batteryValue to deviceEpRun.batteryValue)) {
                    deviceEp.batteryValue = deviceEpRun.batteryValue
                }
                if (isStringChanged(deviceEp.tempValue to deviceEpRun.tempValue)) {
                    deviceEp.tempValue = deviceEpRun.tempValue
                }
                if (isStringChanged(deviceEp.humValue to deviceEpRun.humValue)) {
                    deviceEp.humValue = deviceEpRun.humValue
                }
            }

            "P015" -> {
                val old = deviceEp.thermValue
                if (isStringChanged(old to deviceEpRun.thermValue)) {
                    deviceEp.thermValue = deviceEpRun.thermValue
                }
            }

            "P016" -> {
                // Nothing changes unless hasGas is true; a null or false hasGas keeps the cached
                // isGas and gasValue.
                if (deviceEpRun.hasGas == true) {
                    // 上报有燃气数据时：有燃气且数值可解析则更新，无燃气则清空
                    if (deviceEpRun.isGas == true) {
                        // A gas report with a non-numeric value is dropped entirely; a numeric one
                        // is normalised, so "0045" is stored as "45".
                        if (deviceEpRun.gasValue?.toIntOrNull() != null) {
                            deviceEp.isGas = deviceEpRun.isGas
                            deviceEp.gasValue = deviceEpRun.gasValue!!.toInt().toString()
                        }
                    } else {
                        // A report of no gas clears the reading to "" as well as setting isGas to
                        // false.
                        deviceEp.isGas = false
                        deviceEp.gasValue = ""
                    }
                }
            }

            "P024" -> {
                val old = deviceEp.isIntrude
                if (isBooleanChanged(old to deviceEpRun.isIntrude)) {
                    deviceEp.isIntrude = deviceEpRun.isIntrude
                }
            }

            "P025" -> {
                val old = deviceEp.isSmoke
                if (isBooleanChanged(old to deviceEpRun.isSmoke)) deviceEp.isSmoke =
                    deviceEpRun.isSmoke
            }
        }

        // 合并上报的多ep与缓存的多ep，同类型以上报为准
        val epDetails = deviceDetail.epDetails
        val epDetailsRun = recv30119.epDetails
        // An empty merge result is stored as null rather than as an empty list.
        deviceDetail.epDetails = mergeEpLists(epDetailsRun, epDetails).ifEmpty { null }



        return deviceDetail
    }

    /**
     * True only for a non-blank new value that differs from the old one.
     */
    private fun isStringChanged(s: Pair<String?, String?>): Boolean {
        return if (s.second.isNullOrBlank()) {
            false
        } else s.first != s.second
    }

    /**
     * A null new value never counts as a change.
     */
    private fun isBooleanChanged(b: Pair<Boolean?, Boolean?>): Boolean {
        return if (b.second == null) {
            false
        } else b.first != b.second
    }

    /**
     * ops_cid_n 场景当前值处理，取 "|" 后的值
     */
    fun getOpsTypeValue(opsTypeCmd: String): String {
        // Returns the segment after the first "|": "a|b|c" gives "b", and a string with no "|"
        // gives "".
        val splitArray = opsTypeCmd.split("|")
        return if (splitArray.size < 2) "" else splitArray[1]
    }

    /**
     * 转换场景条件类型
     *
     * 手动、回家、离家合并为手动
     */
    fun parseSceneConditionType(type: String?): SceneConditionType {
        // Any value not listed falls through to UNKNOWN.
        when (type) {
            // 手动
            SceneConditionType.MANUAL.value,
            SceneConditionType.BACK_HOME.value,
            SceneConditionType.LEAVE_HOME.value -> return SceneConditionType.MANUAL

            // 定时
            SceneConditionType.TIMING.value -> return SceneConditionType.TIMING

            // 关联
            SceneConditionType.LINKAGE.value -> return SceneConditionType.LINKAGE

            // 其他
            else -> return SceneConditionType.UNKNOWN
        }
    }

    /*
    * 是否是RTOS设备
    * */
    fun isRtosDevice(deviceDetail: DeviceDetail?): Boolean {
        if (deviceDetail == null) return false
        // Requires class "0" as well as an RTOS model type.
        return "0" == deviceDetail.deviceClass
                && isRtosModel(deviceDetail)
    }

    /**
     * 通过设备地址判断是否是RTOS设备
     */
    fun isRtosDeviceByAddress(shortAddress: String): Boolean {
        return isRtosDevice(DeviceManager.getDeviceByAddress(shortAddress))
    }


    fun isRtosModel(deviceDetail: DeviceDetail): Boolean {
        // "P001", "P015", "P018", "P019" and "P020" fall through to false, along with unknown
        // types.
        when (deviceDetail.deviceType) {
            "P003" -> {
                return true
            }

            "P004"-> return true
            "P005" -> return true

            "P006" -> {
                return true
            }

            "P016" -> {
                return true
            }

            "P024" -> {
                // "P024" counts only with a non-blank subclass other than P024_0.
                val deviceSubClass = deviceDetail.deviceSubClass
                if (!deviceSubClass.isNullOrBlank() && deviceSubClass != SensorType.P024_0.value) {
                    return true
                }
            }

            "P025" -> {
                return true
            }
        }
        return false
    }

    /*
    * systemType为旧RTOS或RTOS的P005设备
    * */
    fun isLegacyP005Device(deviceDetail: DeviceDetail): Boolean {
        // A null or non-numeric systemType parses to null and matches neither value, so the result
        // is false.
        val systemType = deviceDetail.systemType?.toIntOrNull()
        if (systemType == DeviceSystemType.OLD_RTOS.value
            || systemType == DeviceSystemType.RTOS.value
        ) {
            // Within those system types, only "P005" qualifies.
            return when (deviceDetail.deviceType) {
                "P005"-> return true
                else -> { false }
            }
        }
        return false
    }
    /*
        * systemType为旧RTOS或RTOS的传感器（P003、P004、P006）
        * */
    fun isLegacySensorModel(deviceDetail: DeviceDetail): Boolean {
        val systemType = deviceDetail.systemType?.toIntOrNull()
        if (systemType == DeviceSystemType.OLD_RTOS.value
            || systemType == DeviceSystemType.RTOS.value
        ) {
            // Only "P003", "P004" and "P006" qualify; unlike isSensorModel, "P016", "P024" and
            // "P025" do not.
            return when (deviceDetail.deviceType) {
                "P006" -> {
                    true
                }

                "P003" -> {
                    true
                }
                "P004"-> return true
                else -> { false }
            }
        }
        return false
    }

    /*
    * 是否是传感器设备
    * */
    fun isSensorDevice(deviceDetail: DeviceDetail?): Boolean {
        if (deviceDetail == null) return false
        // Requires class "0" plus a sensor model type.
        return "0" == deviceDetail.deviceClass
                && isSensorModel(deviceDetail)
    }
    /**
     * Differs from isRtosModel by leaving out "P005" and by its "P024" rule.
     */
    fun isSensorModel(deviceDetail: DeviceDetail): Boolean {
        when (deviceDetail.deviceType) {
            "P003" -> {
                return true
            }
            "P004"-> return true

            "P006" -> {
                return true
            }

            "P016" -> {
                return true
            }

            "P024" -> {
                val deviceSubClass = deviceDetail.deviceSubClass
                // Unlike isRtosModel, a null or blank subclass passes here, because only an exact
                // P024_0 value is excluded.
                if (deviceSubClass != SensorType.P024_0.value) {
                    return true
                }
            }

            "P025" -> {
                return true
            }
        }
        return false
    }

    /**
     * 通过设备地址判断是否是传感器设备
     *
     * @param shortAddress 设备短地址
     */
    fun isSensorDeviceByAddress(shortAddress: String): Boolean {
        return isSensorDevice(DeviceManager.getDeviceByAddress(shortAddress))
    }


    /**
     * 是否单多控设备
     */
    fun isBoxDevice(deviceDetail: DeviceDetail?): Boolean {
        if (deviceDetail == null) return false
        return "0" == deviceDetail.deviceClass
                && isBoxModel(deviceDetail)
    }

    /**
     * 通过设备地址判断是否是盒子（单多控类）
     *
     * @param shortAddress 设备短地址
     */
    fun isBoxDeviceByAddress(shortAddress: String): Boolean {
        return isBoxDevice(DeviceManager.getDeviceByAddress(shortAddress))
    }

    /**
     * 是否单多控设备类型
     */
    fun isBoxModel(deviceDetail: DeviceDetail): Boolean {
        // "P005", "P019" and "P020" qualify unconditionally; "P018" qualifies only with a
        // non-blank subclass other than P018_0.
        when (deviceDetail.deviceType) {
            "P005" -> return true
            "P018" -> {
                val boxType = deviceDetail.deviceSubClass
                // 不为空 并且不等于0
                if (!boxType.isNullOrBlank() && boxType != BoxSubClass.P018_0.value) {
                    return true
                }
            }

            "P020" -> return true
            "P019" -> return true
        }
        return false
    }


    /**
     * 保存是否反向控制 UI动作反向
     */
    fun setReverseControl(deviceDetail: DeviceDetail, value: Boolean) {
        // Writes the key that isReverseControlOn reads and clearReverseControl removes.
        SpUtils.putBoolean("SP_CONTROL_REVERSE_" + deviceDetail.longAddress, value)
    }

    /**
     * 保存多控类型
     */
    fun saveBoxType(deviceDetail: DeviceDetail, deviceSubClass: String) {
        // Paired with getStoredBoxType and clearBoxType through the same key.
        SpUtils.putString("SP_BOX_TYPE_" + deviceDetail.longAddress, deviceSubClass)
    }

    /**
     * 是否强制第一次显示燃气UI闭合状态
     */
    fun isFirstRunGasUi(deviceDetail: DeviceDetail): Boolean {
        // The default "true" keeps the first-run state until markFirstRunGasUiDone writes the key,
        // and it returns once clearFirstRunGasUi removes the key again.
        return SpUtils.getBoolean("SP_FIRST_RUN_GAS_UI_" + deviceDetail.longAddress, "true")
    }

    /**
     * 置空 令强制第一次显示燃气UI闭合状态不再生效
     */
    fun markFirstRunGasUiDone(deviceDetail: DeviceDetail) {
        // Stored as the string "false" through putString; isFirstRunGasUi reads the same key.
        SpUtils.putString(
            key = "SP_FIRST_RUN_GAS_UI_" + deviceDetail.longAddress,
            value = "false"
        )
    }

    /**
     * 保存推送状态
     */
    fun savePushSwitch(deviceDetail: DeviceDetail, pushSwitch: String) {
        // Read back by getPushStatusByLongAddress under the same key.
        SpUtils.putString("SP_PUSH_" + deviceDetail.longAddress, pushSwitch)
    }

    /**
     * 设备的多控类型(单控接口)
     */
    fun getStoredBoxType(deviceDetail: DeviceDetail): String {
        // Returns "0" when nothing has been saved.
        return SpUtils.getString("SP_BOX_TYPE_" + deviceDetail.longAddress, "0")
    }

    private fun isKnownEpType(epType: String?): Boolean {
        // A fixed set of codes; mergeEpLists drops reported ep entries whose type is outside it.
        return epType in arrayListOf(
            "20", "22", "23", "32", "82",
            "84", "85", "87", "88", "8A",
            "8B", "8E", "91", "92"
        )
    }

    /**
     * The report wins per type. Merging the reported [8B, 99] with the cached [8B, 20] drops the
     * unknown 99, replaces the cached 8B and keeps 20, giving [reported 8B, cached 20].
     */
    private fun mergeEpLists(
        newEpList: List<DeviceEp>?,
        oldEpList: List<DeviceEp>?
    ): List<DeviceEp> {
        // When the report carries no entry of a known ep type, the cached entries are kept as they
        // are.
        val merged = newEpList?.filter { isKnownEpType(it.epType) }?.toMutableList()
            ?.takeIf { it.isNotEmpty() } ?: return oldEpList.orEmpty()

        // With no cached entries, the filtered report is returned alone.
        val oldList = oldEpList?.toMutableList()?.takeIf { it.isNotEmpty() } ?: return merged

        // 删除 old 中与新列表相同 epType 的项
        val duplicates = oldList.filter { old ->
            merged.any { it.epType == old.epType }
        }
        oldList.removeAll(duplicates)

        // Reported entries come first, followed by the surviving cached ones in their original
        // order.
        merged.addAll(oldList)  // 其余的保留
        return merged
    }

}
