/*
 * Stands in for the maker's keep-alive library com.garvador.servicedaemon (not served anywhere):
 * keeps the application, the intent its notification opens and the service to keep running;
 * bindDaemon starts and binds the service, and binds it again when it goes away.
 */
package com.garvador.servicedaemon

import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

object DaemonConfig {
    private var application: Application? = null
    private var configureIntent: ((Context) -> PendingIntent)? = null
    private var serviceClass: Class<out Service>? = null
    private var enabled = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceClass?.let { bindDaemon(it) }
        }
    }

    fun setApplication(application: Application) {
        this.application = application
    }

    fun setConfigureIntent(configureIntent: (Context) -> PendingIntent) {
        this.configureIntent = configureIntent
    }

    fun setServiceClass(serviceClass: Class<out Service>) {
        this.serviceClass = serviceClass
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun bindDaemon(serviceClass: Class<out Service>) {
        val application = application ?: return
        if (!enabled) return
        val intent = Intent(application, serviceClass)
        application.startService(intent)
        application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
