// Stand-in for the video player SDK, which no registry serves: one quality level of an adaptive stream; a track index of -1 means none is known.
package com.jwplayer.pub.api.media.adaptive;

public class QualityLevel {
    private final int trackIndex;
    private final int bitrate;

    QualityLevel(Builder builder) {
        trackIndex = builder.trackIndex;
        bitrate = builder.bitrate;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public int getBitrate() {
        return bitrate;
    }

    public static class Builder {
        private int trackIndex = -1;
        private int bitrate;

        public Builder() {
        }

        public Builder(QualityLevel level) {
            trackIndex = level.trackIndex;
            bitrate = level.bitrate;
        }

        public Builder trackIndex(int trackIndex) {
            this.trackIndex = trackIndex;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public QualityLevel build() {
            return new QualityLevel(this);
        }
    }
}
