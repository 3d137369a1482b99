/*
 * Serializable wrapper that holds a replaceable reference to a list of group previews.
 */
package com.garvador.mesmart.model.device.therm

import java.io.Serializable

class ThermGroupPreviewList(list: List<ThermGroupPreview>) : Serializable {
    var list = list
}
