/*
 * Checks that ChapterTracker loads the chapters track of a new playlist item, parses it with
 * VttParser and follows the playback position. The tracker listens to the playlist and seek
 * dispatchers that the test drives. A playlist item event hands it the file URL, and a time event
 * picks the current chapter text.
 */
package com.jwplayer.ui.util.vtt

import android.app.Application
import com.jwplayer.provider.UrlResolver
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.ui.util.AssetsUtils
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher
import com.longtailvideo.jwplayer.events.types.PlaylistEventType
import com.longtailvideo.jwplayer.events.types.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterTrackerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chapterCuesFromTheItemFollowThePosition() {
        val vtt = tmp.newFile("chapters.vtt")
        // The cues are written out of order, and Game starts at 60.5 s, to test sorting and
        // whole-second start times.
        vtt.writeText("WEBVTT\n\n00:01:00.500 --> 00:02:00.000\nGame\n\n00:00:00.000 --> 00:01:00.000\nIntro\n")
        val playlist = PlaylistEventDispatcher()
        val seek = SeekEventDispatcher()
        val tracker = ChapterTracker(null, playlist, seek, GeneralEventDispatcher(), VttParser(), UrlResolver(),
            AssetsUtils(RuntimeEnvironment.getApplication()))
        val chapters = Caption.Builder().file("file://" + vtt.path).kind(CaptionType.CHAPTERS).build()

        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM,
            PlaylistItemEvent(null, 0, PlaylistItem.Builder().tracks(listOf(chapters)).build()))
        // Position 75 lies in Game's range, 60.5 to 120, so Game becomes the chapter text.
        seek.dispatch(SeekEventType.TIME, TimeEvent(null, 75.0, 120.0))

        // Sorted by start, with 60.5 reported as 60.
        assertEquals(listOf(0L, 60L), tracker.cues.value!!.map { it.startTime })
        assertEquals("Game", tracker.chapterText.value)
        // Text without the WEBVTT header parses to no cues.
        assertTrue(VttParser().parse("NOT VTT\n".toByteArray()).isEmpty())
    }
}
