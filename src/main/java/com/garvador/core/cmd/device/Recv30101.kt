/*
 * Response for command 30101 that holds a list of DeviceDetail entries in data.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.BaseRecv

class Recv30101 : BaseRecv() {

    var data: List<DeviceDetail>? = null

}
