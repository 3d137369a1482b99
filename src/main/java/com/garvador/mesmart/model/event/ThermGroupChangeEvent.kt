/*
 * Event payload that carries a single integer group id.
 */
package com.garvador.mesmart.model.event

class ThermGroupChangeEvent(val groupId: Int)
