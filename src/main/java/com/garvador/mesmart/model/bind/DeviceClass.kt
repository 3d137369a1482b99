/*
 * Serializable wrapper around one mutable device class string, required at construction.
 */
package com.garvador.mesmart.model.bind

import java.io.Serializable

class DeviceClass(var deviceClass: String) : Serializable
