// Stand-in for the video player SDK, which no registry serves: the player event listener interfaces.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.WarningEvent;

/**
 * Groups the nested listener interfaces for playback state, errors and warnings, audio and caption
 * tracks, controls, fullscreen, quality levels, metadata, playlist, seeking, time, setup,
 * viewability, mute and volume events; each extends EventListener with one callback taking its
 * event type. OnMetaListener, OnEventMessageMetadataListener and OnInPlaylistTimedMetadataListener
 * all name their callback onMeta with different parameter types, so a class implementing more than
 * one of them overloads onMeta.
 */
public interface VideoPlayerEvents {
    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent event);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent event);
    }

    interface OnBufferListener extends EventListener {
        void onBuffer(BufferEvent event);
    }

    interface OnIdleListener extends EventListener {
        void onIdle(IdleEvent event);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent event);
    }

    interface OnFirstFrameListener extends EventListener {
        void onFirstFrame(FirstFrameEvent event);
    }

    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent event);
    }

    interface OnWarningListener extends EventListener {
        void onWarning(WarningEvent event);
    }

    interface OnPlaybackRateChangedListener extends EventListener {
        void onPlaybackRateChanged(PlaybackRateChangedEvent event);
    }

    interface OnAudioTracksListener extends EventListener {
        void onAudioTracks(AudioTracksEvent event);
    }

    interface OnAudioTrackChangedListener extends EventListener {
        void onAudioTrackChanged(AudioTrackChangedEvent event);
    }

    interface OnBufferChangeListener extends EventListener {
        void onBufferChange(BufferChangeEvent event);
    }

    interface OnCaptionsListListener extends EventListener {
        void onCaptionsList(CaptionsListEvent event);
    }

    interface OnCaptionsChangedListener extends EventListener {
        void onCaptionsChanged(CaptionsChangedEvent event);
    }

    interface OnCaptionTextListener extends EventListener {
        void onCaptionText(CaptionTextEvent event);
    }

    interface OnControlsListener extends EventListener {
        void onControls(ControlsEvent event);
    }

    interface OnDisplayClickListener extends EventListener {
        void onDisplayClick(DisplayClickEvent event);
    }

    interface OnControlBarVisibilityListener extends EventListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent event);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnLevelsListener extends EventListener {
        void onLevels(LevelsEvent event);
    }

    interface OnLevelsChangedListener extends EventListener {
        void onLevelsChanged(LevelsChangedEvent event);
    }

    interface OnVisualQualityListener extends EventListener {
        void onVisualQuality(VisualQualityEvent event);
    }

    interface OnMetaListener extends EventListener {
        void onMeta(MetaEvent event);
    }

    interface OnMetaDataCueParsedListener extends EventListener {
        void onMetadataCueParsed(MetadataCueParsedEvent event);
    }

    interface OnEventMessageMetadataListener extends EventListener {
        void onMeta(EventMessageMetadataEvent event);
    }

    interface OnInPlaylistTimedMetadataListener extends EventListener {
        void onMeta(InPlaylistTimedMetadataEvent event);
    }

    interface OnPlaylistListener extends EventListener {
        void onPlaylist(PlaylistEvent event);
    }

    interface OnPlaylistItemListener extends EventListener {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface OnPlaylistCompleteListener extends EventListener {
        void onPlaylistComplete(PlaylistCompleteEvent event);
    }

    interface OnSeekListener extends EventListener {
        void onSeek(SeekEvent event);
    }

    interface OnSeekedListener extends EventListener {
        void onSeeked(SeekedEvent event);
    }

    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent event);
    }

    interface OnReadyListener extends EventListener {
        void onReady(ReadyEvent event);
    }

    interface OnSetupErrorListener extends EventListener {
        void onSetupError(SetupErrorEvent event);
    }

    interface OnViewableListener extends EventListener {
        void onViewable(ViewableEvent event);
    }

    interface OnMuteListener extends EventListener {
        void onMute(MuteEvent event);
    }

    interface OnVolumeListener extends EventListener {
        void onVolume(VolumeEvent event);
    }
}
