/*
 * Receive type for command 30118 that declares nothing beyond BaseRecv.
 */
package com.garvador.core.cmd.bind

import com.garvador.core.cmd.base.BaseRecv

class Recv30118 : BaseRecv()
