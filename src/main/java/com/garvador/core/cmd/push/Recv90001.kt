/*
 * Received message carrying one push message text, which outside code can only read.
 */
package com.garvador.core.cmd.push

import com.garvador.core.cmd.base.BaseRecv

class Recv90001 : BaseRecv() {
    var pushMsg: String? = null
    private set
}
