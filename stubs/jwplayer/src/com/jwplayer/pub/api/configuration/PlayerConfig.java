// Stand-in for the video player SDK, which no registry serves: the player setup: playlist, playback options, UI and advertising.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only some setup options; the SDK's builder also takes others, such as mute and a
 * RelatedConfig, which this stub cannot carry.
 */
public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final boolean autostart;
    private final boolean repeat;
    private final String stretching;
    private final UiConfig uiConfig;
    private final LogoConfig logoConfig;
    private final AdvertisingConfig advertisingConfig;
    private final double[] playbackRates;
    private final boolean displayTitle;
    private final boolean displayDescription;
    private final int playlistIndex;
    private final int nextUpOffset;
    private final int nextUpOffsetPercentage;

    PlayerConfig(Builder builder) {
        playlist = builder.playlist;
        autostart = builder.autostart;
        repeat = builder.repeat;
        stretching = builder.stretching;
        uiConfig = builder.uiConfig;
        logoConfig = builder.logoConfig;
        advertisingConfig = builder.advertisingConfig;
        playbackRates = builder.playbackRates;
        displayTitle = builder.displayTitle;
        displayDescription = builder.displayDescription;
        playlistIndex = builder.playlistIndex;
        nextUpOffset = builder.nextUpOffset;
        nextUpOffsetPercentage = builder.nextUpOffsetPercentage;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public boolean getRepeat() {
        return repeat;
    }

    public String getStretching() {
        return stretching;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public LogoConfig getLogoConfig() {
        return logoConfig;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    public double[] getPlaybackRates() {
        return playbackRates;
    }

    public boolean getDisplayTitle() {
        return displayTitle;
    }

    public boolean getDisplayDescription() {
        return displayDescription;
    }

    public int getPlaylistIndex() {
        return playlistIndex;
    }

    public int getNextUpOffset() {
        return nextUpOffset;
    }

    public int getNextUpOffsetPercentage() {
        return nextUpOffsetPercentage;
    }

    public static class Builder {
        private List<PlaylistItem> playlist = new ArrayList<>();
        private boolean autostart;
        private boolean repeat;
        private String stretching = "uniform";
        private UiConfig uiConfig = new UiConfig.Builder().build();
        private LogoConfig logoConfig;
        private AdvertisingConfig advertisingConfig;
        private double[] playbackRates = {1.0};
        private boolean displayTitle = true;
        private boolean displayDescription = true;
        private int playlistIndex = 0;
        private int nextUpOffset = -10;
        private int nextUpOffsetPercentage = 0;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder stretching(String stretching) {
            this.stretching = stretching;
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder logoConfig(LogoConfig logoConfig) {
            this.logoConfig = logoConfig;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public Builder playbackRates(double[] playbackRates) {
            this.playbackRates = playbackRates;
            return this;
        }

        public Builder displayTitle(boolean displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder displayDescription(boolean displayDescription) {
            this.displayDescription = displayDescription;
            return this;
        }

        public Builder playlistIndex(int playlistIndex) {
            this.playlistIndex = playlistIndex;
            return this;
        }

        public Builder nextUpOffset(int nextUpOffset) {
            this.nextUpOffset = nextUpOffset;
            return this;
        }

        public Builder nextUpOffsetPercentage(int nextUpOffsetPercentage) {
            this.nextUpOffsetPercentage = nextUpOffsetPercentage;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
