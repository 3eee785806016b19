/*
 * Tracks the media provider that the JavaScript player in a WebView reports as active, and informs
 * registered listeners after each report. The constructor starts with the first provider and posts
 * the JS bridge registration to the UI handler; the page then calls setActiveProvider with an id,
 * and notifyListeners runs on that handler.
 */
package com.jwplayer.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.f.provider.MediaProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks which provider the JS player reports as active and notifies listeners when it changes.
 */
public final class ActiveProviderTracker implements ProviderTracker {

    public final List<MediaProvider> providers;
    public final Handler uiHandler;

    /**
     * Copy-on-write lets listeners be added or removed while notifyListeners iterates.
     */
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public MediaProvider activeProvider;

    public ActiveProviderTracker(List<MediaProvider> providers, Handler uiHandler, WebView webView) {
        this.providers = providers;
        this.activeProvider = providers.get(0);
        this.uiHandler = uiHandler;
        uiHandler.post(() -> attachJsInterface(webView));
    }

    public void attachJsInterface(WebView webView) {
        webView.addJavascriptInterface(this, "activeProviderTracker");
    }

    @JavascriptInterface
    public void setActiveProvider(String providerId) {
        // An unknown or null id matches nothing, so the previous provider stays active, yet
        // listeners are still notified.
        for (MediaProvider provider : providers) {
            final String id = provider.getProviderId();
            if (id != null && id.equals(providerId)) {
                activeProvider = provider;
            }
        }
        uiHandler.post(this::notifyListeners);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onProviderChanged(activeProvider);
        }
    }

    @Override
    public MediaProvider getActiveProvider() {
        return activeProvider;
    }

}
