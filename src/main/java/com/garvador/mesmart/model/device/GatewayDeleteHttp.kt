/*
 * Adds the gateway id from ProfileManager to BaseHttp, captured as a string when the object is
 * built.
 */
package com.garvador.mesmart.model.device

import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.base.BaseHttp

class GatewayDeleteHttp : BaseHttp() {
    /**
     * The main gateway's id.
     */
    val gatewayId: String = ProfileManager.gatewayId.toString()
}
