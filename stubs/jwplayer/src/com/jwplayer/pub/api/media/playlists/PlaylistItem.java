// Stand-in for the video player SDK, which no registry serves: one playlist entry: media file, tracks and poster image.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist entry whose fields are set once, through its nested Builder. Unset strings stay null,
 * start time stays 0 and tracks stay an empty list; the list given to tracks is kept by reference,
 * not copied.
 */
public class PlaylistItem {
    private final String file;
    private final String type;
    private final String mediaId;
    private final String image;
    private final String title;
    private final String description;
    private final double startTime;
    private final List<Caption> tracks;

    PlaylistItem(Builder builder) {
        file = builder.file;
        type = builder.type;
        mediaId = builder.mediaId;
        image = builder.image;
        title = builder.title;
        description = builder.description;
        startTime = builder.startTime;
        tracks = builder.tracks;
    }

    public String getFile() {
        return file;
    }

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getStartTime() {
        return startTime;
    }

    public List<Caption> getTracks() {
        return tracks;
    }

    public static class Builder {
        private String file;
        private String type;
        private String mediaId;
        private String image;
        private String title;
        private String description;
        private double startTime;
        private List<Caption> tracks = new ArrayList<>();

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder startTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
