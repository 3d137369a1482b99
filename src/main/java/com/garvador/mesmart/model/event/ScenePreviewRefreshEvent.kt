/*
 * Event with no fields, so sending an instance is the signal.
 */
package com.garvador.mesmart.model.event

class ScenePreviewRefreshEvent
