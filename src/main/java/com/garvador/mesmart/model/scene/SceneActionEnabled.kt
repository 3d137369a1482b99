/*
 * Serializable flags for whether push, delay and message actions are enabled, taken in that order
 * from the Triple's first, second and third values.
 */
package com.garvador.mesmart.model.scene

import java.io.Serializable

class SceneActionEnabled(triple: Triple<Boolean, Boolean, Boolean>) :
    Serializable {
    val isPushEnabled: Boolean
    val isDelayEnabled: Boolean
    val isMessageEnabled: Boolean

    init {
        isPushEnabled = triple.first
        isDelayEnabled = triple.second
        isMessageEnabled = triple.third
    }
}
