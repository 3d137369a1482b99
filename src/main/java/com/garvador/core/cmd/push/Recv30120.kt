/*
 * Received message carrying an attribute type and a list of device types.
 */
package com.garvador.core.cmd.push

import com.garvador.core.cmd.base.BaseRecv

class Recv30120 : BaseRecv() {

    var attrType: String? = null

    var deviceTypes: List<String>? = null
}
