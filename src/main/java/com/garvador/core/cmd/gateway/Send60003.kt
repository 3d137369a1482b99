/*
 * Base subclass keeping its four non-null constructor strings private, plus a private confreserve
 * field always set to "1".
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.Base

class Send60003(private val opt: String, private val url: String, private val filesize: String, private val forceFlag: String) : Base() {
    private val confreserve: String = "1"
}
