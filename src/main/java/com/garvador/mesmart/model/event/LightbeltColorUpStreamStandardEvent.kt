/*
 * It has the same fields as the custom variant, and the distinct type tells them apart.
 */
package com.garvador.mesmart.model.event

class LightbeltColorUpStreamStandardEvent(val colorInt: Int, val position: Float)
