/*
 * Decodes a list of DeviceEp records into named readings, choosing the target field by each
 * record's epType code. Value readings are copied from epAttr, while yes/no flags are derived from
 * epStatus through epStatusBool. Any field whose code never appears in the list stays null.
 */
package com.garvador.core.cmd.device

import java.io.Serializable

class EpDetail(deviceEps: List<DeviceEp>?) : Serializable {
    var thermValue: String? = null
    var tempValue: String? = null
    var humValue: String? = null

    /**
     * 电池
     */
    var batteryValue: String? = null

    var gasValue: String? = null

    /**
     * 开关，
     */
    var isOpen: Boolean? = null

    /**
     * 人体，
     */
    var isMove: Boolean? = null

    /**
     * 烟雾，
     */
    var isSmoke: Boolean? = null

    /**
     * 气感，
     */
    var isGas: Boolean? = null

    /**
     * 红外，
     */
    var isInfrared: Boolean? = null

    /**
     * 侵入，
     */
    var isIntrude: Boolean? = null

    /**
     * 漏水，
     */
    var isLeak: Boolean? = null

    /**
     * Set to true only when a "92" record is present; otherwise it stays null rather than false.
     */
    var hasGas : Boolean? = null


    init {
        // Records are handled in list order, so when two records share a type the later one
        // overwrites the earlier. Codes not matched here are ignored, and matching is
        // case-sensitive, so lowercase "8b" is skipped.
        deviceEps?.forEach {
            when (it.epType) {
                "82" -> {
                    thermValue = it.epAttr
                }

                "84" -> {
                    tempValue = it.epAttr
                }
                "85" -> {
                    humValue = it.epAttr
                }

                "8B" -> {
                    batteryValue = it.epAttr
                }

                "22" -> {
                    isOpen = it.epStatus.epStatusBool()
                }

                "88" -> {
                    isMove = it.epStatus.epStatusBool()
                }

                "91" -> {
                    isSmoke = it.epStatus.epStatusBool()
                }

                "92" -> {
                    // A "92" record fills three fields at once: this presence flag, the status
                    // flag and the raw attribute value.
                    hasGas = true
                    isGas = it.epStatus.epStatusBool()
                    gasValue = it.epAttr
                }

                "8A" -> {
                    isInfrared = it.epStatus.epStatusBool()
                }

                "23" -> {
                    isIntrude = it.epStatus.epStatusBool()
                }

                "87" -> {
                    isLeak = it.epStatus.epStatusBool()
                }
            }
        }
    }

    /**
     * Maps "01" to true and "00" to false, and null or any other text to null. For example,
     * DeviceEp("22") keeps its default status "00", so isOpen becomes false.
     */
    private fun String?.epStatusBool(): Boolean? = when {
        this == "01" -> true
        this == "00" -> false
        else -> null
    }

}
