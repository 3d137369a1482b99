/*
 * Bilingual FAQ entry; only the zh question and answer are reassignable.
 */
package com.garvador.mesmart.model.profile

data class ProductFaqJson(
    var zhQuestion: String,
    var zhAnswer: String,
    val enQuestion: String,
    val enAnswer: String,
)
