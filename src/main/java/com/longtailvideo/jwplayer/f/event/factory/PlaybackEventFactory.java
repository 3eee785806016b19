/*
 * Turns seek, seeked and time JSON from the bridge into events; any other type yields null.
 */
package com.longtailvideo.jwplayer.f.event.factory;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.longtailvideo.jwplayer.events.types.SeekEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventFactory extends EventFactory<SeekEventType> {
    @Override
    public final @Nullable Event createEvent(SeekEventType eventType, JSONObject jsonObject) throws JSONException {
        switch (eventType) {
            case SEEK: {
                // optDouble falls back to 0 for a missing or non-numeric field, so {"position":
                // 12.5} gives a SeekEvent at 12.5 with offset 0 rather than an exception.
                double newPosition = jsonObject.optDouble("position", 0);
                double offset = jsonObject.optDouble("offset", 0);
                return new SeekEvent(getPlayer(), newPosition, offset);
            }
            case SEEKED: {
                double newPosition = jsonObject.optDouble("position", 0);
                return new SeekedEvent(getPlayer(), newPosition);
            }
            case TIME: {
                // A time payload without a duration reports duration 0.
                double position = jsonObject.optDouble("position", 0);
                double duration = jsonObject.optDouble("duration", 0);
                return new TimeEvent(getPlayer(), position, duration);
            }
            default:
                return null;
        }
    }
}
