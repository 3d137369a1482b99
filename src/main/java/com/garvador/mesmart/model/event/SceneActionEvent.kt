/*
 * Event payload that wraps one non-null SceneDoEx value.
 */
package com.garvador.mesmart.model.event

import com.garvador.core.cmd.scene.SceneDoEx

class SceneActionEvent(val sceneDoEx: SceneDoEx)
