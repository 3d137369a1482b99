/*
 * Turns server result codes and thrown exceptions into localized, user-facing messages, read from
 * the app's string resources through the application context. getErrorMessageForCode matches a
 * code string. describeThrowable logs the throwable, then picks a message by its exception type.
 * Both share the same unknown-exception fallback, so unlisted codes, a null code and unlisted
 * exception types all give the same text.
 */
package com.garvador.mesmart.api

import com.orhanobut.logger.Logger

import com.google.gson.JsonParseException
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.core.CountryManager
import com.garvador.core.NetException
import com.garvador.core.TcpTimeout

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.HttpException

/**
 * Codes are compared as exact strings, so a value such as "01000" or " 1000" does not match and
 * falls to the fallback.
 */
fun getErrorMessageForCode(resultCode: String?): String {
    val context = BaseApplication.getContext()
    // For "1019" the country type is read on each call: US selects the _us text and any other type
    // selects the _cn text.
    return when (resultCode) {
        "1000" -> context.getString(R.string.code_1000)
        "1001" -> context.getString(R.string.code_1001)
        "1002" -> context.getString(R.string.code_1002)
        "1003" -> context.getString(R.string.code_1003)
        "1004" -> context.getString(R.string.code_1004)
        "1006" -> context.getString(R.string.code_1006)
        "1012" -> context.getString(R.string.code_1012)
        "1014" -> context.getString(R.string.code_1014)
        "1019" -> context.getString(
            if (CountryManager.instance
                    .getCountryType() == CountryManager.CountryType.US
            ) R.string.code_1019_us else R.string.code_1019_cn
        )

        "1020" -> context.getString(R.string.code_1020)
        "20000" -> context.getString(R.string.code_20000)
        else -> {
            // A null resultCode also reaches this branch.
            context.getString(R.string.unknown_exception)
        }
    }
}

fun describeThrowable(throwable: Throwable): String {
    // Logging happens before mapping, so every throwable is logged, even one that ends in the
    // generic message.
    Logger.e("applyThrowableTransform => ${throwable.message}")
    val context = BaseApplication.getContext()
    // Branches are tried in order and the first matching type wins.
    return when (throwable) {
        is TcpTimeout -> {
            //tcp连接失败
            context.getString(R.string.timeout)
        }

        is NetException, is HttpException -> {
            // HttpException is Retrofit's error for a non-success HTTP status, so every such
            // status shares this one message.
            context.getString(R.string.network_exception)
        }

        is SocketTimeoutException -> {
            //连接超时
            context.getString(R.string.connection_timeout)
        }

        is SSLHandshakeException -> {
            //证书验证失败
            context.getString(R.string.handshake_exception)
        }

        is JSONException,
        is JsonParseException,
        is ParseException,
            -> {
            //解析错误
            context.getString(R.string.json_exception)
        }

        is UnknownHostException, is ConnectException,
        is SocketException
        -> {
            //网络连接异常
            context.getString(R.string.connect_server_exception)
        }

        else -> {
            context.getString(R.string.unknown_exception)
        }
    }
}
