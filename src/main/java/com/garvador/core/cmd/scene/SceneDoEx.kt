/*
 * Wraps a SceneDo with a serial that defaults to System.currentTimeMillis() at creation.
 */
package com.garvador.core.cmd.scene

import java.io.Serializable

class SceneDoEx(
    val sceneDo: SceneDo,
    val serial: Long = System.currentTimeMillis()
) : Serializable
