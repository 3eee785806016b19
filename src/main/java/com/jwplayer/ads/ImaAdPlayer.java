/*
 * Plays IMA ads through the shared media player controller and reports their playback to IMA's
 * callbacks. IMA calls loadAd to create a playback for the resolved URL, then playAd to mark the
 * ad active and start it. Player state changes then drive the onPlay, onResume, onPause and
 * onEnded callbacks and start or stop a ProgressTimer. The isActive flag gates every callback
 * except progress, and isNewAd picks onPlay or onResume. A lifecycle pause releases the playback
 * but keeps the position, a lifecycle resume rebuilds it from currentUrl and that position, and
 * reset clears the timer, the playback this player owns and the cached state.
 */
package com.jwplayer.ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.VideoSize;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnPauseHandler;
import com.jwplayer.lifecycle.OnResumeHandler;
import com.jwplayer.ima.ProgressTimer;
import com.jwplayer.media.provider.SurfaceListener;
import com.jwplayer.media.provider.SurfaceManager;
import com.jwplayer.provider.UrlResolver;
import com.longtailvideo.jwplayer.core.PlayerStateHandler;
import com.longtailvideo.jwplayer.core.WebPlayer;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.player.MediaPlayback;
import com.longtailvideo.jwplayer.player.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

public class ImaAdPlayer implements VideoAdPlayer, SurfaceListener, OnPauseHandler, OnResumeHandler, PlayerEventListener {
   public static final String TAG = "l";
   /**
    * Every notification goes to all registered callbacks in the order they were added; adding the
    * same callback twice makes it notified twice, and remove drops one occurrence.
    */
   public final List<VideoAdPlayerCallback> callbacks;
   @NonNull
   public final LifecycleEventDispatcher lifecycleDispatcher;
   public final MediaPlayerController mediaPlayerController;
   public final PlayerStateHandler playerStateHandler;
   public final WebPlayer webPlayer;
   public SurfaceManager surfaceManager;
   public MediaPlayback mediaPlayback;
   public String currentUrl;
   public AdMediaInfo adMediaInfo;
   /**
    * -1 means unknown; set from the playback in getAdProgress and onPause, and handed to
    * createPlayback in loadUrl, so a playback rebuilt after a lifecycle pause gets the saved
    * position.
    */
   public long position;
   public long duration;
   /**
    * Set by playAd, startPlayback and loadUrl; cleared by loadAd after loading and by reset.
    */
   public boolean isActive;
   // Set when a different ad URL was loaded, so the next ready state reports onPlay instead of onResume.
   public boolean isNewAd;
   public final UrlResolver urlResolver;
   public ProgressTimer progressTimer;
   public ImaAdEventListener adEventListener;

   public ImaAdPlayer(@NonNull LifecycleEventDispatcher lifecycleDispatcher, MediaPlayerController mediaPlayerController, WebPlayer webPlayer, PlayerStateHandler playerStateHandler, SurfaceManager surfaceManager, UrlResolver urlResolver) {
      this.callbacks = new ArrayList(1);
      this.currentUrl = "";
      this.position = -1L;
      this.duration = -1L;
      this.isNewAd = false;
      this.lifecycleDispatcher = lifecycleDispatcher;
      this.webPlayer = webPlayer;
      this.playerStateHandler = playerStateHandler;
      this.mediaPlayerController = mediaPlayerController;
      this.surfaceManager = surfaceManager;
      this.urlResolver = urlResolver;
      // Pause and resume let the playback be released while the app is in the background and
      // rebuilt when it returns.
      lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
      lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
   }

   private void notifyPaused() {
      if (this.isActive) {
         for (VideoAdPlayerCallback callback : this.callbacks) {
            callback.onPause(this.adMediaInfo);
         }
      }

   }

   private void notifyVolumeChanged(int currentVolume) {
      if (this.isActive) {
         for (VideoAdPlayerCallback callback : this.callbacks) {
            callback.onVolumeChanged(this.adMediaInfo, currentVolume);
         }
      }

   }

   private void notifyEnded() {
      if (this.isActive) {
         for (VideoAdPlayerCallback callback : this.callbacks) {
            callback.onEnded(this.adMediaInfo);
         }
      }

   }

