/*
 * Turns JWPlayer playback and ad callbacks into Firebase Analytics events and Crashlytics
 * non-fatal reports for one media item at a time. setupListener must run before each item plays.
 * It records the Media whose title and URL tag the video events, and it clears the per-item state:
 * the unfired progress milestones and the ad details. onAdMeta fills the ad details that the later
 * ad callbacks read. Every analytics call goes through a private helper that builds the Bundle and
 * echoes it to logcat before sending.
 */
package com.sydatia.util

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jwplayer.pub.api.events.AdClickEvent
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.AdImpressionEvent
import com.jwplayer.pub.api.events.AdMetaEvent
import com.jwplayer.pub.api.events.AdSkippedEvent
import com.jwplayer.pub.api.events.AdStartedEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.VisualQualityEvent
import com.sydatia.commons.media.JWPlayerListener
import com.sydatia.shared.domain.media.model.Media
import org.koin.java.KoinJavaComponent.inject

class PlayerAnalyticsListener: JWPlayerListener {

    /**
     * Koin resolves both lazily, on first access, so a missing binding only surfaces at the first
     * event that uses it.
     */
    private val firebase: FirebaseAnalytics by inject(FirebaseAnalytics::class.java)
    private val crashlytics: FirebaseCrashlytics by inject(FirebaseCrashlytics::class.java)

    /**
     * Null until setupListener runs, so until then video events carry null title and URL values.
     */
    private var media: Media? = null
    /**
     * Percent thresholds not yet reported for the current media; onTime removes each one once
     * logged, so each fires at most once per setupListener call.
     */
    private var milestonesLeft = mutableSetOf(25, 50, 75)

    /**
     * Filled by onAdMeta and read by the ad callbacks that follow it; cleared only when a new
     * media is set up, so values from an earlier ad remain until the next onAdMeta.
     */
    private var adId: String? = null
    private var adUrl: String? = null
    private var adPosition: String? = null

    override fun setupListener(media: Media) {
        Log.i(TAG, "JWPlayer started")
        this.media = media
        // Resets both kinds of per-item state, so the new media neither inherits ad details nor
        // skips milestones the previous one already reached.
        cleanAdData()
        resetMilestone()
    }

    private fun resetMilestone() {
        milestonesLeft = mutableSetOf(25, 50, 75)
    }

    override fun onPlay(event: PlayEvent) {
        Log.i(TAG, "JWPlayer is playing - Reason: ${event.playReason}")
        firebase.logEvent(VIDEO_PLAY_EVENT) {
            putString(VIDEO_TITLE, media?.title)
            putString(VIDEO_URL, media?.url)
        }
    }

    override fun onPause(event: PauseEvent) {
        Log.d(TAG, "JWPlayer is paused - Reason: ${event.pauseReason}")
        firebase.logEvent(VIDEO_PAUSE_EVENT) {
            putString(VIDEO_TITLE, media?.title)
            // toLong() truncates the player position, dropping any fractional part.
            putLong(POSITION, event.player.position.toLong())
        }
    }

    override fun onError(event: ErrorEvent) {

        // Records a non-fatal Crashlytics report carrying the message, code and exception text as
        // custom keys, then mirrors the error as an analytics event.
        crashlytics.logCrash(
            "JWPlayer error", mapOf(
                ERROR_MESSAGE to event.message,
                ERROR_CODE to event.errorCode,
                "exception" to event.exception.toString()
            )
        )
        firebase.logEvent(VIDEO_ERROR_EVENT) {
            putString(VIDEO_TITLE, media?.title)
            putInt(CODE, event.errorCode)
            putString(MESSAGE, event.message)
        }
    }

    override fun onBuffer(event: BufferEvent) {
        Log.d(TAG, "JWPlayer is buffering - Reason: ${event.bufferReason}")
        firebase.logEvent(VIDEO_BUFFERING_EVENT) {
            putString(VIDEO_TITLE, media?.title)
            putLong(POSITION, event.player.position.toLong())
        }
    }

    override fun onSeek(event: SeekEvent) {
        Log.d(TAG, "JWPlayer seeking")
        firebase.logEvent(VIDEO_SEEK_EVENT) {
            putString(VIDEO_TITLE, media?.title)
            // The start and target come from the event's position and offset fields, each
            // truncated to a whole number.
            putLong(FROM, event.position.toLong())
            putLong(TO, event.offset.toLong())
        }
    }

    override fun onTime(event: TimeEvent) {
        // Progress as a whole percent; a zero or negative duration yields 0 instead of being
        // divided by. Example: position 37.5 with duration 150 gives 25.0, so 25.
        val percentage = (event.duration.takeIf { it > 0 }?.let {
            (event.position / it) * 100
        } ?: 0.0).toInt()

        // filter builds a separate list first, so removing from the set inside forEach does not
        // disturb iteration. A jump to 80% logs 25, 50 and 75 in one call if none were reported
        // yet, while seeking back never re-fires a removed milestone.
        milestonesLeft.filter { percentage >= it }.forEach {
            Log.i(TAG, "JWPlayer progress - milestone: $it%")
            firebase.logEvent("video_progress") {
                putString(VIDEO_TITLE, media?.title)
                putString(MILESTONE, "$it%")
            }
            milestonesLeft.remove(it)
        }
    }

    override fun onComplete(event: CompleteEvent) {
        firebase.logEvent(VIDEO_COMPLETE_EVENT) {
            Log.d(TAG, "JWPlayer video complete")
            putString(VIDEO_TITLE, media?.title)
            putLong(DURATION, event.player.duration.toLong())
        }
    }


    override fun onVisualQuality(visualQualityEvent: VisualQualityEvent) {
        Log.i(TAG, "JWPlayer quality switch - Reason: ${visualQualityEvent.reason}")
    }

