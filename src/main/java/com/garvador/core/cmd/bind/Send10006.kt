/*
 * Request for command 10006 carrying a server country and an optional server IP that defaults to
 * null.
 */
package com.garvador.core.cmd.bind

import com.garvador.core.cmd.base.Base

class Send10006(
        var servercountry: String,
        var serverIp: String? = null
) : Base()
