/*
 * Stands in for the maker's own AppLog logging wrapper (not served anywhere; the callers that
 * imported it from app.util.log and base.common.log import it from here): hands each message to the
 * orhanobut Logger.
 */
package app.log.core

import com.orhanobut.logger.Logger

object AppLog {
    fun verbose(message: String) = Logger.v(message)

    fun debug(message: String) = Logger.d(message)

    fun info(message: String) = Logger.i(message)

    fun warn(message: String) = Logger.w(message)

    fun error(message: String) = Logger.e(message)

    fun e(message: String) = Logger.e(message)
}
