/*
 * Extends BaseRecv with read-only settype and timernum strings, both initialised to null.
 */
package com.garvador.core.cmd.light

import com.garvador.core.cmd.base.BaseRecv

/**
 * 子设备设置定时 Recv
 *
 *
 */

class Recv80017 : BaseRecv() {
    val settype: String? = null
    val timernum: String? = null
}
