/*
 * Request for command 30123 for one gateway ID, with resultCode fixed at "1".
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.Base

class Send30123(gwID: String) : Base() {
    val gwID: String = gwID
    val resultCode = "1"
}
