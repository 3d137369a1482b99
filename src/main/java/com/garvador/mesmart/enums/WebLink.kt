package com.garvador.mesmart.enums

import java.io.Serializable

/**
 * 外链链接
 *
 */
enum class WebLink: Serializable {
    /**
     * 服务条款
     */
    SERVICE_TERM,

    /**
     * 隐私政策
     */
    PRIVACY_POLICY
}
