// Stand-in for the video player SDK, which no registry serves: the media metadata reported to the page: video and audio format fields and ID3 frames.
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds video and audio format values and ID3 frames as public final fields, filled by a Builder
 * whose numeric fields stay -1 and whose ID3 list stays empty unless set. Builder(Metadata) starts
 * from an existing instance so a caller can change a few fields; the ID3 list is passed on by
 * reference, so the source, the builder and the result share one list.
 */
public class Metadata {
    public final int videoBitrate;
    public final float frameRate;
    public final int height;
    public final int width;
    public final String videoId;
    public final String videoMimeType;
    public final int audioChannels;
    public final int audioSamplingRate;
    public final int audioBitrate;
    public final String language;
    public final String audioMimeType;
    public final List<Id3Frame> id3Metadata;

    Metadata(Builder b) {
        videoBitrate = b.videoBitrate;
        frameRate = b.frameRate;
        height = b.height;
        width = b.width;
        videoId = b.videoId;
        videoMimeType = b.videoMimeType;
        audioChannels = b.audioChannels;
        audioSamplingRate = b.audioSamplingRate;
        audioBitrate = b.audioBitrate;
        language = b.language;
        audioMimeType = b.audioMimeType;
        id3Metadata = b.id3Metadata;
    }

    public static class Builder {
        private int videoBitrate = -1;
        private float frameRate = -1;
        private int height = -1;
        private int width = -1;
        private String videoId;
        private String videoMimeType;
        private int audioChannels = -1;
        private int audioSamplingRate = -1;
        private int audioBitrate = -1;
        private String language;
        private String audioMimeType;
        private List<Id3Frame> id3Metadata = new ArrayList<>();

        public Builder() {
        }

        public Builder(Metadata m) {
            videoBitrate = m.videoBitrate;
            frameRate = m.frameRate;
            height = m.height;
            width = m.width;
            videoId = m.videoId;
            videoMimeType = m.videoMimeType;
            audioChannels = m.audioChannels;
            audioSamplingRate = m.audioSamplingRate;
            audioBitrate = m.audioBitrate;
            language = m.language;
            audioMimeType = m.audioMimeType;
            id3Metadata = m.id3Metadata;
        }

        public Builder videoBitrate(int v) {
            videoBitrate = v;
            return this;
        }

        public Builder frameRate(float v) {
            frameRate = v;
            return this;
        }

        public Builder height(int v) {
            height = v;
            return this;
        }

        public Builder width(int v) {
            width = v;
            return this;
        }

        public Builder videoId(String v) {
            videoId = v;
            return this;
        }

        public Builder videoMimeType(String v) {
            videoMimeType = v;
            return this;
        }

        public Builder audioChannels(int v) {
            audioChannels = v;
            return this;
        }

        public Builder audioSamplingRate(int v) {
            audioSamplingRate = v;
            return this;
        }

        public Builder audioBitrate(int v) {
            audioBitrate = v;
            return this;
        }

        public Builder language(String v) {
            language = v;
            return this;
        }

        public Builder audioMimeType(String v) {
            audioMimeType = v;
            return this;
        }

        public Builder id3Metadata(List<Id3Frame> v) {
            id3Metadata = v;
            return this;
        }

        public Metadata build() {
            return new Metadata(this);
        }
    }
}
