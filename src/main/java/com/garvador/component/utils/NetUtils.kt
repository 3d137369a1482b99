/*
 * Reports the kind of network that is active right now, under several equivalent names.
 */
package com.garvador.component.utils

import android.content.Context
import android.net.ConnectivityManager
import com.garvador.component.BaseApplication

/**
 * The active network as the connectivity service reports it.
 */
object NetUtils {

    /**
     * Gives code that expects an instance the object itself.
     */
    val instance get() = this

    enum class NetworkType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO }

    val networkType: NetworkType
        /**
         * The connectivity service is queried on every read and nothing is cached. A network that
         * exists but is not connected reports NETWORK_NO, and types other than Wi-Fi and mobile
         * report NETWORK_UNKNOWN.
         */
        @JvmName("networkType") get() {
            val manager = BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            return when {
                info == null || !info.isConnected -> NetworkType.NETWORK_NO
                info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
                info.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.NETWORK_MOBILE
                else -> NetworkType.NETWORK_UNKNOWN
            }
        }

    /**
     * getNetworkType, getNetStatus and getNetState all read the same property.
     */
    fun getNetworkType() = networkType

    fun getNetStatus() = networkType

    fun getNetState() = networkType

    /**
     * Connected means any type but NETWORK_NO, including NETWORK_UNKNOWN.
     */
    val isNetworkConnected get() = networkType != NetworkType.NETWORK_NO

    fun isNetworkAvailable() = isNetworkConnected

    fun isOnline() = isNetworkConnected
}
