/*
 * Fieldless event; receivers can react only to its type.
 */
package com.garvador.mesmart.model.event

class DevicePreviewRefreshEvent
