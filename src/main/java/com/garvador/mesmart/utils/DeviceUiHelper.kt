/*
 * Maps device records, protocol codes and log entries to the text, drawable and color resources
 * the UI shows, as one stateless object whose functions are each called on their own. Product
 * codes such as "P018" or "P024" choose the branch, and a subclass value then refines it where a
 * product has variants. Most lookups return -1, an empty string or null when nothing matches, so
 * callers must check for these before using the result. Strings and colors are resolved against
 * BaseApplication's context on each call. Only the display-name and address lookups read live
 * device state, through DeviceManager; DeviceUtils supplies stored subclass, online, temperature
 * and unit helpers.
 */
package com.garvador.mesmart.utils

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.BoxSubClass
import com.garvador.core.enums.Operators
import com.garvador.core.enums.SceneConditionType
import com.garvador.core.enums.SensorType
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.manager.DeviceManager
import com.garvador.mesmart.model.device.log.DeviceLogData
import com.garvador.mesmart.model.device.therm.ThermLogData

/**
 * UI layer device display adapter (Adapter).
 * Maps model/protocol data to localized name, icons, labels, etc.
 */
object DeviceUiHelper {

    /** 获取 Box 类设备图标（根据子类型和开关状态），无子类型时返回 -1 */
    @DrawableRes
    fun getBoxIcon(deviceDetail: DeviceDetail, isOn: Boolean): Int {
        // A null subclass returns -1 before any matching, but a non-null unknown subclass falls to
        // the generic ic_device_p018 instead. So "" gives the generic icon, while null gives -1.
        val subClass = deviceDetail.deviceSubClass ?: return -1
        return when {
            // isOn only picks between the on and off variants for the three known subclasses; the
            // generic fallback ignores it.
            subClass == BoxSubClass.P018_1.value -> if (isOn) R.drawable.ic_device_detail_p018_1_on else R.drawable.ic_device_detail_p018_1_off
            subClass == BoxSubClass.P018_2.value -> if (isOn) R.drawable.ic_device_detail_p018_2_on else R.drawable.ic_device_detail_p018_2_off
            subClass == BoxSubClass.P018_3.value -> if (isOn) R.drawable.ic_device_detail_p018_3_on else R.drawable.ic_device_detail_p018_3_off
            else -> R.drawable.ic_device_p018
        }
    }

    /** 获取设备产品名称（根据设备类型和子类型） */
    fun getDeviceName(deviceDetail: DeviceDetail): String {
        // Takes both type and subclass from the record, so P018 and P024 variants get their
        // specific names.
        return getTypeName(deviceDetail.deviceType, deviceDetail.deviceSubClass)
    }

    /**
     * 设备类型 → 产品名称
     */
    fun getTypeName(deviceType: String?, deviceSubClass: String? = null) = when (deviceType) {
        "P018" -> when (deviceSubClass) {
            // A P018 whose subclass is null or unrecognized gets the generic device_p018 name
            // rather than an empty string. An unknown product code falls to the outer else and
            // yields "".
            BoxSubClass.P018_1.value -> BaseApplication.getContext().getString(R.string.device_p018_1)
            BoxSubClass.P018_2.value -> BaseApplication.getContext().getString(R.string.device_p018_2)
            BoxSubClass.P018_3.value -> BaseApplication.getContext().getString(R.string.device_p018_3)
            else -> BaseApplication.getContext().getString(R.string.device_p018)
        }
        "P019"  ->  BaseApplication.getContext().getString(R.string.device_p019)
        "P020"  ->  BaseApplication.getContext().getString(R.string.device_p020)
        "P001"  ->  BaseApplication.getContext().getString(R.string.device_p001)
        "P003"  ->  BaseApplication.getContext().getString(R.string.device_p003)
        "P004"  ->  BaseApplication.getContext().getString(R.string.device_p004)
        "P006"  ->  BaseApplication.getContext().getString(R.string.device_p006)
        "P005"  ->  BaseApplication.getContext().getString(R.string.device_p005)
        "P015"  ->  BaseApplication.getContext().getString(R.string.device_p015)
        "P016"  ->  BaseApplication.getContext().getString(R.string.device_p016)
        "P024"  -> when (deviceSubClass) {
            // P024 variants are matched against SensorType values, not BoxSubClass, so the two
            // enums must stay distinct per product.
            SensorType.P024_1.value  ->  BaseApplication.getContext().getString(R.string.device_p024_1)
            SensorType.P024_2.value  ->  BaseApplication.getContext().getString(R.string.device_p024_2)
            else  ->  BaseApplication.getContext().getString(R.string.device_p024)
        }
        "P025"  ->  BaseApplication.getContext().getString(R.string.device_p025)
        else -> ""
    }

