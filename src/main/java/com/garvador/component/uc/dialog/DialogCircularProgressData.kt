/*
 * Serializable holder carrying the cancelable flag through the fragment's arguments Bundle.
 */
package com.garvador.component.uc.dialog

import java.io.Serializable

data class DialogCircularProgressData(val cancelable: Boolean) : Serializable
