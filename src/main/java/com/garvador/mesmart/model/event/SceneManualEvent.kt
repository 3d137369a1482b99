/*
 * Fieldless event, so receivers can act only on its type.
 */
package com.garvador.mesmart.model.event

class SceneManualEvent
