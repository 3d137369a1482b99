package com.garvador.mesmart.model.profile

/**
 * One question and answer of a product FAQ, in the app's language.
 */
class ProductFaq(val title: String, val description: String)
