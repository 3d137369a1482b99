package com.garvador.component

import android.app.Application
import android.content.Context

/**
 * Application base class; keeps the running instance so code without a Context can reach one.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate; reading instance or any getter below before then throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        val context: Context
            /**
             * The JvmName keeps this getter from clashing with getContext() on the JVM; instanceOf
             * does the same for getInstance().
             */
            @JvmName("context") get() = instance

        fun getContext(): Context = instance

        fun getAppContext(): Context = instance

        @JvmName("instanceOf")
        fun getInstance(): BaseApplication = instance
    }
}
