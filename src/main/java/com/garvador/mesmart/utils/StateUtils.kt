package com.garvador.mesmart.utils

/** The callers' other name for [AppUtils]. */
typealias StateUtils = AppUtils