    /**
     * 设备通信类型 → 图标资源，无匹配时返回 -1
     */
    @DrawableRes
    fun getClassIcon(deviceDetail: DeviceDetail) = when {
        // Class "1" shows the WiFi icon for every product code, and the P001 exclusion below
        // applies only to class "0".
        deviceDetail.deviceClass == "1" -> R.drawable.ic_device_type_wifi
        // A P001 with class "0", and any class other than "0" or "1", both return -1.
        deviceDetail.deviceClass == "0" && deviceDetail.deviceType != "P001" -> R.drawable.ic_device_type_zigbee
        else -> -1
    }

    /**
     * 格式化燃气 ppm 显示文本
     */
    fun getGasPpmText(gasValue: String): String {
        // The full-width colon is prepended outside the format call, so it appears even if the
        // resource string changes. gasValue is passed through unchanged as the format argument.
        return "：" + String.format(BaseApplication.getContext().getString(R.string.gas_ppm_trigger), gasValue)
    }

    /**
     * 获取设备当前状态文字
     */
    fun getStatusText(deviceDetail: DeviceDetail, epType: String, value: Boolean): String {
        // Stays empty for any product code the chosen branch does not list, so unknown types yield
        // "" rather than a placeholder.
        var statusString = ""
        // A true value picks the normal or closed texts and false picks the triggered ones. P005
        // and P006 appear only in the false branch, so with value true they return "".
        if (value) {
            // 产品编号 → 关闭事件文字
            when (deviceDetail.deviceType) {
                "P003" -> statusString = BaseApplication.getContext().getString(R.string.door_close)
                "P004" -> statusString = BaseApplication.getContext().getString(R.string.leak_normal)
                "P016" -> statusString =
                    BaseApplication.getContext().getString(R.string.leak_normal)
                "P024" -> statusString = when (deviceDetail.deviceSubClass) {
                    // A P024 with a null or unrecognized subclass gets "" in both branches, unlike
                    // P018 naming, which has a generic fallback.
                    SensorType.P024_1.value -> BaseApplication.getContext()
                        .getString(R.string.infrared_normal)

                    SensorType.P024_2.value -> BaseApplication.getContext()
                        .getString(R.string.smoke_normal)

                    else -> ""
                }
                "P025" -> statusString =
                    BaseApplication.getContext().getString(R.string.smoke_normal)
            }
        } else {
            // 产品编号 → 触发事件文字
            when (deviceDetail.deviceType) {
                "P003" -> statusString = BaseApplication.getContext().getString(R.string.door_open)
                "P004" -> statusString = BaseApplication.getContext().getString(R.string.leak_trigger)
                "P005" -> statusString = BaseApplication.getContext()
                    .getString(R.string.night_fence_intrude)
                "P006" -> {
                    // 传感器移动. // 传感器有人
                    statusString = if (epType == "88") BaseApplication.getContext().getString(R.string.sensor_move_trigger)
                    else if (epType == "8A") BaseApplication.getContext().getString(R.string.sensor_body_trigger)
                    else ""
                }
                "P016" -> statusString = BaseApplication.getContext().getString(R.string.gas_trigger)
                "P024" -> statusString = when (deviceDetail.deviceSubClass) {
                    SensorType.P024_1.value -> BaseApplication.getContext()
                        .getString(R.string.infrared_trigger)

                    SensorType.P024_2.value -> BaseApplication.getContext()
                        .getString(R.string.smoke_trigger)

                    else -> ""
                }
                "P025" -> statusString =
                    BaseApplication.getContext().getString(R.string.smoke_trigger)
            }
        }
        return statusString
    }

