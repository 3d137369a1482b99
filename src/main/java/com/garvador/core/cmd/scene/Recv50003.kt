/*
 * Received scene list, where each SceneTaskDetail gives one scene's ID, name, mode and status.
 */
package com.garvador.core.cmd.scene

import com.garvador.core.cmd.base.BaseRecv

class Recv50003 : BaseRecv() {

    var list: List<SceneTaskDetail>? = null
        private set
}
