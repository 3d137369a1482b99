/*
 * Adds no fields or methods to BaseRecv, so any content comes from the base type.
 */
package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseRecv

class Recv80026 : BaseRecv() {
}
