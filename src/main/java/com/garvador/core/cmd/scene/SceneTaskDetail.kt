/*
 * Summary of one scene as listed in Recv50003: ID, name, mode and status.
 */
package com.garvador.core.cmd.scene

class SceneTaskDetail {
    var sceneID: String? = null

    var sceneName: String? = null

    var optMode: String? = null

    var status: String? = null
}
