/*
 * Serializable holder for a nullable version string, null by default.
 */
package com.garvador.mesmart.model.user

import java.io.Serializable

class UserInstruction : Serializable {
    var version: String? = null
}
