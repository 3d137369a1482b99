package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseRecv

/**
 * 查氛围灯状态 Recv
 *
 *
 */

class Recv80025 : BaseRecv() {
    /**
     * Both stay null unless the parser fills them from the reply.
     */
    val color: String? = null //RGB相应的代码
    val status: String? = null // 灯的状态 0.闭 1.开
}
