package com.garvador.mesmart.constants

import com.afollestad.assent.Permission

object PermissionConst {

    /**
     * Permission groups passed together in a single request.
     */
    val external = arrayOf(Permission.READ_EXTERNAL_STORAGE)

    /**
     * In the order the answer comes back (androidx hands it on as a map, assent compares it with the request in order).
     */
    val location = arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)

    val phone = arrayOf(Permission.CALL_PHONE)

}
