/*
 * Request for command 10005 carrying a server country and an optional server IP that defaults to
 * null.
 */
package com.garvador.core.cmd.bind

import com.garvador.core.cmd.base.Base

class Send10005(
        var servercountry: String,
        var serverIp: String? = null
) : Base()
