// Stand-in for the video player SDK, which no registry serves: builds an event of the given type from its JSON payload, for the player it was given.
package com.longtailvideo.jwplayer.core.event.factory;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventFactory<T> {
    public JWPlayer player;

    public abstract Event createEvent(T eventType, JSONObject jsonObject) throws JSONException;

    public void setPlayer(JWPlayer player) {
        this.player = player;
    }

    public JWPlayer getPlayer() {
        return player;
    }
}
