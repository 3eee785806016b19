// Stand-in for the video player SDK, which no registry serves: receives ad event payloads as JSON for the page player.
package com.longtailvideo.jwplayer.ads;

public interface AdsEventHandler {
    void onAd(String json);

    void onCompanions(String json);

    void onPlay(String json);

    void onPause(String json);

    void onProgress(String json);

    void onError(String json);
}
