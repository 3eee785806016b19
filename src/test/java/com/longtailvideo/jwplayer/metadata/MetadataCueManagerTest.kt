/*
 * Tests MetadataCueManager and its parser. The first test feeds an HLS date-range tag with its
 * playlist lines and checks the attributes, duration, end time and start instant. It also checks
 * date parsing of bad text and of an offset. The second test shows cues held until enableCues is
 * called and the buffer reaches them, each delivered once, and a setup event dropping the cue list
 * and the ready flag.
 */
package com.longtailvideo.jwplayer.metadata

import android.app.Application
import com.jwplayer.core.events.general.SetupEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.meta.MetadataCue
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue
import com.longtailvideo.jwplayer.core.events.dispatchers.BufferEventDispatcher
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher
import com.longtailvideo.jwplayer.core.events.dispatchers.MetadataEventDispatcher
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher
import com.longtailvideo.jwplayer.events.types.BufferEventType
import com.longtailvideo.jwplayer.events.types.MetadataEventType
import com.longtailvideo.jwplayer.events.types.SetupEventType
import com.longtailvideo.jwplayer.metadata.util.MetadataParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MetadataCueManagerTest {
    @Test
    fun dateRangeTagsParseWithQuotedCommasAndSegmentEnds() {
        // CLASS holds a comma inside quotes, so the attributes cannot simply be split on every
        // comma.
        val tag = "#EXT-X-DATERANGE:ID=\"ad1\",CLASS=\"a,b\",START-DATE=\"2026-01-01T00:00:00.123456Z\",PLANNED-DURATION=30.5"
        val event = MetadataParser.parseDateRange(tag, listOf(tag, "#EXTINF:4.0,"), 0, 10.0, null)

        assertEquals("ad1", event.id)
        assertEquals("a,b", event.attributes["CLASS"])
        assertEquals(30.5, event.duration, 0.0)
        // The end is the 10.0 start plus the following #EXTINF:4.0 segment, giving 14.0, not 10.0
        // plus the 30.5 planned duration.
        assertEquals(14.0, event.end, 0.0)
        // Six fraction digits are given but the time ends in 123 ms, so digits past milliseconds
        // are dropped.
        assertEquals(1767225600123L, event.startDate.time)
        assertNull(MetadataParser.parseDate("yesterday"))
        // 2026-01-01 00:00 at +05:30 is 2025-12-31 18:30 UTC.
        assertEquals(1767205800000L, MetadataParser.parseDate("2026-01-01T00:00:00+05:30")!!.time)
    }

    @Test
    fun cuesWaitForEnableAndTheBufferAndSetupClearsThem() {
        val internal = MetadataEventDispatcher()
        val buffer = BufferEventDispatcher()
        val general = GeneralEventDispatcher()
        val manager = MetadataCueManager(internal, MetadataEventDispatcher(), buffer, general, PlaybackEventDispatcher())
        val received = mutableListOf<MetadataCue>()
        internal.addListener(MetadataEventType.METADATA_CUE_PARSED,
            VideoPlayerEvents.OnMetaDataCueParsedListener { received.add(it.metadataCue) })
        val early = ProgramDateTimeMetadataCue("#EXT-X-PROGRAM-DATE-TIME:x", 0.0, 1.0, Date())
        val late = ProgramDateTimeMetadataCue("#EXT-X-PROGRAM-DATE-TIME:y", 100.0, 101.0, Date())

        // Dispatched before enableCues, the cue is held rather than lost: it arrives after the
        // first buffer change.
        manager.dispatchCue(early)
        assertEquals(0, received.size)
        manager.enableCues()
        manager.cues.add(late)
        // At 20 only the cue starting at 0.0 is released; at 50 the one at 100.0 follows, and
        // early is not sent again.
        buffer.dispatch(BufferEventType.BUFFER_CHANGE, BufferChangeEvent(null, 20, 0.0, 300.0))
        assertEquals(listOf<MetadataCue>(early), received)
        buffer.dispatch(BufferEventType.BUFFER_CHANGE, BufferChangeEvent(null, 50, 0.0, 300.0))
        assertEquals(listOf(early, late), received)

        general.dispatch(SetupEventType.SETUP, SetupEvent(null))
        assertFalse(manager.ready)
        assertEquals(0, manager.cues.size)
    }
}
