/*
 * Scene reply that adds no fields to those inherited from BaseRecv.
 */
package com.garvador.core.cmd.scene

import com.garvador.core.cmd.base.BaseRecv

class Recv50001 : BaseRecv()
