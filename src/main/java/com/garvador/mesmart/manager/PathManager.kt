package com.garvador.mesmart.manager

import com.garvador.component.BaseApplication

/**
 * 应用的缓存与下载目录（均在应用自己的 cache/files 目录下，以 "/" 结尾）
 */
object PathManager {

    fun cachePath() = "${BaseApplication.context.cacheDir.path}/"

    val cropPath get() = cachePath() + "crop.jpg"

    val cameraPath get() = cachePath() + "camera.jpg"

    fun getCacheDirectories() = "${BaseApplication.context.filesDir.path}/download/"

    fun logDir() = "${BaseApplication.context.filesDir.path}/log/"

    fun primaryDir() = cachePath()

    fun secondaryDir() = getCacheDirectories()
}