    /**
     * 获取设备状态背景 Shape
     */
    @DrawableRes
    fun getStatusBackground(deviceDetail: DeviceDetail, deviceLogData: DeviceLogData) = when {
        // A log value of "00" wins over every product check, so even a P006 entry with epType "88"
        // shows the online shape in that case.
        deviceLogData.value == "00" -> R.drawable.shape_online
        else -> when (deviceDetail.deviceType) {
            "P006" -> {
                // Only P006 with epType "88" gets the yellow shape; other P006 codes such as "8A"
                // fall to offline like every other product.
                if (deviceLogData.epType == "88") {
                    R.drawable.shape_yellow
                } else {
                    R.drawable.shape_offline
                }
            }
            else -> R.drawable.shape_offline
        }
    }

    /**
     * 获取设备显示名称（DeviceDetail 版）— 自定义名优先，回退到产品名。
     */
    fun getDisplayName(deviceDetail: DeviceDetail): String {
        // Blank names count as missing, so a name of "   " shows the product name instead.
        return deviceDetail.deviceName.takeIf { !it.isNullOrBlank() }
            ?: getTypeName(deviceDetail.deviceType, deviceDetail.deviceSubClass)
    }

    /**
     * 通过 shortAddress 获取设备显示名称，找不到设备时回退到产品名。
     */
    fun getDisplayNameByAddress(shortAddress: String, deviceType: String?, deviceSubClass: String?): String {
        // The live record is preferred so a custom name wins; the caller's type and subclass are
        // used only when no device is registered for that address.
        val device = DeviceManager.getDevice(shortAddress)
        return device?.let { getDisplayName(it) } ?: getTypeName(deviceType, deviceSubClass)
    }

    /**
     * 获取设备图标资源 ID（DeviceDetail 版）— 含子类型。
     */
    @DrawableRes
    fun getIconResource(deviceDetail: DeviceDetail): Int {
        // Kotlin's toString on a null String gives the text "null", which matches no subclass. So
        // a null subclass yields the generic P018 or P024 icon, and a null type yields -1.
        return getProductIcon(deviceDetail.deviceType.toString(), deviceDetail.deviceSubClass.toString())
    }

    /**
     * 根据产品型号 + 子类获取产品图标，无匹配时返回 -1。
     */
    @DrawableRes
    fun getProductIcon(prodCode: String, boxType: String = ""): Int {
        // boxType defaults to "", so callers that omit it get the generic P018 or P024 icon for
        // those products.
        return when (prodCode) {
            "P003" -> R.drawable.ic_device_p003_normal
            "P004" -> R.drawable.ic_device_p004_normal
            "P001" -> R.drawable.ic_device_p001
            "P015" -> R.drawable.ic_device_p015
            "P005" -> R.drawable.ic_device_p005
            "P006" -> R.drawable.ic_device_p006
            "P016" -> R.drawable.ic_device_p016_normal
            "P025" -> R.drawable.ic_device_p025_normal
            "P018" -> when (boxType) {
                BoxSubClass.P018_1.value -> R.drawable.ic_device_p018_1
                BoxSubClass.P018_2.value -> R.drawable.ic_device_p018_2
                BoxSubClass.P018_3.value -> R.drawable.ic_device_p018_3
                else -> R.drawable.ic_device_p018
            }
            "P019" -> R.drawable.ic_device_p019
            "P020" -> R.drawable.ic_device_p020
            "P024" -> when (boxType) {
                SensorType.P024_1.value -> R.drawable.ic_device_p024_1_normal
                SensorType.P024_2.value -> R.drawable.ic_device_p024_2_normal
                else -> R.drawable.ic_device_p024
            }
            else -> -1
        }
    }

