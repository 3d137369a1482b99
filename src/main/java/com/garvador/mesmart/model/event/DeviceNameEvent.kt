/*
 * Event payload that pairs a nullable long address with a non-null name.
 */
package com.garvador.mesmart.model.event

class DeviceNameEvent(val longAddress: String?, val name: String)
