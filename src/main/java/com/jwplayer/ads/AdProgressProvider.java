/*
 * Supplies the IMA SDK with content playback progress, read from the provider that the tracker
 * currently reports as active. While there is no active provider, or it reports no positive
 * duration yet, it returns the SDK's not-ready value instead of a position.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.provider.ProviderTracker;
import com.longtailvideo.jwplayer.f.provider.AbstractMediaProvider;

public final class AdProgressProvider implements ContentProgressProvider {
    public final ProviderTracker tracker;

    public AdProgressProvider(ProviderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        // The cast requires every active provider to be an AbstractMediaProvider.
        AbstractMediaProvider mediaProvider = (AbstractMediaProvider) tracker.getActiveProvider();
        if (mediaProvider == null || mediaProvider.getDurationMs() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        } else {
            return new VideoProgressUpdate(mediaProvider.getPositionMs(), mediaProvider.getDurationMs());
        }
    }
}