    /**
     * 获取设备状态图标（根据产品型号和当前状态动态选择图标），无匹配时返回 -1。
     */
    @DrawableRes
    fun getStatusIcon(deviceDetail: DeviceDetail): Int {
        // Unlike getProductIcon, this picks trigger variants from the epDetail flags; comparing
        // with == true treats a null flag as not triggered.
        val model = deviceDetail.deviceType

        return when (model) {
            "P003" -> if (deviceDetail.epDetail.isOpen == true) R.drawable.ic_device_p003_trigger else R.drawable.ic_device_p003_normal
            "P004" -> if (deviceDetail.epDetail.isLeak == true) R.drawable.ic_device_p004_trigger else R.drawable.ic_device_p004_normal
            "P001" -> R.drawable.ic_device_p001
            "P015" -> R.drawable.ic_device_p015
            "P005" -> R.drawable.ic_device_p005
            "P006" -> R.drawable.ic_device_p006
            "P016" -> if (deviceDetail.epDetail.isGas == true) R.drawable.ic_device_p016_trigger else R.drawable.ic_device_p016_normal
            "P024" -> {
                // 移动探测：红外(isIntrude) / 烟感(isSmoke)，统一使用 isIntrude 判定
                val isActive = deviceDetail.epDetail.isIntrude == true
                // Only a null subclass triggers the stored-box-type lookup; a blank one is matched
                // as is and falls to the generic icon.
                val subClass = deviceDetail.deviceSubClass
                    ?: DeviceUtils.getStoredBoxType(deviceDetail)
                when (subClass) {
                    SensorType.P024_1.value -> if (isActive) R.drawable.ic_device_p024_1_trigger else R.drawable.ic_device_p024_1_normal
                    SensorType.P024_2.value -> if (isActive) R.drawable.ic_device_p024_2_trigger else R.drawable.ic_device_p024_2_normal
                    else -> R.drawable.ic_device_p024
                }
            }
            "P025" -> if (deviceDetail.epDetail.isSmoke == true) R.drawable.ic_device_p025_trigger else R.drawable.ic_device_p025_normal
            "P018" -> {
                // Same fallback as P024: the subclass stored through DeviceUtils fills in when the
                // record carries none. P018 icons have no state variant here.
                val subClass = deviceDetail.deviceSubClass
                    ?: DeviceUtils.getStoredBoxType(deviceDetail)
                when (subClass) {
                    BoxSubClass.P018_1.value -> R.drawable.ic_device_p018_1
                    BoxSubClass.P018_2.value -> R.drawable.ic_device_p018_2
                    BoxSubClass.P018_3.value -> R.drawable.ic_device_p018_3
                    else -> R.drawable.ic_device_p018
                }
            }
            "P019" -> R.drawable.ic_device_p019
            "P020" -> R.drawable.ic_device_p020
            else -> -1
        }
    }

    /**
     * 通过 shortAddress 获取传感器设备图标，找不到设备或无匹配时返回 -1。
     */
    @DrawableRes
    fun getSensorIconByAddress(shortAddress: String): Int {
        // A missing device makes deviceType null, which matches no branch and returns -1.
        val device = DeviceManager.getDevice(shortAddress)
        return when (device?.deviceType) {
            "P003" -> R.drawable.ic_device_p003_normal
            "P004" -> R.drawable.ic_device_p004_normal
            "P005" -> R.drawable.ic_device_p005
            "P006" -> R.drawable.ic_device_p006
            "P016" -> R.drawable.ic_device_p016_normal
            "P024" -> when (device?.deviceSubClass) {
                // Both P024 subclasses return the same ic_device_p024_1_normal drawable here, so
                // this icon does not distinguish them.
                SensorType.P024_1.value, SensorType.P024_2.value -> R.drawable.ic_device_p024_1_normal
                else -> R.drawable.ic_device_p024
            }
            else -> -1
        }
    }

    /**
     * 获取设备在线/离线状态背景。
     * 传感器设备 → 返回 -1（不显示）；其他设备根据 isOnline 返回圆点背景。
     */
    @DrawableRes
    fun getOnlineIcon(deviceDetail: DeviceDetail): Int {
        // The legacy-sensor check runs first, so such devices never get a dot, even when
        // DeviceUtils reports them online.
        if (DeviceUtils.isLegacySensorModel(deviceDetail)) return -1
        return getOnlineShape(DeviceUtils.isDeviceOnline(deviceDetail))
    }

    /**
     * 获取设备在线/离线状态的圆点背景 Shape。
     */
    @DrawableRes
    fun getOnlineShape(isOnline: Boolean): Int {
        return if (isOnline) R.drawable.shape_online else R.drawable.shape_offline
    }

