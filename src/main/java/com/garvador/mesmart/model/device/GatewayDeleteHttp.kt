package com.garvador.mesmart.model.device

import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.base.BaseHttp

class GatewayDeleteHttp : BaseHttp() {
    /**
     * Uses the login profile's string form as the gateway id.
     */
    val gatewayId: String = ProfileManager.getLogin().toString()
}
