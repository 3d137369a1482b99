package com.garvador.mesmart.uc.widget

/**
 * Phases of adding a Wi-Fi device, as rendered by BindStatusGifView and BindStatusTipView.
 */
enum class BindStatus {
    //未开始
    NA,
    //向设备发送Wi-Fi
    AIRKISS,
    //向服务器绑定
    SERVER,
    //结束
    FINISH
}
