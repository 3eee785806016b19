// Stand-in for the video player SDK, which no registry serves: one dispatcher for each group of player events.
package com.longtailvideo.jwplayer.core.events.parsers.bundles;

import com.longtailvideo.jwplayer.core.events.dispatchers.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PipEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.QualityEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.ViewabilityEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.events.types.EventDescriptor;

public final class DispatcherBundle {
    public final AdvertisingEventDispatcher advertising = new AdvertisingEventDispatcher();
    public final AudioEventDispatcher audio = new AudioEventDispatcher();
    public final BufferEventDispatcher buffer = new BufferEventDispatcher();
    public final CaptionsEventDispatcher captions = new CaptionsEventDispatcher();
    public final CastEventDispatcher cast = new CastEventDispatcher();
    public final ControlsEventDispatcher controls = new ControlsEventDispatcher();
    public final GeneralEventDispatcher general = new GeneralEventDispatcher();
    public final MetadataEventDispatcher metadata = new MetadataEventDispatcher();
    public final PipEventDispatcher pip = new PipEventDispatcher();
    public final PlaybackEventDispatcher playback = new PlaybackEventDispatcher();
    public final PlaylistEventDispatcher playlist = new PlaylistEventDispatcher();
    public final QualityEventDispatcher quality = new QualityEventDispatcher();
    public final RelatedEventDispatcher related = new RelatedEventDispatcher();
    public final ResizeEventDispatcher resize = new ResizeEventDispatcher();
    public final SeekEventDispatcher seek = new SeekEventDispatcher();
    public final ViewabilityEventDispatcher viewability = new ViewabilityEventDispatcher();
    public final VolumeEventDispatcher volume = new VolumeEventDispatcher();

    /**
     * The dispatcher that carries events of the given type's group.
     */
    @SuppressWarnings("rawtypes")
    public EventDispatcher dispatcherFor(EventDescriptor type) {
        for (EventDispatcher dispatcher : new EventDispatcher[]{advertising, audio, buffer, captions, cast, controls,
                general, metadata, pip, playback, playlist, quality, related, resize, seek, viewability, volume}) {
            Class<?> typeClass = (Class<?>) ((java.lang.reflect.ParameterizedType) dispatcher.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
            if (typeClass == type.getClass()) {
                return dispatcher;
            }
        }
        throw new IllegalArgumentException("No dispatcher for " + type);
    }
}
