/*
 * Holds a received set type and a timer id, both read-only outside this class.
 */
package com.garvador.core.cmd.sw

import com.garvador.core.cmd.base.BaseRecv

/**
 * 描述: 前端-->网关
 */
class Recv80023 : BaseRecv() {

    //设置类型(1修改/0删除)
    var settype: String? = null
        private set

    //定时id
    var timernum: String? = null
        private set
}
