/*
 * Event payload that carries only a nullable long address.
 */
package com.garvador.mesmart.model.event

class DeviceSubClassEvent(val longAddress: String?)
