/*
 * Connects JavaScript player events in a WebView to native event dispatchers. The constructor
 * exposes this object to the page under injectedName. buildScript produces script that registers a
 * listener for each event name, and each listener calls onEvent with the event's index and its
 * stringified params. onEvent moves the work onto handler, where the factory turns the JSON into
 * an Event and dispatch hands it to every dispatcher. Index i means the enum constant with ordinal
 * i both in the script and on the way back.
 */
package com.longtailvideo.jwplayer.f.event.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventFactory;
import com.longtailvideo.jwplayer.events.types.EventDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JavascriptEventBridge<T extends Enum<T> & EventDescriptor>
        implements JWPlayer.PlayerInitializationListener, EventScriptBuilder {

    public static final List<String> EVENT_NAMES_THROTTLED = new ArrayList<String>() {{
        add("time");
        add("adTime");
    }};
    public final String injectedName;
    /**
     * eventNames and eventNameStrings are parallel arrays indexed by ordinal, so the index written
     * into the script resolves back to the same constant.
     */
    public final T[] eventNames;
    public final String[] eventNameStrings;
    public final EventFactory<T> eventFactory;
    public final EventDispatcher<T>[] eventDispatchers;
    public Handler handler;


    @SuppressLint("AddJavascriptInterface")
    public JavascriptEventBridge(Handler handler, Handler uiThreadHandler, WebView targetWebView, String injectedName, Class<T> descriptorClass,
                                 EventFactory<T> factory, EventDispatcher<T>[] dispatchers) {
        this.handler = handler;
        this.injectedName = injectedName;
        eventNames = descriptorClass.getEnumConstants();
        eventNameStrings = loadEventNames(descriptorClass);
        this.eventFactory = factory;
        eventDispatchers = dispatchers;
        // Registration runs on the UI thread handler, so the interface is present only once that
        // posted task has run.
        uiThreadHandler.post(() -> targetWebView.addJavascriptInterface(this, injectedName));
    }

    @JavascriptInterface
    public void onEvent(int eventNumber, String jsonString) {
        // WebView calls this on its own background thread; posting to handler runs parsing and
        // dispatch on that handler's thread, in arrival order.
        handler.post(() -> dispatchEvent(eventNumber, jsonString));
    }

    public final void dispatchEvent(int eventNumber, String jsonString) {
        // eventNumber must be an ordinal of T, as written by buildScript; any other value throws
        // an index exception here.
        final T eventName = this.eventNames[eventNumber];
        final String plainEventName = this.eventNameStrings[eventNumber];

        // Result is ignored
        EVENT_NAMES_THROTTLED.contains(plainEventName);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Event event = eventFactory.createEvent(eventName, jsonObject);
            dispatch(eventName, event);
        } catch (JSONException e) {
            // Malformed JSON, or a field a factory requires that is missing, ends here: the trace
            // is printed and no event is dispatched.
            e.printStackTrace();
        }
    }

    @Override
    public String buildScript() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < eventNameStrings.length; i++) {
            String eventName = eventNameStrings[i];

            if (eventName.equals("time")) {
                // Time events are not bridged
                continue;
            } else if (eventName.equals("adLoadedXML")) {
                // The XML document is serialized to a string before the params are stringified
                sb.append("playerInstance.on('")
                        .append(eventName)
                        .append("', function(params) { ")
                        .append(injectedName)
                        .append(".onEvent(")
                        .append(i)
                        .append(", function(p){p.xml = new XMLSerializer().serializeToString(p.xml.documentElement); return JSON.stringify(p);}(params)); });");
            } else {
                // Example: a constant at index 3 named play, with injectedName X, gives
                // playerInstance.on('play', function(params) { X.onEvent(3,
                // JSON.stringify(params)); }); every listener relies on a page variable named
                // playerInstance.
                sb.append("playerInstance.on('")
                        .append(eventName)
                        .append("', function(params) { ")
                        .append(injectedName)
                        .append(".onEvent(")
                        .append(i)
                        .append(", JSON.stringify(params)); });");
            }
        }

        return sb.toString();
    }

    /**
     * Dispatchers run in array order on the caller's thread, and a null event returned by the
     * factory is passed on as is.
     */
    public void dispatch(T type, Event event) {
        for (EventDispatcher<T> dispatcher : eventDispatchers) {
            dispatcher.dispatch(type, event);
        }
    }

    public static <T extends Enum<T> & EventDescriptor> String[] loadEventNames(Class<T> descriptorClass) {
        T[] enumConstants = descriptorClass.getEnumConstants();
        String[] eventNames = new String[enumConstants.length];
        for (T enumVal : enumConstants) {
            // getEnumConstants returns declaration order, so placing each name at its ordinal is
            // the same as placing it at its array position.
            eventNames[enumVal.ordinal()] = enumVal.getEventName();
        }
        return eventNames;
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
        // Gives the factory the player that the events it creates carry.
        eventFactory.setPlayer(player);
    }
}
