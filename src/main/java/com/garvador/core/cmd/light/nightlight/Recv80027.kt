/*
 * Extends BaseRecv with five mutable nullable strings; Send80026 copies each of them into its own
 * request.
 */
package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseRecv

/**
 * 查询声光控状态 Recv
 *
 *
 */

class Recv80027 : BaseRecv() {
    var color: String? = null //RGB相应的代码
    var soundctr: String? = null // 声音控制设置
    var hminduction: String? = null // 人体感应设置 0，1，2
    var delaytime // 延时时间
            : String? = null
    var psensitive // 光敏感
            : String? = null
}
