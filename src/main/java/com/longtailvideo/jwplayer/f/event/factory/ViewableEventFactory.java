/*
 * Builds a ViewableEvent from the viewable field; any other type yields null.
 */
package com.longtailvideo.jwplayer.f.event.factory;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.longtailvideo.jwplayer.events.types.ViewableEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewableEventFactory extends EventFactory<ViewableEventType> {
    @Override
    public final @Nullable Event createEvent(ViewableEventType eventType, JSONObject jsonObject) throws JSONException {
        switch (eventType) {
            case VIEWABLE:
                // Any integer above 0 counts as viewable: 1 gives true, while 0 or a missing field
                // gives false.
                boolean isViewable = jsonObject.optInt("viewable", 0) > 0;
                return new ViewableEvent(getPlayer(), isViewable);
            default:
                return null;
        }
    }
}
