/*
 * Serializable pair of task time and repeat strings, both empty when built with the no-argument
 * constructor.
 */
package com.garvador.mesmart.model.scene

import java.io.Serializable

class TimeRepeat : Serializable {
    var taskTime = ""
    var taskRepeat = ""

    constructor()
    constructor(taskTime: String, taskRepeat: String) {
        this.taskTime = taskTime
        this.taskRepeat = taskRepeat
    }
}
