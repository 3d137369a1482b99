package com.garvador.mesmart.constants

/**
 * Holds the application name as a compile-time constant.
 */
object Const {

    const val APP_NAME = "MeSmart"

}
