/*
 * Base subclass holding a private gwID and a private filename, both non-null strings.
 */
package com.garvador.core.cmd.gateway

import com.garvador.core.cmd.base.Base

class Send60006(private val gwID: String, private val filename: String) : Base()
