/*
 * Base subclass holding a reassignable status and a fixed gwID, both non-null strings.
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.Base

class Send20014(var status: String, val gwID: String) : Base()
