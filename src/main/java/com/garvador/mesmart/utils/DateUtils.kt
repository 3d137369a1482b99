package com.garvador.mesmart.utils

/**
 * Dates of the device logs.
 */
object DateUtils {
    /**
     * The day of a log time, "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd"; the logs are grouped by it.
     */
    fun formatDate(date: String): String = date.substringBefore(" ")
}
