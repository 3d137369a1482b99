/*
 * Base subclass holding one private, reassignable, non-null newkey string.
 */
package com.garvador.core.cmd.key

import com.garvador.core.cmd.base.Base

class Send20001(private var newkey: String) : Base()
