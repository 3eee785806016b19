/*
 * Fills in missing track indices on quality levels before they are dispatched. In a LevelsEvent,
 * each level with track index -1 is replaced, in the event's own list, by a copy whose index the
 * resolver derives from the level's bitrate. Other events pass through unchanged, and so do all
 * events while the resolver is null.
 */
package com.longtailvideo.jwplayer.f.event.bridge;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventFactory;
import com.longtailvideo.jwplayer.events.types.LevelsEventType;
import com.longtailvideo.jwplayer.player.PlayerTrackResolver;

public final class QualityLevelsEventBridge extends JavascriptEventBridge<LevelsEventType> {

    public QualityLevelsEventBridge(
            Handler handler,
            Handler uiThreadHandler, WebView targetWebView,
            String injectedName,
            EventFactory<LevelsEventType> eventFactory,
            EventDispatcher<LevelsEventType>[] eventDispatchers) {
        super(
                handler,
                uiThreadHandler,
                targetWebView,
                injectedName,
                LevelsEventType.class,
                eventFactory,
                eventDispatchers
        );
    }

    /**
     * Null until it is set from outside; while it is null, no track index is resolved.
     */
    public PlayerTrackResolver player;

    @Override
    public final void dispatch(LevelsEventType type, Event event) {
        // Levels without a track index get one resolved from their bitrate
        if (event instanceof LevelsEvent && player != null) {
            LevelsEvent levelsEvent = (LevelsEvent) event;
            for (int index = 0; index < levelsEvent.getLevels().size(); index++) {
                QualityLevel level = levelsEvent.getLevels().get(index);
                if (level.getTrackIndex() == -1) {
                    int videoTrackIndex = player.getVideoTrackIndex(level.getBitrate());
                    // Replaces the entry in place, so the list from getLevels must allow set.
                    // Example: a level at index 2 with bitrate 800000 becomes a copy whose
                    // trackIndex is getVideoTrackIndex(800000).
                    levelsEvent.getLevels().set(
                            index,
                            new QualityLevel.Builder(level).trackIndex(videoTrackIndex).build()
                    );
                }
            }
        }
        super.dispatch(type, event);
    }
}
