package com.garvador.core.cmd.sw

import com.garvador.core.cmd.base.BaseRecv

/**
 * 描述: 网关-->前端 查询开关状态的回复
 */
class Recv80028 : BaseRecv() {

    //开关状态
    var status: String? = null
        /**
         * private set: code outside the class can only read it.
         */
        private set
}
