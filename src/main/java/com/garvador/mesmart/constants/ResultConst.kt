/*
 * String result codes. SUCCEED, FORCE_UPDATE, NEEDED_UPDATE and DEVICE_RENAME all equal "1", so
 * only the field being compared tells them apart.
 */
package com.garvador.mesmart.constants

object ResultConst {

    const val SUCCEED = "1"
    const val SUCCEED_EX = "success"

    const val FORCE_UPDATE = "1"
    const val NEEDED_UPDATE = "1"

    const val DEVICE_RENAME = "1"
    const val DEVICE_REMOVE = "2"

    const val GATEWAY_DOWNLOAD_FAILED = "0"
    const val GATEWAY_DOWNLOAD_SUCCEED = "2"

}
