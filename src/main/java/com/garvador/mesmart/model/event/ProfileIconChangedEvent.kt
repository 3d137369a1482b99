/*
 * Fieldless event whose type alone tells receivers what happened.
 */
package com.garvador.mesmart.model.event

class ProfileIconChangedEvent
