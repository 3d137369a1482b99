/*
 * Result codes as one-character strings: "0" for failure, "1" for success.
 */
package com.garvador.core.constant

/**
 * 描述: 错误码
 */
object CodeConst {

    const val FAILED = "0"

    const val SUCCEED = "1"
}
