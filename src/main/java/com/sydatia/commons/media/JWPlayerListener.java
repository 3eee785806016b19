/*
 * Gathers the JW Player playback and ad event callbacks into one listener type. A single
 * implementation can then receive play, pause, seek, buffer, quality, completion, error and ad
 * events.
 */
package com.sydatia.commons.media;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.sydatia.shared.domain.media.model.Media;

import org.jetbrains.annotations.NotNull;

public interface JWPlayerListener extends VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnVisualQualityListener,
        AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdStartedListener,
        AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdSkippedListener,
        AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdMetaListener {
    /**
     * Receives the Media that the implementation's event callbacks relate to.
     */
    void setupListener(@NotNull Media media);
}
