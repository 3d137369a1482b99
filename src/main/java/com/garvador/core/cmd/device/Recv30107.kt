/*
 * Receive type for command 30107 with no fields of its own.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.BaseRecv

class Recv30107 : BaseRecv()
