/*
 * Checks that one tick of ProgressTimer sends the tracker a progress JSON built from the player's
 * millisecond position and duration, given as seconds. The handler keeps only the last progress
 * payload, and the pod description is stubbed empty.
 */
package com.jwplayer.ima

import android.app.Application
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.jwplayer.ads.AdEventTracker
import com.longtailvideo.jwplayer.ads.AdsEventHandler
import com.longtailvideo.jwplayer.player.VideoPlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressTimerTest {
    @Test
    fun eachTickSendsThePositionAndDurationInSeconds() {
        var progress: String? = null
        val handler = object : AdsEventHandler {
            override fun onAd(json: String) {}
            override fun onCompanions(json: String) {}
            override fun onPlay(json: String) {}
            override fun onPause(json: String) {}
            override fun onProgress(json: String) { progress = json }
            override fun onError(json: String) {}
        }
        val tracker = object : AdEventTracker(handler) {
            override fun describePodInfo(info: AdPodInfo) = ""
        }
        val video = object : VideoPlayer {
            override fun getPositionMs() = 2500L
            override fun getDurationMs() = 10000L
        }

        // Tick at 0: 2500 ms and 10000 ms come out as the strings "2.5" and "10.0".
        ProgressTimer(video, tracker).onTick(0)

        // progress is still null if no onProgress call arrived, and the !! then fails the test.
        val json = JSONObject(progress!!)
        assertEquals("2.5", json.getString("position"))
        assertEquals("10.0", json.getString("duration"))
    }
}
