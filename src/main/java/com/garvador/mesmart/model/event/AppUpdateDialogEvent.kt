/*
 * Event payload with a version, a download URL and whether the update is forced.
 */
package com.garvador.mesmart.model.event

class AppUpdateDialogEvent(val version: String, val downloadUrl: String, val forceUpdate: Boolean)
