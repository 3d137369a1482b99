package com.garvador.mesmart.model.event

/**
 * Account just registered or reset, filled into the login screen.
 */
class RegisterEvent(val username: String)
