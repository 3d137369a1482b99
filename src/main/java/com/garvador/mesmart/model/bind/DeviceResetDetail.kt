/*
 * Immutable bundle of three drawable ids and two string ids, with a companion NA sentinel of -1.
 */
package com.garvador.mesmart.model.bind

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class DeviceResetDetail(
    @DrawableRes val src: Int,
    @DrawableRes val indicator1: Int,
    @DrawableRes val indicator2: Int,
    @StringRes val desc1: Int,
    @StringRes val desc2: Int
) {
    companion object{
        var NA = -1
    }
}
