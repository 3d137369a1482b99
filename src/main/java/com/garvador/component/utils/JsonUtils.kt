/*
 * Gson helpers that turn objects into JSON and parse JSON back into reified types.
 */
package com.garvador.component.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Reader

object JsonUtils {
    val instance get() = this

    fun toJson(obj: Any): String {
        return GsonBuilder().create().toJson(obj)
    }

    /**
     * Null when json is null or does not parse as T.
     */
    inline fun <reified T> fromJson(json: String?): T? =
        try {
            // The anonymous TypeToken captures the reified T, so generic targets such as
            // List<String> keep their element type.
            GsonBuilder().create().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }

    inline fun <reified T> deserialize(json: String?): T? = fromJson<T>(json)

    /**
     * Reads the whole reader into one string before parsing.
     */
    inline fun <reified T> fromJsonList(reader: Reader): List<T>? = fromJson<List<T>>(reader.readText())
}
