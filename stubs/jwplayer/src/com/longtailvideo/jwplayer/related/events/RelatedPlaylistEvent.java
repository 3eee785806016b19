// Stand-in for the video player SDK, which no registry serves: a related playlist the feed loaded.
package com.longtailvideo.jwplayer.related.events;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public final class RelatedPlaylistEvent {
    public final List<PlaylistItem> playlist;
    public final List<PlaylistItem> items;

    public RelatedPlaylistEvent(List<PlaylistItem> items) {
        this.playlist = items;
        this.items = items;
    }
}
