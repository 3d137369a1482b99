/*
 * Event payload that wraps one non-null TimeRepeat value.
 */
package com.garvador.mesmart.model.event

import com.garvador.mesmart.model.scene.TimeRepeat

class TimeRepeatEvent(val timeRepeat: TimeRepeat)
