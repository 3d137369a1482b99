package com.garvador.mesmart.uc.widget

/**
 * 刷新件状态
 */
enum class RefreshStatus {

    //头部刷新
    HEADER_REFRESHING,
    //加载更多刷新中
    FOOTER_REFRESHING,

    //头部刷新成功
    HEADER_SUCCESS,
    //头部刷新失败
    HEADER_FAILURE,

    //加载更多刷新成功
    FOOTER_SUCCESS,
    //加载更多刷新失败
    FOOTER_FAILURE,

    //其他
    NA

}
