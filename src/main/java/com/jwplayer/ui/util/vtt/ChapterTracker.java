/*
 * Tracks the chapter marker for the current playback position. For each playlist item, its
 * CHAPTERS tracks are loaded and parsed into cues, either over the network through the request
 * queue or directly from the cache or app assets. Time and seek events then pick the cue that
 * contains the position and publish its text and visibility as LiveData. A generation counter lets
 * late network replies for an earlier item be ignored, and setup events or a new item reset the
 * cues. Listeners are registered in the constructor.
 */
package com.jwplayer.ui.util.vtt;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.provider.UrlResolver;
import com.jwplayer.core.events.general.SetupEvent;
import com.jwplayer.core.api.events.listeners.OnSetupListener;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.util.AssetsUtils;
import com.longtailvideo.jwplayer.core.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.events.types.SeekEventType;
import com.longtailvideo.jwplayer.events.types.SetupEventType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChapterTracker implements OnSetupListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnTimeListener {
  public RequestQueue requestQueue;
  public PlaylistEventDispatcher playlistEvents;
  public SeekEventDispatcher seekEvents;
  public GeneralEventDispatcher generalEvents;
  public MutableLiveData<Boolean> chapterVisible = new MutableLiveData<>(false);
  public MutableLiveData<String> chapterText = new MutableLiveData<>("");
  public MutableLiveData<List<VttCue>> cues = new MutableLiveData<>(Collections.emptyList());
  /**
   * The cue last shown; keeping it lets positions inside it skip the search.
   */
  public VttCue currentCue;
  public final UrlResolver urlUtil;
  public VttParser vttParser;
  public final AssetsUtils assetsUtil;
  /**
   * Increased for each playlist item. Each request captures the current value and acts only if it
   * still matches when the reply or error arrives.
   */
  private int itemGeneration;

  public ChapterTracker(RequestQueue requestQueue, PlaylistEventDispatcher dispatcher, SeekEventDispatcher seekDispatcher,
                        GeneralEventDispatcher generalDispatcher, VttParser vttParser, UrlResolver urlUtil, AssetsUtils assetsUtil) {
    this.requestQueue = requestQueue;
    playlistEvents = dispatcher;
    seekEvents = seekDispatcher;
    generalEvents = generalDispatcher;
    this.vttParser = vttParser;
    this.urlUtil = urlUtil;
    this.assetsUtil = assetsUtil;

    playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    seekEvents.addListener(SeekEventType.TIME, this);
    seekEvents.addListener(SeekEventType.SEEK, this);
    generalEvents.addListener(SetupEventType.SETUP, this);
    cues.setValue(new ArrayList<>());
    clearCue();
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    cues.setValue(new ArrayList<>()); // Reset the cues for the new item
    clearCue();
    // For example, a reply for item 1 that lands after item 2 has set the counter to 2 is dropped,
    // so it cannot overwrite item 2's cues.
    final int generation = ++itemGeneration;
    List<Caption> tracks = playlistItemEvent.getPlaylistItem().getTracks();
    // Every chapter track is loaded, and whichever result is parsed last replaces the earlier
    // cues.
    for (Caption track : tracks) {
      if (track.getKind() == CaptionType.CHAPTERS && track.getFile() != null) {
        if (AssetsUtils.getUrlType(track.getFile()) == AssetsUtils.UrlType.EXTERNAL) {
          final String url = urlUtil.resolve(track.getFile());
          StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            if (generation == itemGeneration) {
              parseVtt(response);
            }
          }, error -> {
            Log.e("JWPlayer", "Error loading chapter data: " + error.getLocalizedMessage());
            if (generation != itemGeneration) {
              return;
            }
            cues.setValue(new ArrayList<>());
            clearCue();
          });
          requestQueue.add(request);
        } else {
          String file = track.getFile();
          String vtt;
          // Local chapter files are read from the cache or from the app's assets
          if (AssetsUtils.getUrlType(file) == AssetsUtils.UrlType.CACHE) {
            final String absoluteUrl = file.replace("file://", "");
            vtt = AssetsUtils.readCacheFile(absoluteUrl);
          } else {
            final String absoluteUrl = file.replace("asset:///", "");
            vtt = assetsUtil.readAsset(absoluteUrl);
          }
          parseVtt(vtt);
        }
      }
    }
  }

  private void parseVtt(String vtt) {
    // The text is encoded as UTF-8, and the parser's result replaces the whole cue list.
    List<VttCue> parseResult = vttParser.parse(vtt.getBytes(StandardCharsets.UTF_8));
    cues.setValue(parseResult);
  }

  @Override
  public void onTime(TimeEvent timeEvent) {
    updateCurrentCue(timeEvent.getPosition());
  }

  /**
   * The list is scanned only when there is no current cue or the position has left it. For
   * example, with a current cue of 10–20 s, a position of 15 keeps it, while 25 starts a search
   * that takes the first cue covering 25 in list order; cue boundaries count as inside.
   */
  private void updateCurrentCue(double offset) {
    List<VttCue> trackerCues = cues.getValue();
    boolean hasCues = trackerCues != null && !trackerCues.isEmpty();
    boolean cueTooLate = currentCue == null;
    if (currentCue != null) {
      if (offset > currentCue.getEndTime() || offset < currentCue.getStartTime()) {
        cueTooLate = true;
      }
    }
    if (hasCues && cueTooLate) {
      boolean foundCue = false;
      for (VttCue cue : trackerCues) {
        if (offset >= cue.getStartTime() && offset <= cue.getEndTime()) {
          currentCue = cue;
          foundCue = true;
          chapterText.setValue(cue.getText());
          chapterVisible.setValue(true);
          break;
        }
      }
      if (!foundCue) {
        clearCue();
      }
    }

  }

  private void clearCue() {
    currentCue = null;
    chapterText.setValue("");
    List<VttCue> trackerCues = cues.getValue();
    // The chapter area stays visible, with empty text, whenever cues exist; it hides only when the
    // cue list is empty.
    chapterVisible.setValue(trackerCues != null && !trackerCues.isEmpty());
  }

  @Override
  public void onSeek(SeekEvent seekEvent) {
    updateCurrentCue(seekEvent.getOffset());
  }

  @Override
  public void onSetup(SetupEvent setupEvent) {
    cues.setValue(new ArrayList<>());
    clearCue();
  }
}
