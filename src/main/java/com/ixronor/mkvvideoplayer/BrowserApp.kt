package com.ixronor.mkvvideoplayer

import android.app.Application
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import app.playback.IconHelper
import app.playback.MediaHelper
import app.playback.MediaScanReceiver
import app.playback.MiscHelper
import app.playback.NotificationHelper
import app.playback.PlaybackHelper
import com.ixronor.mkvvideoplayer.core.fragments.myRegisterReceiver

/**
 * The application: creates the notification channels the player services post to and rescans
 * the library whenever the system media scanner finishes.
 */
class BrowserApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // "Background playing" serves CustomService and NetworkService, "Now playing" MusicService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = IconHelper.getBrowserNotificationService(this) as NotificationManager
            val backgroundChannel = PlaybackHelper.createBackgroundChannel()
            NotificationHelper.describeChannel(backgroundChannel)
            notificationManager.createNotificationChannel(backgroundChannel)
            val nowPlayingChannel = MiscHelper.createNowPlayingChannel()
            MediaHelper.describeChannel(nowPlayingChannel)
            notificationManager.createNotificationChannel(nowPlayingChannel)
        }
        registerMediaScannerListener()
    }

    /**
     * MEDIA_SCANNER_FINISHED is sent with a file: data URI, so the filter names that scheme.
     */
    fun registerMediaScannerListener() {
        val filter = IntentFilter(android.content.Intent.ACTION_MEDIA_SCANNER_FINISHED)
        filter.addDataScheme("file")
        myRegisterReceiver(MediaScanReceiver(this), filter)
    }
}
