/*
 * Wraps each list of emsg event messages in one EventMessageMetadataEvent that carries the player
 * received at initialization, and hands that same event to every registered listener. Before
 * onPlayerInitialized runs, the event's player is null.
 */
package com.longtailvideo.jwplayer.metadata;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventMessageDispatcher implements JWPlayer.PlayerInitializationListener {
    public Set<VideoPlayerEvents.OnEventMessageMetadataListener> listeners;
    public JWPlayer player;

    public EventMessageDispatcher() {
        // A copy-on-write set lets listeners be added or removed while a dispatch is iterating,
        // and adding the same listener twice keeps one entry.
        this.listeners = new CopyOnWriteArraySet<>();
    }

    public final void dispatchEventMessages(List<EventMessage> eventMessages) {
        EventMessageMetadataEvent event = new EventMessageMetadataEvent(this.player, eventMessages);
        for (VideoPlayerEvents.OnEventMessageMetadataListener listener : this.listeners) {
            listener.onMeta(event);
        }
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

}
