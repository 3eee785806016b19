/*
 * Turns HLS media playlist tags into timed metadata events and delivers them when playback reaches
 * each event's position. On every timeline change that carries an HLS manifest, the tags go to the
 * tag parser. Its callback drops events already seen for the current item, passes
 * program-date-time and date-range cues to MetadataCueManager, and sends one ExoPlayer message per
 * event. Delivery of that message through handleMessage notifies the in-playlist metadata
 * listeners. A new playlist item clears the time base and the seen events, and a seek clears the
 * last delivered event so it can be delivered again.
 */
package com.longtailvideo.jwplayer.metadata;

import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;
import com.longtailvideo.jwplayer.timeline.TimelineChangeListener;
import com.longtailvideo.jwplayer.metadata.util.LooperProvider;
import com.longtailvideo.jwplayer.metadata.util.TagParser;
import com.longtailvideo.jwplayer.player.PlayerController;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public final class InPlaylistMetadataManager implements PlayerMessage.Target, JWPlayer.PlayerInitializationListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekedListener, TimelineChangeListener {
    public final long unsetTime;
    public JWPlayer player;
    public ListenerManager listenerManager;
    public final TagParser metadataParser;
    public final MetadataCueManager metadataCueManager;
    /**
     * Start time in ms of the first media playlist seen since the last playlist item, or -1 while
     * unset; offsets for later playlists are measured from it.
     */
    public long baseTimeMs;
    /**
     * Events already scheduled for the current item. removeAll on this list, using the events'
     * equals, keeps tags repeated across playlist reloads from being scheduled twice.
     */
    public List<InPlaylistTimedMetadataEvent> previousEvents;
    /**
     * Most recently delivered event, compared in handleMessage so the same event is not delivered
     * twice in a row.
     */
    public InPlaylistTimedMetadataEvent lastEvent;
    public List<PlayerMessage> pendingMessages;
    /**
     * Start time in ms of the latest media playlist, subtracted from wall-clock times to turn them
     * into playback positions.
     */
    public long startOffsetMs;
    @Nullable
    public PlayerController playerController;

    public InPlaylistMetadataManager(PlaylistEventDispatcher playlistDispatcher, SeekEventDispatcher seekDispatcher, MetadataCueManager metadataCueController, ListenerManager listenerManager, TagParser metadataParser) {
        this.unsetTime = -1L;
        this.baseTimeMs = -1L;
        this.metadataCueManager = metadataCueController;
        this.previousEvents = new ArrayList<>();
        this.pendingMessages = new ArrayList<>();
        // Registers itself with both dispatchers here, so seeks and new playlist items reach it
        // from construction on.
        seekDispatcher.addListener(SeekEventType.SEEKED, this);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.listenerManager = listenerManager;
        this.metadataParser = metadataParser;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Playlist changed: drop the messages scheduled for the previous timeline
        if (reason == 0) {
            this.cancelPendingMessages();
        }

        if (manifest instanceof HlsManifest) {
            HlsManifest hlsManifest = (HlsManifest) manifest;
            HlsMediaPlaylist mediaPlaylist = hlsManifest.mediaPlaylist;
            // startTimeUs is in microseconds, so dividing by 1000 gives ms: 5,000,000 µs becomes
            // 5000 ms.
            this.startOffsetMs = mediaPlaylist.startTimeUs / 1000L;
            long startOffsetMs = mediaPlaylist.startTimeUs / 1000L;
            if (this.baseTimeMs == -1L) {
                this.baseTimeMs = startOffsetMs;
            }

            // Whole seconds since the base playlist, truncated by long division. A base of 10,000
            // ms and a start of 16,500 ms give 6, so parsed events get starts relative to the
            // item's first playlist.
            long baseOffsetS = (startOffsetMs - this.baseTimeMs) / 1000L;
            List tags = mediaPlaylist.tags;
            this.metadataParser.parseTagsAsync(tags, player, baseOffsetS, (newEvents) -> {
                // Runs once parsing completes. Removing earlier events means only new tags are
                // scheduled, and recording them before scheduling marks them seen even when
                // scheduleEvents finds no playerController.
                newEvents.removeAll(this.previousEvents);
                List eventsToProcess = new ArrayList(newEvents);
                this.previousEvents.addAll(eventsToProcess);
                this.scheduleEvents(eventsToProcess);
            });

        }
    }

    /**
     * Cancels every message sent to the player and forgets them. Messages are sent with
     * deleteAfterDelivery off, so they stay with the player until cancelled.
     */
    public final void cancelPendingMessages() {
        for (PlayerMessage message : this.pendingMessages) {
            message.cancel();
        }

        this.pendingMessages.clear();
    }

    /**
     * Does nothing while playerController is null. For each event it picks a playback position in
     * ms, dispatches or queues a matching cue for program-date-time and date-range events, and
     * sends a player message carrying the event.
     */
    private void scheduleEvents(List<InPlaylistTimedMetadataEvent> eventsToProcess) {
        if (this.playerController != null) {
            for (InPlaylistTimedMetadataEvent er : eventsToProcess) {
                boolean isPdt = er.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                boolean isDateRange = er.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                long posMilliseconds;
                if (isPdt) {
                    ProgramDateTimeEvent pdtEvent = (ProgramDateTimeEvent) er;
                    // Wall-clock program date time minus the playlist start time: 1,000,030,000 ms
                    // minus 1,000,000,000 ms gives position 30,000 ms.
                    posMilliseconds = pdtEvent.getProgramDateTime().getTime() - this.startOffsetMs;
                    MetadataCueManager metadataCueManager = this.metadataCueManager;
                    MetadataCue parsedPdtMetadataCue = new ProgramDateTimeMetadataCue(pdtEvent.getRawTag(), pdtEvent.getStart(), pdtEvent.getEnd(), pdtEvent.getProgramDateTime());
                    // Cues within the first second go out at once; later ones wait for the buffer to reach them
                    if (parsedPdtMetadataCue.getStart() < 1.0) {
                        metadataCueManager.dispatchCue(parsedPdtMetadataCue);
                    } else {
                        // Held in the cue manager's list until a buffer change shows the buffered
                        // range reaching the cue's start.
                        metadataCueManager.cues.add(parsedPdtMetadataCue);
                    }
                } else if (isDateRange) {
                    DateRangeEvent dateRangeEvent = (DateRangeEvent) er;
                    if (dateRangeEvent.getStartDate() != null) {
                        // A START-DATE is converted the same way as a program date time; without
                        // one, the parsed start in seconds is used instead.
                        posMilliseconds = dateRangeEvent.getStartDate().getTime() - this.startOffsetMs;
                    } else {
                        // The cast truncates before scaling, so a start of 12.7 s gives 12,000 ms.
                        posMilliseconds = (long) dateRangeEvent.getStart() * 1000L;
                    }

                    MetadataCueManager metadataCueManager = this.metadataCueManager;
                    MetadataCue parsedDateRangeCue = new DateRangeMetadataCue(dateRangeEvent.getRawTag(), dateRangeEvent.getStart(), dateRangeEvent.getEnd(), dateRangeEvent.getAttributes(), dateRangeEvent.getId(), dateRangeEvent.getStartDate(), dateRangeEvent.getDuration());
                    if (parsedDateRangeCue.getStart() < 1.0) {
                        metadataCueManager.dispatchCue(parsedDateRangeCue);
                    } else {
                        metadataCueManager.cues.add(parsedDateRangeCue);
                    }
                } else {
                    // Other metadata types use their start in seconds, truncated to whole seconds
                    // in the same way.
                    posMilliseconds = (long) er.getStart() * 1000L;
                }

                // The message targets this object and fires on the main looper when playback
                // reaches posMilliseconds, with the event as payload. It is not deleted after
                // delivery, so passing that position again, such as after a seek back, can deliver
                // it again.
                PlayerMessage playerMessage = this.playerController.exoPlayer.createMessage(this).setPosition(posMilliseconds).setDeleteAfterDelivery(false).setLooper(LooperProvider.getMainLooper()).setPayload(er).send();
                this.pendingMessages.add(playerMessage);
            }
        }
    }

    @Override
    public final void handleMessage(int messageType, @Nullable Object payload) throws ExoPlaybackException {
        // Only timed metadata payloads are delivered. An event equal to the last one delivered is
        // skipped until a seek clears lastEvent.
        if (payload instanceof InPlaylistTimedMetadataEvent && !payload.equals(this.lastEvent)) {
            this.lastEvent = (InPlaylistTimedMetadataEvent) payload;
            for (VideoPlayerEvents.OnInPlaylistTimedMetadataListener listener : this.listenerManager.inPlaylistTimedMetadataListeners) {
                listener.onMeta(this.lastEvent);
            }

        }
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // A new item restarts the time base, so the next HLS manifest sets baseTimeMs afresh. It
        // also forgets the seen events, so all of the new item's tags are scheduled.
        this.baseTimeMs = -1L;
        this.previousEvents.clear();
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        this.lastEvent = null;
    }
}
