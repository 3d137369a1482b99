package com.garvador.mesmart.constants

import com.afollestad.assent.Permission

object PermissionConst {

    /**
     * Permission groups passed together in a single request.
     */
    val external = arrayOf(Permission.READ_EXTERNAL_STORAGE)

    val location = arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)

    val phone = arrayOf(Permission.CALL_PHONE)

}
