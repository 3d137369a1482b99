package com.garvador.mesmart.model.event

/**
 * New firmware version of a WiFi device after a successful update.
 */
class WifiVersionEvent(val version: String)
