/*
 * Response base class that adds a result code and description to Base.
 */
package com.garvador.core.cmd.base

/**
 * 收到的返回基础字段：
 * - resultCode：协议返回码。
 * - resultDesc：协议返回描述。
 */
open class BaseRecv : Base() {
    /**
     * The private setter blocks assignment from outside this class.
     */
    var resultCode: String? = null
        private set
    var resultDesc: String? = null
}
