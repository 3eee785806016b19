/*
 * Builds the navigation actions of the main graph. toSplash carries no arguments.
 * GlobalToMediaPlayer keeps a media id, a media type and an optional stream url in a map, and
 * turns them into a Bundle when getArguments is called. The constructor fills all three keys, and
 * the constructor and setters reject null for the two required values. equals and hashCode use the
 * three values and the action id, so two directions built with the same arguments are equal and
 * hash alike.
 */
package com.sydatia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.shared.domain.base.model.MediaType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the main_nav graph: the splash screen, and the media player, whose third argument is
 * the lean_stream_url that MediaPlayerFragmentArgs reads (null when there is none).
 */
public class MainNavDirections {
  /**
   * leanStreamUrl may be null; its key is still stored, so getArguments writes a null string for
   * it.
   */
  @NonNull
  public static GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String leanStreamUrl) {
    return new GlobalToMediaPlayer(mediaId, mediaType, leanStreamUrl);
  }

  @NonNull
  public static NavDirections toSplash() {
    return new ActionOnlyNavDirections(R.id.to_splash);
  }

  public static class GlobalToMediaPlayer implements NavDirections {
    /**
     * Raw map keyed by the argument names used in the graph; the getters cast values back out of
     * it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public GlobalToMediaPlayer(@NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String leanStreamUrl) {
      // Checked at run time as well, because a Java caller can pass null despite the @NonNull
      // annotation.
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      // Stored even when null, unlike the two required values.
      this.arguments.put("lean_stream_url", leanStreamUrl);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToMediaPlayer setMediaId(@NonNull String mediaId) {
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToMediaPlayer setMediaType(@NonNull MediaType mediaType) {
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToMediaPlayer setLeanStreamUrl(@Nullable String leanStreamUrl) {
      // Accepts null, which clears the url but keeps the key, so the bundle still gets a
      // lean_stream_url entry.
      this.arguments.put("lean_stream_url", leanStreamUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("media_id")) {
        String mediaId = (String) arguments.get("media_id");
        __result.putString("media_id", mediaId);
      }
      if (arguments.containsKey("media_type")) {
        MediaType mediaType = (MediaType) arguments.get("media_type");
        // Picks how the type is written. If MediaType is Parcelable, or the value is null, it goes
        // in as a Parcelable; otherwise it goes in as a Serializable, which covers an enum that is
        // not also Parcelable.
        if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
          __result.putParcelable("media_type", Parcelable.class.cast(mediaType));
        } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
          __result.putSerializable("media_type", Serializable.class.cast(mediaType));
        } else {
          // Reached only when MediaType is neither Parcelable nor Serializable and the value is
          // non-null, so the failure shows when the bundle is built, not when the directions are
          // made.
          throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("lean_stream_url")) {
        String leanStreamUrl = (String) arguments.get("lean_stream_url");
        __result.putString("lean_stream_url", leanStreamUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation resolves this id in the graph; equals and hashCode include it too.
      return R.id.global_to_media_player;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMediaId() {
      return (String) arguments.get("media_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaType getMediaType() {
      return (MediaType) arguments.get("media_type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLeanStreamUrl() {
      return (String) arguments.get("lean_stream_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GlobalToMediaPlayer that = (GlobalToMediaPlayer) object;
      // Each key is compared for presence first, then by value, with null counting as equal to
      // null.
      if (arguments.containsKey("media_id") != that.arguments.containsKey("media_id")) {
        return false;
      }
      if (getMediaId() != null ? !getMediaId().equals(that.getMediaId()) : that.getMediaId() != null) {
        return false;
      }
      if (arguments.containsKey("media_type") != that.arguments.containsKey("media_type")) {
        return false;
      }
      if (getMediaType() != null ? !getMediaType().equals(that.getMediaType()) : that.getMediaType() != null) {
        return false;
      }
      if (arguments.containsKey("lean_stream_url") != that.arguments.containsKey("lean_stream_url")) {
        return false;
      }
      if (getLeanStreamUrl() != null ? !getLeanStreamUrl().equals(that.getLeanStreamUrl()) : that.getLeanStreamUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier hash over the same values that equals compares, so equal
      // directions give equal hashes.
      result = 31 * result + (getMediaId() != null ? getMediaId().hashCode() : 0);
      result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
      result = 31 * result + (getLeanStreamUrl() != null ? getLeanStreamUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalToMediaPlayer(actionId=" + getActionId() + "){"
          + "mediaId=" + getMediaId()
          + ", mediaType=" + getMediaType()
          + ", leanStreamUrl=" + getLeanStreamUrl()
          + "}";
    }
  }
}
