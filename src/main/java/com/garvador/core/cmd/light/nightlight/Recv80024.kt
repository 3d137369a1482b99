package com.garvador.core.cmd.light.nightlight

import com.garvador.core.cmd.base.BaseRecv

/**
 * 氛围灯开关 Recv; adds no fields to BaseRecv.
 */
class Recv80024 : BaseRecv() {
}
