/*
 * Response for command 30123 with status and version strings that outside code can read but not
 * set.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.BaseRecv

class Recv30123 : BaseRecv() {
    var status: String? = null
        private set
    var version: String? = null
        private set
}
