/*
 * Runs media playback as a foreground service. It keeps a media notification bound to the injected
 * player and fills it with the current item's title, description and artwork. It also saves the
 * playback position when playback is paused or stopped. Callers use the companion helpers, which
 * send an intent with a load, stop or pause action, and onStartCommand dispatches on that action.
 * On creation a blank notification puts the service in the foreground at once; the notification
 * listener later either restarts the foreground state with the player notification or stops the
 * service.
 */
package com.sydatia.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.sydatia.R
import com.sydatia.commons.media.SydatiaPlayer
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.Media
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@UnstableApi
class MediaPlayerService : LifecycleService() {

    val sydatiaPlayer: SydatiaPlayer by inject()
    val mediaRepository: MediaRepository by inject()
    /**
     * Set only by the load action, so the adapter and saveMediaDuration check isInitialized before
     * reading it.
     */
    lateinit var currentMedia: Media
    lateinit var notificationManager: PlayerNotificationManager

    /**
     * startCommand calls startForeground right away, which is required after the service is
     * started through startForegroundService.
     */
    override fun onCreate() {
        super.onCreate()
        createNotification()
        startCommand()
    }

    /**
     * START_STICKY for load and pause asks the system to recreate the service if it is killed. A
     * null intent or an unknown action falls to START_NOT_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return when (intent?.action) {
            ACTION_LOAD_MEDIA -> {
                (intent.extras?.get(EXTRA_MEDIA) as? Media)?.let { currentMedia = it }
                START_STICKY
            }

            ACTION_STOP_MEDIA -> {
                stopMediaPlayer()
                // DETACH leaves the last notification visible but no longer tied to the service.
                stopForeground(STOP_FOREGROUND_DETACH)
                START_NOT_STICKY
            }

            ACTION_PAUSE_MEDIA -> {
                pauseMediaPlayer()
                START_STICKY
            }

            else -> START_NOT_STICKY
        }
    }

    /**
     * Detaching the player lets the notification manager drop its notification and player listener
     * before the service goes away.
     */
    override fun onDestroy() {
        notificationManager.setPlayer(null)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Stop the service when the user removes the app from recents
        stopSelf()
    }

    /**
     * The position is saved after pausing and before cleanUp, so currentPosition is read while the
     * player still holds it.
     */
    private fun stopMediaPlayer() {
        lifecycleScope.launch {
            sydatiaPlayer.pause()
            saveMediaDuration()
            sydatiaPlayer.cleanUp()
        }
    }

    private fun pauseMediaPlayer() {
        lifecycleScope.launch {
            // Pausing an already paused player saves nothing.
            if (sydatiaPlayer.isPlaying()) {
                sydatiaPlayer.pause()
                saveMediaDuration()
            }
        }
    }

    // Create a notification for the media player.
    fun createNotification() {
        // Uses channel "media_player" at minimum importance and notification id 5001, which
        // differs from the id 1 used by startCommand.
        notificationManager = PlayerNotificationManager.Builder(
            this,
            SERVICE_NOTIFICATION_ID,
            SERVICE_CHANNEL_ID,
        ).setChannelImportance(NotificationManager.IMPORTANCE_MIN)
            .setChannelNameResourceId(R.string.notification_channel_media_player)
            .setChannelDescriptionResourceId(R.string.notification_channel_desc_media_player)
            .setMediaDescriptionAdapter(mediaDescriptionAdapter)
            .setNotificationListener(notificationListener)
            .build()

        notificationManager.setPlayer(sydatiaPlayer.player)
    }

    // Override with media description and image for the player notification.
    private val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentTitle(player: Player): CharSequence =
            if (::currentMedia.isInitialized) currentMedia.title else ""

        // Returning null means tapping the notification opens nothing.
        override fun createCurrentContentIntent(player: Player) = null

        override fun getCurrentContentText(player: Player): CharSequence? =
            if (::currentMedia.isInitialized) currentMedia.description else null

