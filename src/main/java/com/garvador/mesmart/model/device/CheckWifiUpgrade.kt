/*
 * Two nullable strings, filename and opt, readable from outside but with private setters; both
 * start null.
 */
package com.garvador.mesmart.model.device

class CheckWifiUpgrade {
    var filename: String? = null
        private set
    var opt: String? = null
        private set
}