    /**
     * 获取外设设备图标。
     * 返回 -1 表示不显示图标。
     */
    @DrawableRes
    fun getAccessoryIcon(deviceDetail: DeviceDetail): Int {
        // Only accessory products are listed; sensors such as P003 or P024 return -1 and show no
        // icon.
        return when (deviceDetail.deviceType) {
            "P019" -> R.drawable.ic_device_p019
            "P020" -> R.drawable.ic_device_p020
            "P005" -> R.drawable.ic_device_p005
            "P018" -> when (deviceDetail.deviceSubClass) {
                // A null or unknown P018 subclass still gets the generic box icon rather than -1.
                BoxSubClass.P018_1.value -> R.drawable.ic_device_p018_1
                BoxSubClass.P018_2.value -> R.drawable.ic_device_p018_2
                BoxSubClass.P018_3.value -> R.drawable.ic_device_p018_3
                else -> R.drawable.ic_device_p018
            }
            else -> -1
        }
    }

    /**
     * 获取事件文字描述（根据 epType、epValue、boxType）。
     */
    fun getEventText(epType: String, epValue: String, boxType: String): String {
        // Only the exact string "01" counts as open or triggered; "1", "00" or any other value
        // selects the normal text.
        val isOpen = epValue == "01"
        return when (epType) {
            "22" -> BaseApplication.getContext().getString(if (isOpen) R.string.door_open else R.string.door_close)
            "87" -> BaseApplication.getContext().getString(if (isOpen) R.string.leak_trigger else R.string.leak_normal)
            "84" -> DeviceUtils.toDisplayTemperature(epValue.toDouble()).toInt().toString() + DeviceUtils.getTemperatureUnit()
            "85" -> epValue + DeviceUtils.getPercentUnit()
            "88" -> BaseApplication.getContext().getString(R.string.sensor_move_trigger)
            "8A" -> BaseApplication.getContext().getString(R.string.sensor_body_trigger)
            "91" -> BaseApplication.getContext().getString(if (isOpen) R.string.smoke_trigger else R.string.smoke_normal)
            "92" -> BaseApplication.getContext().getString(if (isOpen) R.string.gas_trigger else R.string.gas_normal)
            "23" -> {
                // 移动探测：P024_1 红外，其他烟感
                if (SensorType.P024_1.value == boxType) {
                    // boxType must equal the P024_1 value exactly; an empty or unknown boxType is
                    // treated as the smoke variant.
                    BaseApplication.getContext().getString(if (isOpen) R.string.infrared_trigger else R.string.infrared_normal)
                } else {
                    BaseApplication.getContext().getString(if (isOpen) R.string.smoke_trigger else R.string.smoke_normal)
                }
            }
            else -> "Unknown"
        }
    }

    /**
     * 获取操作符文字描述（高于/低于）。
     */
    fun getOperatorText(opsCmd: String): String {
        // An opsCmd that matches neither operator value yields "", so callers can append the
        // result without a null check.
        return when (opsCmd) {
            Operators.ABOVE.value -> BaseApplication.getContext().getString(R.string.above)
            Operators.BELOW.value -> BaseApplication.getContext().getString(R.string.below)
            else -> ""
        }
    }

    /**
     * 获取 FAQ raw 资源 ID（根据设备类型）。
     */
    fun getFaqRawRes(deviceType: String): Int? {
        // Unknown types return null rather than -1, so callers must handle null before opening the
        // raw resource.
        return when (deviceType) {
            "P003" -> R.raw.faq_p003
            "P004" -> R.raw.faq_p004
            "P001" -> R.raw.faq_p001
            "P015" -> R.raw.faq_p015
            "P005" -> R.raw.faq_p005
            "P006" -> R.raw.faq_p006
            "P016" -> R.raw.faq_p016
            "P025" -> R.raw.faq_p025
            "P018" -> R.raw.faq_p018
            "P019" -> R.raw.faq_p019
            "P020" -> R.raw.faq_p020
            "P024" -> R.raw.faq_p024
            else -> null
        }
    }

    /**
     * 获取用户手册图片资源 ID（根据设备类型 + 通信类型）。
     */
    @DrawableRes
    fun getManualRes(deviceClassType: DeviceClassType, deviceType: String): Int? {
        // Only P005 depends on deviceClassType; every other product has a single manual image
        // regardless of its class.
        return when (deviceType) {
            "P003" -> R.drawable.ic_manual_p003
            "P004" -> R.drawable.ic_manual_p004
            "P001" -> R.drawable.ic_manual_p001
            "P015" -> R.drawable.ic_manual_p015
            "P005" -> {
                // Any class other than ZIGBEE, not only WiFi, gets the WiFi manual image.
                if (DeviceClassType.ZIGBEE == deviceClassType) {
                    R.drawable.ic_manual_p005_zigbee
                } else {
                    R.drawable.ic_manual_p005_wifi
                }
            }
            "P006" -> R.drawable.ic_manual_p006
            "P016" -> R.drawable.ic_manual_p016
            "P025" -> R.drawable.ic_manual_p025
            "P018" -> R.drawable.ic_manual_p018
            "P019" -> R.drawable.ic_manual_p019
            "P020" -> R.drawable.ic_manual_p020
            "P024" -> R.drawable.ic_manual_p024
            else -> null
        }
    }

