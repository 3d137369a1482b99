/*
 * Event payload that carries a colour as RGB text.
 */
package com.garvador.mesmart.model.event

class LightbeltColorDownStreamEvent(val colorRgb: String)
