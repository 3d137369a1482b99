/*
 * Serializable flag telling a scene task screen whether it is in edit mode, true unless passed
 * otherwise.
 */
package com.garvador.mesmart.model.scene

import java.io.Serializable

class SceneTaskType :Serializable{

    var isEditor = true

    constructor()
    constructor(isEditor: Boolean) {
        this.isEditor = isEditor
    }
}
