// Stand-in for the video player SDK, which no registry serves: the related-videos feed. Its recommendations come from a web service that the stand-in cannot
// reach, so it loads no feed and reports nothing; it keeps the state the controls read.
package com.longtailvideo.jwplayer.related;

import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.related.events.RelatedNextUpEvent;
import com.longtailvideo.jwplayer.related.events.RelatedPlaylistEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RelatedPlugin {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
    public final FeedAnalytics feedAnalytics = new FeedAnalytics();
    public RelatedConfig relatedConfig;
    public boolean nextUpShown;
    public boolean autoAdvanceDisabled;
    public List<PlaylistItem> relatedItems = new ArrayList<>();
    public PlaylistItem targetItem;
    public String mode;
    public JSONObject feedData;
    public String feedInstanceId;
    public String feedShownId;

    public void loadPlaylist(List<PlaylistItem> items) {
    }

    public void sendPlayEvent(String ui, int index, List<PlaylistItem> items, PlaylistItem target, boolean viewable) {
    }

    public void sendShowEvent(String reason, String ui, int index, List<PlaylistItem> items, boolean viewable, int timeRemaining) {
    }

    public void sendOpenCloseEvent(boolean open, String reason) {
    }

    public void sendFeedShownEvent(String reason, String ui, int page, List<PlaylistItem> items, boolean viewable, int countdown) {
    }

    public void sendFeedClickEvent(String ui, int page, List<PlaylistItem> items, PlaylistItem target, boolean viewable) {
    }

    public interface RelatedListener {
        void onRelatedNextUp(RelatedNextUpEvent event);

        void onRelatedPlaylist(RelatedPlaylistEvent event);
    }

    public interface Listener {
        void onRelatedNextUp(RelatedNextUpEvent event);

        void onRelatedPlaylistLoaded(RelatedPlaylistEvent event);

        void onRelatedPlaylistFetched(RelatedPlaylistEvent event);
    }
}
