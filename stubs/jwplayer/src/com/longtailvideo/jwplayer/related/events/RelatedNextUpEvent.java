// Stand-in for the video player SDK, which no registry serves: the related feed's next-up item at a playback position.
package com.longtailvideo.jwplayer.related.events;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public final class RelatedNextUpEvent {
    public final double position;
    public final PlaylistItem item;

    public RelatedNextUpEvent(double position, PlaylistItem item) {
        this.position = position;
        this.item = item;
    }
}
