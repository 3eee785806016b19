// Stand-in for the video player SDK, which no registry serves: tracks which media provider is active.
package com.jwplayer.provider;

import com.longtailvideo.jwplayer.f.provider.MediaProvider;

public interface ProviderTracker {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    MediaProvider getActiveProvider();

    interface Listener {
        void onProviderChanged(MediaProvider provider);
    }
}
