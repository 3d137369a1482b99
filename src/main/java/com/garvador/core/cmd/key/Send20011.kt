/*
 * Base subclass with no constructor parameters or members of its own.
 */
package com.garvador.core.cmd.key

import com.garvador.core.cmd.base.Base

class Send20011 : Base()
