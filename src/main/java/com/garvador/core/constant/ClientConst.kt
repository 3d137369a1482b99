/*
 * Defines string keys for client actions. They are grouped into heartbeat, scene, device, WIFI,
 * zigbee, curtain, night light, light belt, single lamp, timer task and gateway OTA sections. Each
 * key is a const string, so it is inlined at every use site and matched by its text. Most values
 * repeat their constant name.
 */
package com.garvador.core.constant

/**
 * 描述: 客户端
 */
object ClientConst {

    /**
     * 心跳
     */
    const val HEARTBEAT = "HEARTBEAT"

    /**
     * 场景
     */
    const val SCENE_TASK_PREVIEW = "SCENE_TASK_PREVIEW"

    const val SCENE_SWITCH = "SCENE_SWITCH"

    const val SCENE_EXECUTE = "SCENE_EXECUTE"

    const val SCENE_EDITOR = "SCENE_EDITOR"

    /**
     * The five scene keys each differ in their suffix, so any comparison must use the whole
     * string.
     */
    const val SCENE_DETAIL = "SCENE_DETAIL"

    /**
     * 设备
     */
    const val DEVICE_SYNC_ALL = "DEVICE_SYNC_ALL"

    const val DEVICE_SYNC_SINGLE = "DEVICE_SYNC_SINGLE"

    const val DEVICE_EP_DATA = "DEVICE_EP_DATA"

    const val DEVICE_LIST = "DEVICE_LIST"

    const val DEVICE_BIND = "DEVICE_BIND"

    const val DEVICE_RESTART = "DEVICE_RESTART"

    /**
     * WIFI
     */
    const val DEVICE_WIFI_RENAME = "DEVICE_WIFI_RENAME"

    const val DEVICE_WIFI_REMOVE = "DEVICE_WIFI_REMOVE"

    const val DEVICE_WIFI_UPGRADED = "DEVICE_WIFI_UPGRADED"

    /**
     * zigbee
     */
    const val DEVICE_ZIGBEE_SEARCH = "DEVICE_ZIGBEE_SEARCH"

    const val DEVICE_ZIGBEE_START = "DEVICE_ZIGBEE_START"

    const val DEVICE_ZIGBEE_MODIFY = "DEVICE_ZIGBEE_MODIFY"

    /**
     * 窗帘
     */

    //开关
    const val CURTAIN_SWITCH = "CURTAIN_SWITCH"

    //状态
    const val CURTAIN_STATUS = "CURTAIN_STATUS"

    /**
     * 夜光杯
     */
    //任务
    const val NIGHTLIGHT_TASK_EDITOR = "NIGHTLIGHT_TASK_EDITOR"
    const val NIGHTLIGHT_TASK_STATUS = "NIGHTLIGHT_TASK_STATUS"

    //状态
    const val NIGHTLIGHT_SWITCH = "NIGHTLIGHT_SWITCH"
    const val NIGHTLIGHT_STATUS = "NIGHTLIGHT_STATUS"

    const val NIGHTLIGHT_LOW_POWER = "NIGHTLIGHT_LOW_POWER"

    /**
     * 灯带
     */
    //灯带任务
    const val LIGHTBELT_TASK_EDITOR = "LIGHTBELT_TASK_EDITOR "
    const val LIGHTBELT_TASK_SWITCH = "LIGHTBELT_TASK_SWITCH "

    //灯带状态
    const val LIGHTBELT_SWITCH = "LIGHTBELT_SWITCH"
    const val LIGHTBELT_STATE = "LIGHTBELT_STATE"

    /**
     * 单灯
     */
    const val BOX_SWITCH = "BOX_SWITCH"

    /**
     * 定时任务
     */
    const val DEVICE_TASK_EDITOR = "DEVICE_TASK_EDITOR "
    const val DEVICE_TASK_SWITCH = "DEVICE_TASK_SWITCH "

    /**
     * Shares the BOX prefix with BOX_SWITCH in the single-lamp section, but sits under the
     * timer-task heading.
     */
    const val BOX_STATUS = "BOX_STATUS"

    /**
     * OTA更新
     */
    const val GATEWAY_CHECK_UPGRADE = "GATEWAY_CHECK_UPGRADE"

    const val GATEWAY_AP = "GATEWAY_AP"

    /**
     * The last of the three OTA keys. Values across the whole object must stay distinct, since two
     * equal strings cannot be told apart when matched by text.
     */
    const val GATEWAY_UPDATING = "GATEWAY_UPDATING"
}
