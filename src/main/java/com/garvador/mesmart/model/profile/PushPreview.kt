/*
 * Snapshot of a PushDetail's display fields, taken once at construction.
 */
package com.garvador.mesmart.model.profile

class PushPreview(pushDetail: PushDetail) {
    var pushId: String? = pushDetail.termialNo
    /**
     * Every T becomes a space; a null senddate stays null.
     */
    var pushTime: String? = pushDetail.senddate?.replace("T", " ")
    var pushMessage: String? = pushDetail.msgcontent
}
