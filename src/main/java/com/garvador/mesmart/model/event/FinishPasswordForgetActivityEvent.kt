/*
 * Fieldless event whose type alone is the message.
 */
package com.garvador.mesmart.model.event

class FinishPasswordForgetActivityEvent
