/*
 * Collects the wire names used as request parameter keys, plus a few fixed values sent under them.
 * Each is a compile-time const, so every use is inlined as the literal. Several constants share
 * one string, so either name produces the same key.
 */
package com.garvador.mesmart.constants

object ParamsConst {

    const val APP_KEY = "appkey"
    /**
     * The value paired with the APP_KEY key.
     */
    const val APP_KEY_VALUE = "90000"

    const val AUTHORIZATION = "authorization"

    const val DEVICE_INVERSE = "switchInverse"
    const val DEVICE_SUB_CLASS = "subType"
    const val DEVICE_TYPE = "prodcode"
    /**
     * DEVICE_TYPE and DEVICE_TYPE_EX are different keys for device type, so the right one depends
     * on which request is being built.
     */
    const val DEVICE_TYPE_EX = "deviceType"

    const val EP_TYPE = "prodattrcode"

    const val FEEDBACK_MESSAGE = "content"

    const val GATEWAY = "gateway"
    const val GATEWAY_ID = "gatewayId"
    const val GATEWAY_ID_EX = "gwID"

    const val LANG = "lang"
    const val LANGUAGE = "language"


    /**
     * LOG_DELETE_TYPED and LOG_GROUP_ID hold the same key string.
     */
    const val LOG_DELETE_TYPED = "tempertypeid"
    const val LOG_FILE = "applog"
    const val LOG_FILE_NAME = "logFileName"
    const val LOG_GROUP_ID = "tempertypeid"
    const val LOG_GROUP_NAME = "tempertypename"
    const val LOG_ID_LIST = "devicelogid"


    const val LONG_ADDRESS = "longaddr"


    const val NET_STATUS = "netstate"
    const val NICKNAME = "nickname"


    const val PAGE_INDEX = "pagenum"
    const val PAGE_SIZE = "pagesize"
    /**
     * An Int page size, not a key; it is meant to be passed under PAGE_SIZE.
     */
    const val PAGE_SIZE_NORMAL = 20


    const val PASSWORD = "password"
    const val PASSWORD_OLD = "oldPassword"
    const val PHONE_NUMBER = "mobilephone"
    const val PHONE_NUMBER_OLD = "oldMobilephone"
    const val PHONE_TYPE = "mobile"
    const val PHOTO = "image"
    const val PLATFORM = "platform"


    const val PUSH_DELETE_TYPE = "removeType"
    const val PUSH_ID_LIST = "messageIds"
    const val PUSH_SWITCH = "pushswitch"
    const val PUSH_TOKEN = "pushToken"

    const val SHORT_ADDRESS = "shortaddr"
    const val SHOW_BACK = "showBack"

    /**
     * The values sent under SHOW_BACK are the strings "1" and "0", not booleans.
     */
    const val SHOW_BACK_TRUE = "1"
    const val SHOW_BACK_FALSE = "0"


    const val STATUS = "status"
    const val SUFFIX = "suffix"
    const val SYSTEM_TYPE = "systemType"


    const val TEMP_TYPE = "tempshowtype"
    const val TERMINAL_NO = "termialNo"
    const val TIME_END = "endtime"
    const val TIME_STAMP = "timestamp"
    const val TIME_START = "starttime"
    const val TIME_ZONE = "timeZone"

    const val TOKEN = "token"
    const val USERNAME = "username"
    const val USER_ID = "userId"
    const val USER_ID_EX = "userid"
    const val UUID = "uuid"
    const val VERIFICATION_CODE = "smsVerificationCode"
    const val VERSION = "version"
    const val VERSION_UPDATE = "upgradeVersion"
    const val VERSION_WIFI = "wifiVersion"
    const val WIFI = "wifi"

    const val ANDROID = "android"

    /**
     * These hold the same strings as LOG_ID_LIST, LOG_GROUP_ID and LOG_GROUP_NAME, and thermLogId
     * and thermLogNum are identical.
     */
    const val thermLogId = "devicelogid"
    const val thermLogNum = "devicelogid"
    const val thermGroupId = "tempertypeid"
    const val thermGroupName = "tempertypename"

}
