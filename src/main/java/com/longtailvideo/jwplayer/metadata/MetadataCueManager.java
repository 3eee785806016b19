/*
 * Holds metadata cues and publishes each one as a MetadataCueParsedEvent on the internal
 * dispatcher and then the external one. Until enableCues is called, dispatched cues wait in
 * pendingCues and are then flushed in arrival order. Cues stored in the cues list are published
 * when buffer change events show the buffered end covering their start times. Setup and error
 * events reset all of this, including ready, so enableCues has to be called again after either.
 */
package com.longtailvideo.jwplayer.metadata;

import com.jwplayer.core.api.events.listeners.OnSetupListener;
import com.jwplayer.core.events.general.SetupEvent;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.longtailvideo.jwplayer.core.events.dispatchers.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.events.types.BufferEventType;
import com.longtailvideo.jwplayer.events.types.MetadataEventType;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.events.types.SetupEventType;

import java.util.ArrayList;
import java.util.List;

public final class MetadataCueManager implements OnSetupListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnErrorListener {
    public final MetadataEventDispatcher internalMetadataDispatcher;
    public final MetadataEventDispatcher externalMetadataDispatcher;
    public final BufferEventDispatcher internalBufferDispatcher;
    public final GeneralEventDispatcher internalGeneralDispatcher;
    public final PlaybackEventDispatcher internalPlaybackDispatcher;
    /**
     * Cues published by buffer position. They stay in the list after publishing, so one can be
     * published again whenever a later buffer range covers it.
     */
    public List<MetadataCue> cues;
    public List<MetadataCue> pendingCues;
    public JWPlayer player;
    /**
     * Buffered end in seconds from the previous buffer change. The starting value of -1 makes the
     * first forward range include cues at 0.
     */
    public double lastBufferEnd;
    public boolean ready;

    public MetadataCueManager(MetadataEventDispatcher internalMetadataDispatcher, MetadataEventDispatcher externalMetadataDispatcher, BufferEventDispatcher internalBufferDispatcher, GeneralEventDispatcher internalGeneralDispatcher, PlaybackEventDispatcher internalPlaybackDispatcher) {
        this.lastBufferEnd = -1.0D;
        this.ready = false;
        this.internalMetadataDispatcher = internalMetadataDispatcher;
        this.externalMetadataDispatcher = externalMetadataDispatcher;
        this.internalBufferDispatcher = internalBufferDispatcher;
        this.internalGeneralDispatcher = internalGeneralDispatcher;
        this.internalPlaybackDispatcher = internalPlaybackDispatcher;
        // Creates the lists before the listeners are registered, so an early event never finds
        // them null.
        this.reset();
        internalBufferDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        internalGeneralDispatcher.addListener(SetupEventType.SETUP, this);
        internalPlaybackDispatcher.addListener(PlayerEventType.ERROR, this);
    }

    public final void reset() {
        this.cues = new ArrayList<>();
        this.pendingCues = new ArrayList<>();
        this.ready = false;
        this.lastBufferEnd = -1.0D;
    }

    public final void dispatchCue(MetadataCue cue) {
        if (!this.ready) {
            this.pendingCues.add(cue);
        } else {
            MetadataCueParsedEvent event = new MetadataCueParsedEvent(this.player, cue);
            this.internalMetadataDispatcher.dispatch(MetadataEventType.METADATA_CUE_PARSED, event);
            this.externalMetadataDispatcher.dispatch(MetadataEventType.METADATA_CUE_PARSED, event);
        }

    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        this.reset();
        this.player = setupEvent.getPlayer();
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferEvent) {
        int percentLoaded = bufferEvent.getBufferPercent();
        double currentPosition = bufferEvent.getPosition();
        // Converts the buffered percent of the duration to seconds: 25 percent of a 120 s duration
        // gives 30.0. The cast keeps the integer percent from truncating in the division.
        double bufferEnd = (double) percentLoaded / 100.0D * bufferEvent.getDuration();
        boolean movingForward = bufferEnd > this.lastBufferEnd;
        boolean movingBackward = bufferEnd < this.lastBufferEnd;
        if (movingForward) {
            // Growth publishes only the newly buffered span, for example from 30.0 to 45.0.
            this.dispatchCuesBetween(this.lastBufferEnd, bufferEnd);
        } else if (movingBackward) {
            // When the buffered end moves back, as after a seek, cues from the current position up
            // to the new end are published. A last end of 90, position 40 and new end 55 publish
            // cues starting from 40 through 55.
            this.dispatchCuesBetween(currentPosition, bufferEnd);
        }

        // An unchanged end publishes nothing and just keeps the value.
        this.lastBufferEnd = bufferEnd;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.reset();
    }

    private void dispatchCuesBetween(double start, double end) {
        for (int i = 0; i < this.cues.size(); ++i) {
            MetadataCue cue = this.cues.get(i);
            double cueTime = cue.getStart();
            // Both bounds are inclusive.
            if (start <= cueTime && cueTime <= end) {
                this.dispatchCue(cue);
            }
        }

    }

    public final void enableCues() {
        // Setting ready first makes each dispatchCue call below publish the cue instead of adding
        // it back to pendingCues, which this loop is iterating over.
        this.ready = true;
        for (MetadataCue pendingCue : this.pendingCues) {
            this.dispatchCue(pendingCue);
        }

        this.pendingCues.clear();
    }
}
