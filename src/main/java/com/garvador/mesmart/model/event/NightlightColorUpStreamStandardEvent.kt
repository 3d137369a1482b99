/*
 * It has the same fields as the custom variant, and the separate type distinguishes them.
 */
package com.garvador.mesmart.model.event

class NightlightColorUpStreamStandardEvent(val colorInt: Int, val position: Float)
