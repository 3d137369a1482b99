/*
 * Adds no fields or methods to BaseRecv, so any content comes from the base type.
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.BaseRecv

class Recv60005 : BaseRecv() {

}
