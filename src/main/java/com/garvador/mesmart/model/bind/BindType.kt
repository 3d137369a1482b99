/*
 * Serializable holder of one mutable isGateway flag, true unless passed otherwise.
 */
package com.garvador.mesmart.model.bind

import java.io.Serializable

class BindType(var isGateway: Boolean = true) : Serializable
