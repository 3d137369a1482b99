/*
 * Collects app-wide helpers in one singleton: the installed version name from PackageManager
 * (several aliases return it), launching the system installer for a downloaded APK, the device
 * model, brand and OS release, the primary system language, and flags derived from the stored
 * country type. useCcDomain, isFahrenheit and isDefaultFahrenheit are all true exactly when
 * isChinaRegion is false.
 */
package com.garvador.mesmart.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.garvador.component.BaseApplication
import com.garvador.core.CountryManager
import java.io.File
import java.util.Locale

/**
 * APK安装工具类
 */
object ApkInstaller {
    val instance get() = this

    /**
     * 获取App的VersionName
     */
    fun getVersionName(): String {
            // Reads this app's own package entry; if PackageManager cannot find it, the fixed
            // fallback version is returned instead.
            return try {
                val context = BaseApplication.getContext()
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "2.0.0"
            }
        }

    fun getVersion() = getVersionName()

    fun versionName() = getVersionName()

    /**
     * 检查更新时上报的版本
     */
    fun getAppId() = getVersionName()

    /**
     * 安装apk
     */
    fun install(context: Context, apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri = FileProvider.getUriForFile(context, "com.palmwifi.mesmart_app.fileProvider", apkFile)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    val model = Build.MODEL ?: "Unknown"
    val brand = Build.BRAND ?: "Unknown"

    fun deviceModel() = model

    fun deviceBrand() = brand

    fun androidVersion(): String = Build.VERSION.RELEASE

    /**
     * 获取SYSTEM语言
     */
    val language2: String
        get() {
            // On N and above the first entry of the locale list is the primary system language;
            // only its language code is kept, for example zh.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                LocaleList.getDefault()[0]
            else
                Locale.getDefault()
            return locale.language
        }
    /**
     * 判断系统语言的第一语言是否为英语
     */
    fun isEnglish() = language2.contains("en")

    /**
     * 判断系统语言的第一语言是否为中文
     */
    val isChinese: Boolean
        get() = language2.contains("zh")

    /**
     * 地区为中国（登录地区、网页域名、默认温度单位按此选择）
     */
    fun isChinaRegion() = CountryManager.instance.loadCountryType() == CountryManager.CountryType.CN

    fun useCcDomain() = !isChinaRegion()

    fun isFahrenheit() = !isChinaRegion()

    fun isDefaultFahrenheit() = isFahrenheit()

    /**
     * 用户协议不可跳过
     */
    fun shouldSkipAgreement() = false

    /**
     * 屏幕处于非交互状态时获取唤醒锁并随即释放
     */
    fun wakeScreen(context: Context) {
        // PowerManager.isInteractive exists only from API 20, so older versions return without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            return
        }
        val pd = ContextCompat.getSystemService(context, PowerManager::class.java)!!
        var wakelock : PowerManager.WakeLock? = null
        if (!pd.isInteractive) {
            wakelock = pd.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    PowerManager::class.java.simpleName
            )
            // The 10-second timeout makes the lock expire on its own even if release is not
            // reached.
            wakelock.acquire(10 * 1000L /*10 seconds*/)
        }
        // release
        wakelock?.release()
    }
}
