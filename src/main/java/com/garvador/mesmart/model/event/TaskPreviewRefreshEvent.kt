/*
 * Fieldless event whose type alone is the whole message.
 */
package com.garvador.mesmart.model.event

class TaskPreviewRefreshEvent
