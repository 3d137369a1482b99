/*
 * Performs one-time process setup when the application starts: dependency injection, logging, a
 * process daemon, crash reporting and the providers used for command creation. All of it runs in
 * onCreate after the base class setup, with Koin started first. The only log adapter registered
 * here never prints anything.
 */
package com.garvador.mesmart

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.garvador.component.BaseApplication
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.service.MinaService
import com.garvador.mesmart.ui.loading.LoadingActivity
import com.garvador.servicedaemon.DaemonConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App:BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(modules)
        }
        //日志开关
            val formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(0)
                    .methodOffset(7)
                    .build()
            Logger.addLogAdapter(SilentLogAdapter(formatStrategy))


        //进程守护设置
        DaemonConfig.setApplication(this)
        // The daemon's configure intent opens LoadingActivity in a new task, and
        // FLAG_UPDATE_CURRENT keeps request code 0's PendingIntent updated rather than adding
        // another.
        DaemonConfig.setConfigureIntent { context: Context ->
            PendingIntent.getActivity(context, 0,
                Intent(context, LoadingActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        DaemonConfig.setServiceClass(MinaService::class.java)
        // The daemon is enabled only after its application, intent and service class are set.
        DaemonConfig.setEnabled(true)

        CrashReport.initCrashReport(applicationContext)

        //设置
        CommandFactory.setTimeProvider {
            // Providers are lambdas, so ProfileManager is read each time CommandFactory asks, not
            // at startup.
            ProfileManager.getTimestamp()
        }.setUuidProvider {
            ProfileManager.getUuid()
        }.setLoginProvider {
            // Yields null when no login is stored.
            ProfileManager.getLogin()?.id
        }
    }



    /*屏蔽所有日志输出*/
    class SilentLogAdapter(formatStrategy: PrettyFormatStrategy) :
            AndroidLogAdapter(formatStrategy) {
        /**
         * Returning false for every priority and tag silences all output through this adapter.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return false
        }
    }


}
