/*
 * Event payload that carries a non-null list of SceneDo items.
 */
package com.garvador.mesmart.model.event

import com.garvador.core.cmd.scene.SceneDo

class ScenePushEvent(val sceneDos: List<SceneDo>)
