package com.garvador.mesmart.model.scene

import com.garvador.core.cmd.scene.SceneDo
import java.io.Serializable

class SceneDoList(
    val sceneDoList: List<SceneDo>?
) : Serializable
