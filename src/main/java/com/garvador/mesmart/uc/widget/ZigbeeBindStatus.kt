/*
 * States of a Zigbee binding, each shown as an image by ZigbeeBindStatusGifView.setStatus.
 */
package com.garvador.mesmart.uc.widget

enum class ZigbeeBindStatus(){
    BINDING,
    SUCCESS,
    FAILURE,
    NA
}