    /**
     * 根据场景类型获取任务图标。
     * 手动/回家/离家 = ic_scene_task_manual，定时 = ic_scene_task_timing，联动 = ic_scene_task_linkage，其他 = -1。
     */
    @DrawableRes
    fun getSceneTaskIcon(atype: String?): Int {
        return when {
            // Three condition types share the manual icon; an atype matching none of the listed
            // values returns -1.
            atype == SceneConditionType.MANUAL.value || atype == SceneConditionType.BACK_HOME.value ||
            atype == SceneConditionType.LEAVE_HOME.value -> {
                R.drawable.ic_scene_task_manual
            }
            atype == SceneConditionType.TIMING.value -> {
                R.drawable.ic_scene_task_timing
            }
            atype == SceneConditionType.LINKAGE.value -> {
                R.drawable.ic_scene_task_linkage
            }
            else -> -1
        }
    }

    /**
     * 获取传感器详情页图标（P024 系列），无子类型或无匹配时返回 -1。
     */
    @DrawableRes
    fun getSensorDetailIcon(deviceDetail: DeviceDetail, value: Boolean): Int {
        // Both null and blank subclasses return -1 here, stricter than getBoxIcon, which rejects
        // only null.
        val subClass = deviceDetail.deviceSubClass?.takeIf { it.isNotBlank() }
            ?: return -1

        return when (subClass) {
            // value true selects the trigger artwork; an unrecognized subclass returns -1 rather
            // than a generic icon.
            SensorType.P024_1.value -> if (value) R.drawable.ic_device_detail_p024_1_trigger else R.drawable.ic_device_detail_p024_1_normal
            SensorType.P024_2.value -> if (value) R.drawable.ic_device_detail_p024_2_trigger else R.drawable.ic_device_detail_p024_2_normal
            else -> -1
        }
    }

    /**
     * 指示点颜色。
     */
    @ColorInt
    fun getDotColor(): Int {
        // The color is read from the application context on each call, so it follows the current
        // resource configuration.
        return ContextCompat.getColor(BaseApplication.getContext(), R.color.colorDot1)
    }

    /**
     * 获取温度图标（根据温度值和摄氏度/华氏度模式选择钻石图标）。
     */
    @DrawableRes
    fun getThermIcon(thermLogData: ThermLogData): Int {
        // A null result skips both bands and returns green; a non-null result must parse as a
        // float, or toFloat throws.
        val formatTemperature = DeviceUtils.formatTemperature(thermLogData.value, false)
        return when {
            // Yellow band: Fahrenheit 99 to 102.1, Celsius 37.3 to 38.9, both inclusive. For
            // example, 38.0 in Celsius mode gives yellow.
            formatTemperature != null&&(DeviceUtils.isFahrenheit()&&formatTemperature.toFloat()>=99f&&formatTemperature.toFloat()<=102.1f||
                    !DeviceUtils.isFahrenheit()&&formatTemperature.toFloat()>=37.3f&& formatTemperature.toFloat()<=38.9f)-> {
                R.drawable.ic_diamond_yellow
            }
            // Red band: Fahrenheit 102.2–212, Celsius 39–100. The unit is re-read through
            // isFahrenheit for each comparison rather than once.
            formatTemperature != null&&(DeviceUtils.isFahrenheit()&& (formatTemperature.toFloat()>=102.2f&&formatTemperature.toFloat()<=212f)
                    ||(!DeviceUtils.isFahrenheit()&&formatTemperature.toFloat()>=39f&&formatTemperature.toFloat()<=100f))        -> {
                R.drawable.ic_diamond_red
            }
            else -> R.drawable.ic_diamond_green
        }
    }
}
