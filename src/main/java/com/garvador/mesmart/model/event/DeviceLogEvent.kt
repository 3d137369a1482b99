/*
 * Event payload that wraps a single non-null DeviceEp value.
 */
package com.garvador.mesmart.model.event

import com.garvador.core.cmd.device.DeviceEp

class DeviceLogEvent(val deviceEp: DeviceEp)