    override fun onAdImpression(event: AdImpressionEvent) {
        Log.d(TAG, "JWPlayer AD impression")
        firebase.logEvent(AD_IMPRESSION_EVENT) {
            putString(AD_POSITION, adPosition)
            // Unlike the other ad events, the id here comes from the impression event itself
            // rather than from the value stored by onAdMeta.
            putString(AD_ID, event.adId)
            putLong(TIMESTAMP, event.player.position.toLong())
        }
    }

    override fun onAdStarted(event: AdStartedEvent) {
        Log.d(TAG, "JWPlayer AD started")
        firebase.logEvent(AD_STARTED_EVENT) {
            putString(AD_ID, adId)
            putString(AD_POSITION, adPosition)
            putLong(TIMESTAMP, event.player.position.toLong())
        }
    }

    override fun onAdComplete(event: AdCompleteEvent) {
        Log.d(TAG, "JWPlayer AD complete")
        firebase.logEvent(AD_COMPLETE_EVENT) {
            putString(AD_ID, adId)
            putString(AD_POSITION, adPosition)
            putLong(TIMESTAMP, event.player.position.toLong())
        }
    }

    override fun onAdSkipped(event: AdSkippedEvent) {
        Log.d(TAG, "JWPlayer AD skipped")
        firebase.logEvent(AD_SKIPPED_EVENT) {
            putString(AD_ID, adId)
            putString(AD_POSITION, adPosition)
            // PLAY_TIME is how far the ad had played, taken from the player's ad position, while
            // TIMESTAMP is the content position.
            putLong(PLAY_TIME, event.player.adPosition.toLong())
            putLong(TIMESTAMP, event.player.position.toLong())
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        // Uses the errorCode and errorMessage keys both for the Crashlytics custom keys and for
        // the analytics parameters, whereas video errors send code and message to analytics.
        crashlytics.logCrash(
            "JWPlayer AD error", mapOf(
                ERROR_MESSAGE to event.message,
                ERROR_CODE to event.adErrorCode
            )
        )

        firebase.logEvent(AD_ERROR_EVENT) {
            putString(AD_ID, adId)
            putString(AD_POSITION, adPosition)
            putString(AD_TYPE, "video")
            putInt(ERROR_CODE, event.adErrorCode)
            putString(ERROR_MESSAGE, event.message)
        }
    }

    override fun onAdClick(event: AdClickEvent) {
        Log.d(TAG, "JWPlayer AD Click")
        firebase.logEvent(AD_CLICK_EVENT) {
            putString(AD_POSITION, adPosition)
            putString(AD_ID, adId)
            putString(URL, adUrl)
        }
    }

    override fun onAdMeta(event: AdMetaEvent) {
        // Stores the current ad's click-through URL, id and position for the callbacks that
        // follow; the position is kept as the enum constant's name.
        adUrl = event.clickThroughUrl
        adId = event.adId
        adPosition = event.adPosition.name
    }


    /**
     * The lambda fills a fresh Bundle, and since the helper is inline the lambda adds no
     * allocation. The final call passes a Bundle, so it resolves to the FirebaseAnalytics member
     * rather than back to this helper.
     */
    private inline fun FirebaseAnalytics.logEvent(name: String, function: Bundle.() -> Unit) {
       val bundle = Bundle().apply(function)

        // Debug print of the whole event
        val parametersString = bundle.keySet().joinToString(", ") { key ->
            "$key=${bundle.get(key)}"
        }
        Log.d(TAG, "Analytics Event: $name | Parameters: $parametersString")
        logEvent(name, bundle)
    }

    /**
     * Each value is stored in its string form. The keys are set before recordException so the
     * recorded report includes them. The exception is created here, so its stack trace points at
     * this helper.
     */
    private fun FirebaseCrashlytics.logCrash(source: String, customKeyMap: Map<String, Any> = emptyMap()) {
        customKeyMap.forEach {
            setCustomKey(it.key, it.value.toString())
        }
        recordException(VideoException("NonFatal: $source"))
    }

    private fun cleanAdData() {
        adId = null
        adUrl = null
        adPosition = null
    }

    companion object {
        // Event names
        private const val VIDEO_PLAY_EVENT = "video_play"
        private const val VIDEO_PAUSE_EVENT = "video_pause"
        private const val VIDEO_BUFFERING_EVENT = "video_buffering"
        private const val VIDEO_ERROR_EVENT = "video_error"
        private const val VIDEO_COMPLETE_EVENT = "video_complete"
        private const val VIDEO_SEEK_EVENT = "video_seek"
        private const val AD_IMPRESSION_EVENT = "ad_impression"
        private const val AD_STARTED_EVENT = "ad_started"
        private const val AD_COMPLETE_EVENT = "ad_complete"
        private const val AD_SKIPPED_EVENT = "ad_skipped"
        private const val AD_ERROR_EVENT = "ad_error"
        private const val AD_CLICK_EVENT = "ad_click"
        // Parameter keys
        private const val VIDEO_TITLE = "video_title"
        private const val VIDEO_URL = "video_url"
        /**
         * Also serves as the logcat tag for every message in this class.
         */
        private const val TAG = "JWPlayer"
        private const val POSITION = "position"
        private const val FROM = "from"
        private const val TO = "to"
        private const val MILESTONE = "milestone"
        private const val DURATION = "duration"
        private const val ERROR_CODE = "errorCode"
        private const val ERROR_MESSAGE = "errorMessage"
        private const val CODE = "code"
        private const val MESSAGE = "message"
        private const val TIMESTAMP = "timestamp"
        private const val AD_ID = "adId"
        private const val AD_POSITION = "adPosition"
        private const val PLAY_TIME = "playTime"
        private const val AD_TYPE = "adType"
        private const val URL = "url"
    }
}
