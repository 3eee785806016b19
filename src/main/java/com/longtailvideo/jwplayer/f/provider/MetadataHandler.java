/*
 * Routes media metadata from the player to its consumers. Timed metadata is split into ID3 frames
 * and event messages. Both become cues for the cue manager, event messages also go to the event
 * message dispatcher, and ID3 frames become a MetaEvent. On a track change, details of the
 * selected video and audio formats are merged into the stored Metadata snapshot, which
 * sendMetadata replaces and reports as JSON through the event tracker under providerId. Because
 * each new builder starts from that snapshot, fields from earlier sends carry over into later
 * ones.
 */
package com.longtailvideo.jwplayer.f.provider;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import com.jwplayer.api.serialization.json.MetadataSerializer;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.EMSGMetadataCue;
import com.jwplayer.pub.api.media.meta.ID3MetadataCue;
import com.jwplayer.pub.api.media.meta.Metadata;
import com.longtailvideo.jwplayer.core.EventTracker;
import com.longtailvideo.jwplayer.core.event.bridge.MetadataEventHandler;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerStateListener;
import com.longtailvideo.jwplayer.metadata.EventMessageDispatcher;
import com.longtailvideo.jwplayer.metadata.MetadataCueManager;
import com.longtailvideo.jwplayer.player.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the dispatching of metadata to various consumers.
 */
public final class MetadataHandler implements MetadataListener, PlayerStateListener {

    public final MediaPlayerController mediaPlayer;
    public final EventTracker eventTracker;
    public final MetadataEventHandler metadataEventHandler;
    public final String providerId;
    public final MetadataCueManager metadataCueManager;
    public EventMessageDispatcher eventMessageController;
    /**
     * The last snapshot sent; it is null until the first send and is the base for the next
     * builder.
     */
    public Metadata metadata;
    public JWPlayer playerInstance;

    public MetadataHandler(MediaPlayerController mediaPlayer,
                           EventTracker eventTracker,
                           MetadataEventHandler metadataEventHandler,
                           EventMessageDispatcher eventMessageController,
                           String providerId,
                           JWPlayer playerInstance,
                           MetadataCueManager metadataCueManager) {
        this.mediaPlayer = mediaPlayer;
        this.eventTracker = eventTracker;
        this.metadataEventHandler = metadataEventHandler;
        this.providerId = providerId;
        this.eventMessageController = eventMessageController;
        this.playerInstance = playerInstance;
        this.metadataCueManager = metadataCueManager;
    }

    public final void sendMetadata(Metadata.Builder builder) {
        // Stored before it is serialized, so the next onTracksChanged builds on these values.
        this.metadata = builder.build();
        eventTracker.trackMetadata(providerId, new MetadataSerializer().toJson(metadata).toString());
    }

    /**
     * Player state changes, video size changes and player errors are ignored here.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public final void onMetadata(androidx.media3.common.Metadata metadata) {
        // An absent or empty batch produces no cue and no event.
        if (metadata == null || metadata.length() == 0) {
            return;
        }

        List<Id3Frame> id3Frames = new ArrayList<>();
        List<EventMessage> eventMessages = new ArrayList<>();

        // Entries that are neither ID3 frames nor event messages are dropped.
        for (int i = 0; i < metadata.length(); i++) {
            androidx.media3.common.Metadata.Entry metadataEntry = metadata.get(i);
            if (metadataEntry instanceof Id3Frame) {
                id3Frames.add((Id3Frame) metadataEntry);
            } else if (metadataEntry instanceof EventMessage) {
                eventMessages.add((EventMessage) metadataEntry);
            }
        }

        // The cue goes out before the messages reach the dispatcher.
        if (eventMessages.size() > 0) {
            metadataCueManager.dispatchCue(new EMSGMetadataCue(eventMessages));
            eventMessageController.dispatchEventMessages(eventMessages);
        }

        if (id3Frames.size() > 0) {
            metadataCueManager.dispatchCue(new ID3MetadataCue(id3Frames));
            // This event carries only the ID3 frames, built with a fresh builder, and it does not
            // change the stored snapshot.
            Metadata.Builder ninMetadata = new Metadata.Builder().id3Metadata(id3Frames);
            MetaEvent metaEvent = new MetaEvent(playerInstance, ninMetadata.build());
            metadataEventHandler.handleMetaEvent(metaEvent);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }


    @Override
    public final void onTracksChanged() {
        // Video Metadata
        List<Format> videoFormats = mediaPlayer.getTrackFormats(0);
        // Track group 0 is treated as video here, and group 1 as audio below.
        int currentVideoTrackIndex = mediaPlayer.getSelectedTrackIndex(0);
        // With a single video format, or with none selected, no video metadata is sent. Example:
        // with 3 formats and index 1 selected, the second format is used.
        if (videoFormats.size() > 1 && currentVideoTrackIndex >= 0) {
            Format currentVideoFormat = videoFormats.get(currentVideoTrackIndex);
            Metadata.Builder metadata = this.metadata == null
                    ? new Metadata.Builder()
                    : new Metadata.Builder(this.metadata);

            metadata.videoBitrate(currentVideoFormat.bitrate)
                    .frameRate(currentVideoFormat.frameRate)
                    .height(currentVideoFormat.height)
                    .width(currentVideoFormat.width)
                    .videoId(currentVideoFormat.id)
                    .videoMimeType(currentVideoFormat.sampleMimeType);

            // Updates the stored snapshot, so the audio builder below starts from these video
            // fields.
            sendMetadata(metadata);
        }

        // Audio Metadata
        List<Format> trackGroup = mediaPlayer.getTrackFormats(1);
        int currentAudioTrackIndex = mediaPlayer.getSelectedTrackIndex(1);
        // Sent only when there is more than one audio format and one is selected.
        if (trackGroup.size() > 1 && currentAudioTrackIndex >= 0) {
            Format currentAudioFormat = trackGroup.get(currentAudioTrackIndex);

            // If both branches run, the tracker gets two reports, and the second holds both the
            // video and the audio fields.
            Metadata.Builder metadata = this.metadata == null
                    ? new Metadata.Builder()
                    : new Metadata.Builder(this.metadata);

            metadata.audioChannels(currentAudioFormat.channelCount)
                    .audioSamplingRate(currentAudioFormat.sampleRate)
                    .audioBitrate(currentAudioFormat.bitrate)
                    .language(currentAudioFormat.language)
                    .audioMimeType(currentAudioFormat.sampleMimeType);

            sendMetadata(metadata);
        }

    }

    @Override
    public final void onPlayerError(Exception exception) {

    }


}
