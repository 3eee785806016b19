/*
 * Lists the navigation actions that leave the game detail screen. Story and gallery actions carry
 * arguments through their own NavDirections classes, game files carries none, and splash and media
 * player are passed straight to MainNavDirections. Each argument-carrying class keeps its values
 * in a map and turns them into a Bundle in getArguments. Its equals and hashCode combine those
 * values with its fixed action id.
 */
package com.sydatia.ui.gamedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class GameDetailFragmentDirections {
  @NonNull
  public static ToStory toStory(@NonNull String storyId) {
    return new ToStory(storyId);
  }

  @NonNull
  public static ToGallery toGallery(@NonNull String galleryId, int photoCount) {
    return new ToGallery(galleryId, photoCount);
  }

  @NonNull
  public static NavDirections toGameFiles() {
    // No arguments travel with this action, so an ActionOnlyNavDirections holding only the action
    // id is enough.
    return new ActionOnlyNavDirections(R.id.to_game_files);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String mediaTitle) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, mediaTitle);
  }

  /**
   * Mutable: setStoryId replaces the id in place and returns the same object, so calls can be
   * chained on one instance.
   */
  public static class ToStory implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToStory(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      // Stored under story_id rather than storyId; the destination must read that exact key from
      // the bundle.
      this.arguments.put("story_id", storyId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToStory setStoryId(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", storyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the map into a new Bundle on every call, so changing the returned bundle does not
      // change this object's arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("story_id")) {
        String storyId = (String) arguments.get("story_id");
        __result.putString("story_id", storyId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToStory that = (ToStory) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (getStoryId() != null ? !getStoryId().equals(that.getStoryId()) : that.getStoryId() != null) {
        return false;
      }
      // The action id is part of equality so that directions holding the same arguments but
      // leading to different actions are unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStoryId() != null ? getStoryId().hashCode() : 0);
      // For storyId "a" (hash 97), 31*1+97 = 128, then 31*128 + the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStory(actionId=" + getActionId() + "){"
          + "storyId=" + getStoryId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_story;
    }

    @NonNull
    public String getStoryId() {
      return (String) arguments.get("story_id");
    }
  }

  /**
   * Carries a gallery id and photo count to the gallery action. Setters change this same object,
   * and getArguments converts the current values to a Bundle.
   */
  public static class ToGallery implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToGallery(@NonNull String galleryId, int photoCount) {
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      // Uses the same key names and value types that GalleryFragmentArgs reads, galleryId as a
      // String and photoCount as an int, so the destination can parse this bundle.
      this.arguments.put("photoCount", photoCount);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToGallery setGalleryId(@NonNull String galleryId) {
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToGallery setPhotoCount(int photoCount) {
      this.arguments.put("photoCount", photoCount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("galleryId")) {
        String galleryId = (String) arguments.get("galleryId");
        __result.putString("galleryId", galleryId);
      }
      // photoCount is written with putInt, matching the getInt read in
      // GalleryFragmentArgs.fromBundle; a different type under this key would be read there as 0.
      if (arguments.containsKey("photoCount")) {
        int photoCount = (int) arguments.get("photoCount");
        __result.putInt("photoCount", photoCount);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGallery that = (ToGallery) object;
      // Compares key presence and then value for each argument, and only then the action id, the
      // same order GalleryFragmentArgs uses for the first two checks.
      if (arguments.containsKey("galleryId") != that.arguments.containsKey("galleryId")) {
        return false;
      }
      if (getGalleryId() != null ? !getGalleryId().equals(that.getGalleryId()) : that.getGalleryId() != null) {
        return false;
      }
      if (arguments.containsKey("photoCount") != that.arguments.containsKey("photoCount")) {
        return false;
      }
      if (getPhotoCount() != that.getPhotoCount()) {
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
      result = 31 * result + (getGalleryId() != null ? getGalleryId().hashCode() : 0);
      result = 31 * result + getPhotoCount();
      // For galleryId "a" and photoCount 5, the first two steps give 3973, the same as
      // GalleryFragmentArgs; the action id is then folded in as 31*3973 + actionId, so the two
      // classes' hashes differ for the same arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToGallery(actionId=" + getActionId() + "){"
          + "galleryId=" + getGalleryId()
          + ", photoCount=" + getPhotoCount()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_gallery;
    }

    @NonNull
    public String getGalleryId() {
      return (String) arguments.get("galleryId");
    }

    /**
     * Precondition: photoCount must be in the map, as the constructor ensures; unboxing an absent
     * value throws NullPointerException.
     */
    public int getPhotoCount() {
      return (int) arguments.get("photoCount");
    }
  }
}
