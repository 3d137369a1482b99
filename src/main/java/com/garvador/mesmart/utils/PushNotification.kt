/*
 * Posts a push message as a system notification that opens LoadingActivity when tapped, then wakes
 * the screen. showNotification first sets up the "PushId" channel on Android O and later, then
 * builds the notification for that channel. It posts it through a lazily fetched
 * NotificationManager and finally calls ApkInstaller.wakeScreen. Title placement and icon depend
 * on whether the device runs Android O or later.
 */
package com.garvador.mesmart.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.createIntent
import com.garvador.component.ext.withLaunchFlags
import com.garvador.mesmart.ui.loading.LoadingActivity
import com.garvador.servicedaemon.notify.ChannelInfo

class PushNotification(private val context: Context) : ContextWrapper(context) {

    /**
     * Fetched on first use; the !! throws if the system returns no NotificationManager.
     */
    private val notificationManagerLazy = lazy {
        ContextCompat.getSystemService(
            this, NotificationManager::class.java
        )!!
    }

    private val isSupportOreoVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private fun buildNotification(text: String): Notification {
        val intent = createIntent(LoadingActivity::class.java).withLaunchFlags()
        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // updated to the latest intent.
        val contentIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val pushTitle = getString(R.string.device_push_title)
        val smallIcon =
            if (isSupportOreoVersion) R.drawable.ic_launcher else R.mipmap.ic_launcher
        // Below O the push title is the content title; from O on it is the sub text and the
        // content title stays null.
        val contentTitle = if (!isSupportOreoVersion) pushTitle else null
        val subText = if (isSupportOreoVersion) pushTitle else null
        // The channel id here must match the one created in createChannel for the notification to
        // show on O and later.
        val notification = NotificationCompat.Builder(
            applicationContext, "PushId"
        ).setSmallIcon(smallIcon).setContentTitle(contentTitle).setContentText(text)
            .setSubText(subText).setSound(sound).setAutoCancel(true)
            .setContentIntent(contentIntent).build()
        return notification
    }

    private fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name = getString(R.string.channel_name_push)
        val description = getString(R.string.channel_desc_push)
        val channelInfo = ChannelInfo("PushId", name, description)
        //1.定义渠道的优先级等级以決定打扰用户的程度
        val importance = NotificationManager.IMPORTANCE_HIGH
        //2.构建渠道对象
        val channel = NotificationChannel(channelInfo.id, channelInfo.name, importance)
        //3.是否打开呼吸灯:默认false
        channel.enableLights(true)
        //4.是否在桌面icon右上角展示小红点
        channel.setShowBadge(true)
        //5.设置通知音
        channel.setSound(
            channel.sound, AudioAttributes.Builder()
                .build()
        )
        //6.设置渠道描述，这作为通道详细信息的一部分向用户显示
        channel.description = channelInfo.description
        //7.是否可以在锁屏上显示
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        //8.创建渠道
        getNotificationManager().createNotificationChannel(channel)
    }

    fun showNotification(text: String) {
        createChannel()
        // The id is the count of set bits in the current millisecond time, so it stays between 0
        // and 63; posting with an id already shown replaces that notification. Example: a time of
        // 5 (binary 101) gives id 2.
        val notifyId = java.lang.Long.bitCount(System.currentTimeMillis())
        val notification = buildNotification(text)
        getNotificationManager().notify(notifyId, notification)
        // Called after notify, so the notification is already posted when the screen wakes.
        ApkInstaller.wakeScreen(applicationContext)
    }

    companion object {

    }

}
