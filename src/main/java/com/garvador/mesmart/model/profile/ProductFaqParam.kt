/*
 * Serializable holder for a single device type string.
 */
package com.garvador.mesmart.model.profile

import java.io.Serializable

data class ProductFaqParam(
    val deviceType: String
) : Serializable
