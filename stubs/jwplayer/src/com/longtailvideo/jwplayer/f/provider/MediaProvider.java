// Stand-in for the video player SDK, which no registry serves: a media provider as the page player drives it.
package com.longtailvideo.jwplayer.f.provider;

import com.longtailvideo.jwplayer.player.ProviderInfo;

import java.util.Locale;

public interface MediaProvider {
    void init(String mediaItemJson, String providerId, int playlistIndex);

    void setSource(String url, String type, String mediaItemJson, float startPos, boolean isPreload, float playbackRate);

    String getAudioTracks();

    int getCurrentAudioTrack();

    String getQualityLevels();

    boolean isAudioFile();

    void load();

    void play();

    void pause();

    void stop();

    void seek(float seconds);

    void setCurrentAudioTrack(int track);

    void setCurrentQuality(int quality);

    String getProviderId();

    void setProviderId(String providerId);

    void setSubtitlesTrack(int track);

    void mute(boolean muted);

    void volume(float volume);

    boolean supports(String mediaItemJson);

    void setPlaybackRate(float playbackRate);

    float getPositionJS();

    float getDurationJS();

    float getCurrentPositionJS();

    int getBufferPercentage();

    String getWebTickData();

    int getTickInterval();

    void destroy();

    ProviderInfo getInfo();

    void setLocale(Locale locale);
}
