package com.garvador.core.cmd.light.lightbelt

import com.garvador.core.cmd.base.BaseRecv

/**
 * 灯带rgb切换光色 Recv
 *
 *
 */

class Recv80018 : BaseRecv() {
    /**
     * Null when the reply has no enable field; check before use.
     */
    val enable: String? = null // 0 关闭，1 开启
}
