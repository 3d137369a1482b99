/*
 * Event payload with one flag saying whether the data is empty.
 */
package com.garvador.mesmart.model.event

class ScenePushDataEvent(val isEmpty: Boolean)
