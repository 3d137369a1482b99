package com.garvador.core.cmd.light

import com.garvador.core.cmd.base.BaseRecv

/**
 * 查询可调节灯状态 Recv
 *
 *
 */

class Recv80016 : BaseRecv() {
    /**
     * These are val set to null, so only a reflective parser can fill them.
     */
    val shortAddr: String? = null //子设备短地址 指网关中4开关的短地址
    val status: String? = null // 灯的状态 0,闭 1,开
    val color: String? = null //亮度
    val speed: String? = null
}
