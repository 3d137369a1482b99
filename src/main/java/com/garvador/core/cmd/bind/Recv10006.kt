/*
 * Receive type for command 10006 that declares nothing beyond BaseRecv.
 */
package com.garvador.core.cmd.bind

import com.garvador.core.cmd.base.BaseRecv

class Recv10006 : BaseRecv()
