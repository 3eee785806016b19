package com.jwplayer.ima;

import android.os.CountDownTimer;

import com.jwplayer.ads.AdEventTracker;
import com.longtailvideo.jwplayer.player.VideoPlayer;

/**
 * The countdown length is effectively endless, so ticks continue every 100 ms until the timer is
 * cancelled.
 */
public final class ProgressTimer extends CountDownTimer {

    public final VideoPlayer mediaPlayer;
    public final AdEventTracker eventTracker;

    /**
     * @param videoPlayer The player we are querying the position and duration from
     * @param imaEventTracker The event tracker, to send progress updates in JS
     */
    public ProgressTimer(VideoPlayer videoPlayer, AdEventTracker imaEventTracker) {
        // Runs effectively forever, ticking every 100 ms
        super(Long.MAX_VALUE, 100);
        this.mediaPlayer = videoPlayer;
        this.eventTracker = imaEventTracker;
    }

    @Override
    public void onTick(long l) {
        // Get the time in seconds
        double position = mediaPlayer.getPositionMs() / 1000d;
        // Milliseconds become seconds, e.g. 2500 ms is sent as 2.5. Position and duration are read
        // on every tick, so they reflect the player at that moment.
        double duration = mediaPlayer.getDurationMs() / 1000d;
        eventTracker.sendProgress(position, duration);
    }

    @Override
    public void onFinish() {
        // Not needed; this timer runs indefinitely
    }

}
