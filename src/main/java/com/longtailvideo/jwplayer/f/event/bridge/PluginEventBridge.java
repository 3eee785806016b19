/*
 * Builds the bridge script for one player plugin instead of the player itself. The script waits
 * for a ready event, looks the plugin up by name and, if it is found, subscribes to every event
 * name of T on it. Each event is relayed through the same onEvent path as in the base bridge.
 * Unlike the base script, no event name is skipped and no XML is serialized.
 */
package com.longtailvideo.jwplayer.f.event.bridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventFactory;
import com.longtailvideo.jwplayer.events.types.EventDescriptor;

public final class PluginEventBridge<T extends Enum<T> & EventDescriptor>
        extends JavascriptEventBridge<T> {

    public final String pluginName;

    public PluginEventBridge(Handler handler, Handler uiThreadHandler, WebView targetWebView,
                             String injectedName,
                             Class<T> descriptorClass,
                             EventFactory<T> eventFactory,
                             EventDispatcher<T>[] eventDispatchers,
                             String pluginName) {
        super(
                handler, uiThreadHandler, targetWebView,
                injectedName, descriptorClass,
                eventFactory, eventDispatchers
        );
        this.pluginName = pluginName;
    }

    @Override
    public final String buildScript() {
        // Example: pluginName related gives a page variable relatedPlugin, which is assigned
        // without a declaration.
        String pluginVarName = pluginName + "Plugin";
        StringBuilder sb = new StringBuilder();
        // Only the plugin named related waits for 'relatedReady'; every other name waits for
        // 'ready'.
        String readyEvent = pluginName.equals("related") ? "'relatedReady'" : "'ready'";
        sb.append("playerInstance.on(")
                .append(readyEvent)
                .append(", function(params) { ")
                .append(pluginVarName)
                .append(" = playerInstance.getPlugin('")
                .append(pluginName)
                .append("'); if(")
                .append(pluginVarName)
                .append(") { ");

        for (int i = 0; i < eventNameStrings.length; i++) {
            sb.append(pluginVarName)
                    .append(".on('")
                    .append(eventNameStrings[i])
                    .append("', function(params) { ")
                    .append(injectedName)
                    .append(".onEvent(")
                    .append(i)
                    .append(", JSON.stringify(params)); });");
        }

        // Closes the if block and the ready handler opened above.
        sb.append("} });");
        return sb.toString();
    }
}
