package com.garvador.mesmart.model.event

/**
 * New firmware version of the gateway after a successful update.
 */
class GatewayVersionEvent(val version: String)
