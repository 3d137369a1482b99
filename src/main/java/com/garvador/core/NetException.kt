/*
 * An Exception subtype that carries only an optional message.
 */
package com.garvador.core

class NetException(message: String? = null) : Exception(message)
