/*
 * Event with no fields, so sending an instance is the whole signal.
 */
package com.garvador.mesmart.model.event

class DevicePreviewCacheRefreshEvent
