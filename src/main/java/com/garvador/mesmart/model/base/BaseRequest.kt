/*
 * Common request fields taken from the current profile when the object is built.
 */
package com.garvador.mesmart.model.base

import com.garvador.mesmart.manager.ProfileManager

open class BaseRequest {

    /**
     * Stays null while no one is logged in.
     */
    var userId: Long? = ProfileManager.userId
        private set

    var platform: String = "android"
        private set

    var uuid: String = ProfileManager.instance.uuid.toString()
        private set
}
