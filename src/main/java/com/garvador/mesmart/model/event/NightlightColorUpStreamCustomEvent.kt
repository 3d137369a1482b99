/*
 * Event payload that pairs an integer colour with a float position.
 */
package com.garvador.mesmart.model.event

class NightlightColorUpStreamCustomEvent(val colorInt: Int, val position: Float)
