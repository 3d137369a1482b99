/*
 * String constants naming stored-setting keys, grouped as global, user and device settings, plus
 * one stored value.
 */
package com.garvador.mesmart.constants

object SpConst {

    /**
     * A value to compare against, not a key.
     */
    const val BOX_SUB_CLASS_NONE = "0"

    //======= GLOBAL =======
    const val IS_LOGOUT = "IS_LOGOUT"
    const val IS_NO_FIRST = "IS_NO_FIRST"
    const val UUID = "UUID"
    const val USER_VERSION = "USER_VERSION"
    const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    const val DEVICE_ID = "DEVICE_ID"

    //======= USER_SETTING =======
    const val AGREE_UA_AND_PP = "AGREE_UA_AND_PP"

    //======= DEVICE_SETTING =======
    const val SP_BOX_SUB_CLASS = "SP_BOX_TYPE_"

    const val SP_SWITCH_REVERSE = "SP_CONTROL_REVERSE_"

    const val SP_PUSH = "SP_PUSH_"

    const val SP_FIRST_RUN_GAS_UI = "SP_FIRST_RUN_GAS_UI_"


}
