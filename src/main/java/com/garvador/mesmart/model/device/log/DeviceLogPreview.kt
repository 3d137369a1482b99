package com.garvador.mesmart.model.device.log

/**
 * 日志预览的简单数据模型
 */
class DeviceLogPreview {
    /**
     * Every field stays null until assigned.
     */
    var logMessage: String? = null // 日志消息
    var logTime: String? = null // 日志时间
    var logStatusResId: Int? = null // 日志状态对应的资源 ID
}
