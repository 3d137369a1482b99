/*
 * Extends BaseRecv with one mutable nullable pubkey string, null until something assigns it.
 */
package com.garvador.core.cmd.key

import com.garvador.core.cmd.base.BaseRecv

class Recv20000 : BaseRecv() {
    var pubkey: String? = null
}
