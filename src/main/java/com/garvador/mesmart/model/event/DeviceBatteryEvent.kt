/*
 * Event payload that carries a battery value as nullable text.
 */
package com.garvador.mesmart.model.event

class DeviceBatteryEvent(val battery: String?)
