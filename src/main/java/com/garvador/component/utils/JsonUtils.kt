package com.garvador.component.utils

import com.google.gson.GsonBuilder

object JsonUtils {
    fun toJson(obj: Any): String {
        // A new Gson is built for every call, using default settings, so null fields are left out.
        return GsonBuilder().create().toJson(obj)
    }
}
