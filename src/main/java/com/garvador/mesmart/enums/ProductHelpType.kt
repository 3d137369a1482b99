package com.garvador.mesmart.enums

import java.io.Serializable

/**
 * 帮助类型
 *
 */
enum class ProductHelpType : Serializable {
    /**
     * 说明书
     */
    MANUAL,

    /**
     * 重置设备的方法
     */
    RESET,

    /**
     * 常见问题
     */
    FAQ,
}
