/*
 * Event payload that pairs an integer colour with a float position.
 */
package com.garvador.mesmart.model.event

class LightbeltColorUpStreamCustomEvent(val colorInt: Int, val position: Float)
