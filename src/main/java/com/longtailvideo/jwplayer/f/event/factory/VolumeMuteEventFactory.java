/*
 * Builds mute and volume events from bridge JSON; any other type yields null.
 */
package com.longtailvideo.jwplayer.f.event.factory;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.longtailvideo.jwplayer.events.types.VolumeEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeMuteEventFactory extends EventFactory<VolumeEventType> {
    @Override
    public final @Nullable Event createEvent(VolumeEventType eventType, JSONObject jsonObject) throws JSONException {
        switch (eventType) {
            case MUTE: {
                // A missing mute field counts as not muted.
                boolean isMuted = jsonObject.optBoolean("mute", false);
                return new MuteEvent(getPlayer(), isMuted);
            }
            case VOLUME: {
                // Unlike mute, volume is required: getInt throws JSONException when the field is
                // missing or not a number, and the bridge then dispatches nothing.
                int volume = jsonObject.getInt("volume");
                return new VolumeEvent(player, volume);
            }
            default:
                return null;
        }
    }
}
