/*
 * Exposes a MediaProvider to the page's JavaScript under the name exoPlayerProvider followed by
 * the pool index, and forwards each call to the target. Commands that return nothing are posted to
 * handler, so they run later on its thread in call order, and the call returns to JavaScript at
 * once. Most getters read the target directly on the calling thread; getWebTickData instead waits
 * for handler to compute its answer. getInfo and setLocale are not forwarded.
 */
package com.longtailvideo.jwplayer.f.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.player.ProviderInfo;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class ProviderProxy implements MediaProvider {

    public final Handler handler;
    public final MediaProvider targetProvider;

    /**
     * Example: poolIndex 2 registers as exoPlayerProvider2, which keeps the proxies in one WebView
     * apart. Registration is posted, so the name exists only after handler runs it.
     */
    public ProviderProxy(Handler handler, MediaProvider targetProvider, int poolIndex, WebView targetWebView) {
        this.handler = handler;
        this.targetProvider = targetProvider;
        handler.post(() -> registerInterface(targetWebView, poolIndex));
    }

    public final void registerInterface(WebView targetWebView, int poolIndex) {
        targetWebView.addJavascriptInterface(this, "exoPlayerProvider" + poolIndex);
    }

    /**
     * The methods ending in OnHandler are the bodies of posted tasks and run on the handler's
     * thread.
     */
    public final void initOnHandler(String mediaItemJson, String providerId, int playlistIndex) {
        targetProvider.init(mediaItemJson, providerId, playlistIndex);
    }

    @Override
    @JavascriptInterface
    public final void init(String mediaItemJson, String providerId, int playlistIndex) {
        // Returns before the target is initialized; calls posted later still run after it, because
        // the handler runs posts in order.
        handler.post(() -> initOnHandler(mediaItemJson, providerId, playlistIndex));
    }

    public final void setSourceOnHandler(String sourceUrl, String sourceMimeType, String mediaItemJson, float startPosition, boolean isPreload, float playbackRate) {
        targetProvider.setSource(sourceUrl, sourceMimeType, mediaItemJson, startPosition, isPreload, playbackRate);
    }

    @Override
    @JavascriptInterface
    public final void setSource(String sourceUrl, String sourceMimeType, String mediaItemJson, float startPosition, boolean isPreload, float playbackRate) {
        handler.post(() -> setSourceOnHandler(sourceUrl, sourceMimeType, mediaItemJson, startPosition, isPreload, playbackRate));
    }

    /**
     * Getters like this one run on the thread the WebView calls from, not on handler, so they may
     * read the target before earlier posted commands have run.
     */
    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return targetProvider.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return targetProvider.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return targetProvider.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return targetProvider.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load() {
        handler.post(targetProvider::load);
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        handler.post(targetProvider::pause);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        handler.post(targetProvider::play);
    }

    public final void seekOnHandler(float offset) {
        targetProvider.seek(offset);
    }

    @Override
    @JavascriptInterface
    public final void seek(float offset) {
        handler.post(() -> seekOnHandler(offset));
    }

    public final void setAudioTrackOnHandler(int track) {
        targetProvider.setCurrentAudioTrack(track);
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int track) {
        handler.post(() -> setAudioTrackOnHandler(track));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int quality) {
        handler.post(() -> targetProvider.setCurrentQuality(quality));
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return targetProvider.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String id) {
        handler.post(() -> targetProvider.setProviderId(id));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int track) {
        handler.post(() -> targetProvider.setSubtitlesTrack(track));
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        handler.post(targetProvider::stop);
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean muted) {
        handler.post(() -> targetProvider.mute(muted));
    }

    public final void setVolumeOnHandler(float volume) {
        targetProvider.volume(volume);
    }

    @Override
    @JavascriptInterface
    public final void volume(float volume) {
        handler.post(() -> setVolumeOnHandler(volume));
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String mediaItemJson) {
        // Runs on the calling thread, so JavaScript gets its answer within the same call.
        return targetProvider.supports(mediaItemJson);
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        handler.post(() -> targetProvider.setPlaybackRate(rate));
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return targetProvider.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return targetProvider.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return targetProvider.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return targetProvider.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        // Blocks the JavaScript call until handler has built the tick data. The caller must not be
        // on the handler's thread, because the posted task could not run while this waits.
        return executeBlocking(targetProvider::getWebTickData);
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return targetProvider.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final void destroy() {
        handler.post(targetProvider::destroy);
    }

    // Runs the executor on the handler thread and waits for its result
    public final String executeBlocking(ScriptExecutor executor) {
        // A one-slot array lets the lambda hand back its result, and the latch makes that write
        // visible once await returns.
        final String[] result = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> {
            result[0] = executor.execute();
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interruption the trace is printed and the slot is returned, which is null if the
            // task has not run yet.
            e.printStackTrace();
        }
        return result[0];
    }

    @Override
    public final ProviderInfo getInfo() {
        // Returns null, so no provider info is available through the proxy.
        return null;
    }

    /**
     * Does nothing and is not exposed to JavaScript.
     */
    @Override
    public final void setLocale(Locale locale) {

    }

    /**
     * Supplies the string that executeBlocking computes on the handler's thread.
     */
    public interface ScriptExecutor {
        String execute();
    }
}
