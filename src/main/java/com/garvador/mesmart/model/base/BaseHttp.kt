/*
 * Holds the common fields of HTTP request bodies. Each is filled once at construction and can only
 * be read from outside.
 */
package com.garvador.mesmart.model.base

import com.garvador.component.utils.NetUtils
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.utils.ApkInstaller

/**
 * With no login, userId is the text "null" unless needUserId is false, which gives "".
 */
open class BaseHttp(
    needUserId: Boolean = true
) {

    /**
     * 用户ID
     */
    var userId: String = if (needUserId) ProfileManager.userId.toString() else ""
        private set

    /**
     * 平台
     */
    var platform: String = "android"
        private set

    /**
     * 网络状态
     */
    var netState: String = NetUtils.getNetState().name
        /**
         * Holds the enum name of the network state when the object was built.
         */
        private set

    /**
     * 后缀
     */
    var suffix: String = ProfileManager.instance.uuid.toString()
        /**
         * If uuid is null, this is the text "null".
         */
        private set

    /**
     * app版本
     */
    var version: String = ApkInstaller.getVersionName()
        private set

    /**
     * app标识
     */
    var appKey: String = "90000"
        private set
}
