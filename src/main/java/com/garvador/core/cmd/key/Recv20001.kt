/*
 * Adds no fields or methods to BaseRecv, so any content comes from the base type.
 */
package com.garvador.core.cmd.key

import com.garvador.core.cmd.base.BaseRecv

class Recv20001 : BaseRecv() {

}
