/*
 * Holds device state, class and product-code constants, plus three lists that group the product
 * codes. Each product code is "P" followed by three digits; for example, DEVICE_TYPE_018 is
 * "P018". The lists are computed properties, so every read allocates a fresh ArrayList. A caller
 * that mutates its result does not affect other callers.
 */
package com.garvador.core.constant

/**
 * 描述: 设备
 */
object DeviceConst {

    //OFFLINE离线,ONLINE在线
    const val DEVICE_STATE_OFFLINE = "00"

    /**
     * State values have two characters while the class values below have one, so a state never
     * equals a class constant.
     */
    const val DEVICE_STATE_ONLINE = "01"

    //设备类型，0是子设备，1是网关
    const val DEVICE_CLASS_ZIGBEE = "0"

    const val DEVICE_CLASS_WIFI = "1"

    //窗帘
    const val DEVICE_TYPE_001 = "P001"

    //单灯
    const val DEVICE_TYPE_003 = "P003"

    //延时/场景
    const val DEVICE_TYPE_004 = "P004"

    //开关
    const val DEVICE_TYPE_005 = "P005"

    //插座
    const val DEVICE_TYPE_006 = "P006"

    //情景延时开关
    const val DEVICE_TYPE_015 = "P015"

    //情景单灯
    const val DEVICE_TYPE_016 = "P016"

    //夜光杯（灯带）
    const val DEVICE_TYPE_018 = "P018"

    //夜光杯（灯带）
    const val DEVICE_TYPE_019 = "P019"

    //灯带
    const val DEVICE_TYPE_020 = "P020"

    //情景单灯
    const val DEVICE_TYPE_024 = "P024"

    //情景单灯
    const val DEVICE_TYPE_025 = "P025"

    /**
     * Twelve codes, in declaration order from P001 to P025.
     */
    val deviceList: List<String> get() {
        return arrayListOf(
            DEVICE_TYPE_001,
            DEVICE_TYPE_003,
            DEVICE_TYPE_004,
            DEVICE_TYPE_005,
            DEVICE_TYPE_006,
            DEVICE_TYPE_015,
            DEVICE_TYPE_016,
            DEVICE_TYPE_018,
            DEVICE_TYPE_019,
            DEVICE_TYPE_020,
            DEVICE_TYPE_024,
            DEVICE_TYPE_025
        )
    }

    /**
     * Ten codes: deviceList without DEVICE_TYPE_001 and DEVICE_TYPE_015.
     */
    val wifiList: List<String> get() {
        return arrayListOf(
            DEVICE_TYPE_003,
            DEVICE_TYPE_004,
            DEVICE_TYPE_005,
            DEVICE_TYPE_006,
            DEVICE_TYPE_016,
            DEVICE_TYPE_018,
            DEVICE_TYPE_019,
            DEVICE_TYPE_020,
            DEVICE_TYPE_024,
            DEVICE_TYPE_025
        )
    }

    /**
     * Has the same entries as deviceList, so editing one means editing the other.
     */
    val zigbeeList: List<String> get() {
        return arrayListOf(
            DEVICE_TYPE_001,
            DEVICE_TYPE_003,
            DEVICE_TYPE_004,
            DEVICE_TYPE_005,
            DEVICE_TYPE_006,
            DEVICE_TYPE_015,
            DEVICE_TYPE_016,
            DEVICE_TYPE_018,
            DEVICE_TYPE_019,
            DEVICE_TYPE_020,
            DEVICE_TYPE_024,
            DEVICE_TYPE_025
        )
    }
}
