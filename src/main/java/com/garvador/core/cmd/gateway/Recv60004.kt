/*
 * Extends BaseRecv with three mutable nullable strings, desc, cursize and status, each starting as
 * null.
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.BaseRecv

class Recv60004 : BaseRecv() {
    var desc: String? = null
    var cursize: String? = null //当前升级包大小
    var status: String? = null //状态：0，开始传输网关；1，成功传输网关；2，失败传输网关

}
