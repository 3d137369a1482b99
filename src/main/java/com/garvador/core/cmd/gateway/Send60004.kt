/*
 * Base subclass with no constructor parameters or members of its own.
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.Base

class Send60004 : Base()