        // Returns null at once. The artwork arrives later through the callback, which updates the
        // notification. The guard keeps loadNotificationImage from reading an unset currentMedia.
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback,
        ): Bitmap? {
            if (::currentMedia.isInitialized) {
                loadNotificationImage(callback)
            }
            return null
        }
    }

    // Start the service as a foreground service if the notification is ongoing.
    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Start the service in the foreground
            if (ongoing) {
                // From TIRAMISU onward the media playback type is passed explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    startForeground(notificationId, notification)
                } else {
                    startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                }
            } else {
                // A notification that is not ongoing, such as when playback is not active, ends
                // the service.
                stopSelf()
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopSelf()
        }
    }

    // Load image for player notification using coil.
    fun loadNotificationImage(bitmapCallback: PlayerNotificationManager.BitmapCallback) {
        // A new ImageLoader is built on every call.
        val imageLoader = ImageLoader(this)
        lifecycleScope.launch {
            val request = ImageRequest.Builder(this@MediaPlayerService)
                .data(currentMedia.previewImageUrl)
                .allowHardware(false)
                .build()

            // An error result becomes null, so the callback is never called and the notification
            // shows no artwork.
            val result = (imageLoader.execute(request) as? SuccessResult)?.drawable
            result?.let {
                bitmapCallback.onBitmap((it as BitmapDrawable).bitmap)
            }
        }
    }

    /**
     * Stores the player's position in milliseconds under the item's mediaId and type. It does
     * nothing if no media has been loaded.
     */
    suspend fun saveMediaDuration() {
        if (::currentMedia.isInitialized) {
            val currentPosition = sydatiaPlayer.player.currentPosition
            mediaRepository.setLastPlayedDuration(
                currentMedia.mediaId,
                currentMedia.type,
                currentPosition,
            )
        }
    }

    // Start the service as a foreground service with a notification.
    fun startCommand() {
        // An empty notification on the player channel, used only to enter the foreground before
        // the player notification exists.
        val notification = NotificationCompat.Builder(this, SERVICE_CHANNEL_ID).build()

        // Start the service in the foreground
        startForeground(1, notification)
    }

    companion object {
        const val SERVICE_CHANNEL_ID = "media_player"
        const val SERVICE_NOTIFICATION_ID = 5001
        const val ACTION_LOAD_MEDIA = "Sydatia:ACTION_LOAD_MEDIA"
        const val ACTION_STOP_MEDIA = "Sydatia:ACTION_STOP_MEDIA"
        const val ACTION_PAUSE_MEDIA = "Sydatia:ACTION_PAUSE_MEDIA"
        const val EXTRA_MEDIA = "Sydatia:EXTRA_MEDIA"

        /**
         * Each helper starts the service through startForegroundService, so onCreate runs first if
         * the service is not already running. Any exception thrown while starting is logged and
         * not rethrown.
         */
        fun launchPlayer(context: Context, media: Media) {
            try {
                val intent = createIntent(context).apply {
                    action = ACTION_LOAD_MEDIA
                    putExtra(EXTRA_MEDIA, media)
                }
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                Log.e("launchPlayer.ForegroundService", "Error starting service: ${e.message}")
            }
        }

        /**
         * Stopping also goes through startForegroundService, so a service that was not running is
         * created and then handles the stop action.
         */
        fun stopPlayer(context: Context) {
            try {
                val intent = createIntent(context).apply {
                    action = ACTION_STOP_MEDIA
                }
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                Log.e("stopPlayer.ForegroundService", "Error starting service: ${e.message}")
            }
        }

        fun pausePlayer(context: Context) {
            try {
                val intent = createIntent(context).apply {
                    action = ACTION_PAUSE_MEDIA
                }
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                Log.e("pausePlayer.ForegroundService", "Error starting service: ${e.message}")
            }
        }

        /**
         * An explicit intent aimed at this service, shared by all three helpers.
         */
        fun createIntent(context: Context): Intent = Intent(context, MediaPlayerService::class.java)
    }
}