   @Override
   public VideoProgressUpdate getAdProgress() {
      // Stays not ready when no ad is active, there is no playback, or the playback's duration is
      // still -1.
      VideoProgressUpdate videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
      if (this.isActive && this.mediaPlayback != null && this.mediaPlayback.getDuration() != -1L) {
         this.position = this.mediaPlayback.getCurrentPosition();
         this.duration = this.mediaPlayback.getDuration();
         videoProgressUpdate = new VideoProgressUpdate(this.position, this.duration);
      }

      // Callbacks get a progress update even while inactive, paired with the last adMediaInfo,
      // which is null after release.
      for (VideoAdPlayerCallback callback : this.callbacks) {
         callback.onAdProgress(this.adMediaInfo, videoProgressUpdate);
      }

      return videoProgressUpdate;
   }

   @Override
   public void playAd(AdMediaInfo adMediaInfo) {
      this.isActive = true;
      // The media info is stored before playback starts because the state callbacks that playback
      // triggers report it.
      this.adMediaInfo = adMediaInfo;
      this.startPlayback();
      // From now on a released surface calls onSurfaceReleased, which releases the whole ad.
      this.surfaceManager.setListener(this);
   }

   @Override
   public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
      String adUrl = adMediaInfo.getUrl();
      adUrl = this.urlResolver.resolve(adUrl);
      this.adMediaInfo = adMediaInfo;
      // The resolved URL is compared, not IMA's own; e.g. loading the same resolved URL twice
      // leaves isNewAd false, so the next ready state reports onResume.
      this.isNewAd = !adUrl.equals(this.currentUrl);
      this.loadUrl(adUrl);
      // A preloaded ad stays inactive until playAd, so no pause or resume is reported before it.
      this.isActive = false;
   }

   @Override
   public void stopAd(AdMediaInfo adMediaInfo) {
      this.adMediaInfo = adMediaInfo;
      this.reset();
   }

   @Override
   public void pauseAd(AdMediaInfo info) {
      if (info != null) {
         this.adMediaInfo = info;
      }

      // Pauses only when this player's URL is the one the controller is currently playing, so a
      // playback for another URL is left alone; an empty currentUrl, as after reset, never
      // matches.
      if (this.mediaPlayback != null && this.currentUrl != null && !this.currentUrl.isEmpty() && TextUtils.equals(this.currentUrl, this.mediaPlayerController.getCurrentUrl())) {
         this.mediaPlayback.setPlayWhenReady(false);
      }

   }

   @Override
   public void release() {
      // Unlike stopAd, this also clears the media info and isNewAd before the shared teardown.
      this.adMediaInfo = null;
      this.isNewAd = false;
      this.reset();
   }

   @Override
   public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
      this.callbacks.add(videoAdPlayerCallback);
   }

   @Override
   public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
      this.callbacks.remove(videoAdPlayerCallback);
   }

   /**
    * Maps the flag to volume 0 or 1 and reports 0 or 100, the same 0-100 scale getVolume uses;
    * with no playback nothing changes and nothing is reported.
    */
   public final void mute(boolean mute) {
      if (this.mediaPlayback != null) {
         this.mediaPlayback.setVolume(mute ? 0.0F : 1.0F);
         this.notifyVolumeChanged(mute ? 0 : 100);
      }

   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playerState) {
      // 2: buffering, 3: ready, 4: ended
      switch(playerState) {
      case 2:
         // Progress polling stops while buffering; the ready state creates a new timer.
         if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
         }
         break;
      case 3:
         // isNewAd is cleared even when the ad is inactive, so onPlay and onAdStarted fire at most
         // once per load; every later ready-and-playing state reports onResume.
         if (playWhenReady) {
            if (this.isNewAd) {
               this.isNewAd = false;
               if (this.isActive) {
                  for (VideoAdPlayerCallback callback : this.callbacks) {
                     callback.onPlay(this.adMediaInfo);
                  }
                  this.webPlayer.onAdStarted();
               }
            } else if (this.isActive) {
               for (VideoAdPlayerCallback callback : this.callbacks) {
                  callback.onResume(this.adMediaInfo);
               }
            }

            // The timer is reused across ready states and only created again after a buffering,
            // pause, end or reset has cancelled and cleared it.
            if (this.progressTimer == null) {
               Log.e("IMADBG", "creating position worker with mMediaPlayer = " + this.mediaPlayback);
               this.progressTimer = new ProgressTimer(this.mediaPlayback, this.adEventListener);
            }

            this.progressTimer.start();
         } else {
            // Ready but not playing is reported as a pause.
            this.notifyPaused();
            if (this.progressTimer != null) {
               this.progressTimer.cancel();
               this.progressTimer = null;
            }
         }
         break;
      case 4:
         if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
         }

         // The timer is cancelled before onEnded goes out, so no progress is polled after the end.
         this.notifyEnded();
      }

   }

   @Override
   public final void onPlayerError(Exception ex) {
      ex.printStackTrace();
      // The stack trace is always printed, but callbacks hear of the error only while an ad is
      // active.
      if (this.isActive) {
         for (VideoAdPlayerCallback callback : this.callbacks) {
            callback.onError(this.adMediaInfo);
         }
      }

   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   public final void reset() {
      if (this.progressTimer != null) {
         this.progressTimer.cancel();
         this.progressTimer = null;
      }

      // The playback is released only if the controller still holds this player's playback, so one
      // created since by other code is kept.
      if (this.mediaPlayback != null && this.mediaPlayerController.getCurrentPlayback() == this.mediaPlayback) {
         this.mediaPlayerController.releasePlayback(true);
         this.mediaPlayback = null;
      }

      this.position = -1L;
      this.duration = -1L;
      // adMediaInfo and isNewAd are left as they are; release clears them.
      this.isActive = false;
      this.currentUrl = "";
   }

   @Override
   public int getVolume() {
      // Truncates the playback volume times 100, e.g. 0.5 gives 50; with no playback the result is
      // 0.
      return (int)((this.mediaPlayback != null ? this.mediaPlayback.getVolume() : 0.0F) * 100.0F);
   }

   private void loadUrl(String adUrl) {
      this.currentUrl = adUrl;
      // A null URL is stored as empty.
      if (this.currentUrl == null) {
         this.currentUrl = "";
      }

      this.isActive = true;
      // Whatever playback the controller currently holds is released first, whether or not it
      // belongs to this player.
      if (this.mediaPlayerController.getCurrentPlayback() != null) {
         this.mediaPlayerController.releasePlayback(true);
      }

      this.mediaPlayback = this.mediaPlayerController.createPlayback(this.currentUrl, false, this.position, false, -1, null, 1.0F, null, false);
      if (this.mediaPlayback != null) {
         // The new playback takes the player-wide mute state; the volume callback this sends
         // reaches IMA only while the ad is active.
         this.mute(this.playerStateHandler.isMuted());
         this.mediaPlayback.getPlayerEvents().addListener(this);
      }

   }

   public final void startPlayback() {
      // Playback starts only while the lifecycle is resumed or background playback is enabled; if
      // there is no lifecycle, nothing happens.
      if (this.lifecycleDispatcher.getLifecycle() != null && (this.lifecycleDispatcher.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || this.playerStateHandler.isBackgroundPlaybackEnabled())) {
         this.isActive = true;
         // A playback released by onPause or reset is rebuilt from currentUrl and the saved
         // position.
         if (this.mediaPlayback == null) {
            this.loadUrl(this.currentUrl);
         }

         if (this.mediaPlayback != null) {
            this.mediaPlayback.setPlayWhenReady(true);
         }

      }
   }

   @Override
   public final void onResume() {
      // Only an active ad is restarted; a preloaded ad waits for playAd.
      if (this.isActive) {
         this.startPlayback();
      }
   }

   @Override
   public final void onSurfaceReleased() {
      this.release();
   }

   @Override
   public final void onPause() {
      if (this.isActive) {
         if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
         }

         // isActive and currentUrl stay set, so onResume can rebuild the playback at this saved
         // position.
         this.position = this.mediaPlayback.getCurrentPosition();
         this.mediaPlayerController.releasePlayback(false);
         this.mediaPlayback = null;
      }
   }

   @Override
   public final void onRenderedFirstFrame() {
   }
}
