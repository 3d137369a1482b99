package com.garvador.component.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The current time as text, in the form the log entries carry: "yyyy-MM-dd HH:mm:ss".
 */
object TimeUtils {

    fun currentTime(): String = now("yyyy-MM-dd HH:mm:ss")

    fun currentDate(): String = currentTime()

    /**
     * A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
     * ASCII digits; the device time zone applies.
     */
    fun now(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())
}

/** Log-line time prefix, same form as TimeUtils. */
typealias DateHelper = TimeUtils

/** "HHmmss": the first two characters are the hour, the next two the minute. */
object DateTimeUtils {
    /**
     * e.g. 09:05:07 gives "090507".
     */
    fun currentTime(): String = TimeUtils.now("HHmmss")
}

/** "yyyyMMddHHmmss", a file-name part unique per second. */
object StampUtils {
    fun stamp(): String = TimeUtils.now("yyyyMMddHHmmss")
}

/** "yyyyMMdd": files named with it on one day share the name, so a same-day download is reused. */
object FileNameUtils {
    fun getSuffix(): String = TimeUtils.now("yyyyMMdd")
}
