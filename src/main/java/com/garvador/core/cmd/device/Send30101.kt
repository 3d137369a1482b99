/*
 * Request for command 30101 that adds no fields to Base.
 */
package com.garvador.core.cmd.device

import com.garvador.core.cmd.base.Base

class Send30101 : Base() {

}
