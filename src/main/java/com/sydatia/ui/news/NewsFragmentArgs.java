/*
 * Carries one required string argument, story_id, into the news screen and converts it between a
 * Bundle, a SavedStateHandle and a plain map. The value lives in the arguments map under its
 * argument key. The static readers fail with IllegalArgumentException when the key is absent or
 * its value is null, while the writers copy whatever the map holds. The nested Builder edits its
 * own copy of the map, and build() copies it again into a new instance, so neither shares a map
 * with the other.
 */
package com.sydatia.ui.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and only "story_id" is read. After the no-argument constructor it
   * stays empty until a reader or a caller fills it, and until then getStoryId returns null.
   */
  public final HashMap arguments = new HashMap();

  public NewsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public NewsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsFragmentArgs __result = new NewsFragmentArgs();
    // Set before any read so the bundle unmarshals its contents with the app's class loader rather
    // than a default one.
    bundle.setClassLoader(NewsFragmentArgs.class.getClassLoader());
    // A missing key and a null value are rejected separately, so the message says which of the two
    // occurred.
    if (bundle.containsKey("story_id")) {
      String storyId;
      storyId = bundle.getString("story_id");
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_id", storyId);
    } else {
      throw new IllegalArgumentException("Required argument \"story_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewsFragmentArgs __result = new NewsFragmentArgs();
    if (savedStateHandle.contains("story_id")) {
      String storyId;
      // The generic get is cast to String on assignment, so a non-string value under this key
      // throws ClassCastException here rather than later.
      storyId = savedStateHandle.get("story_id");
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("story_id", storyId);
    } else {
      throw new IllegalArgumentException("Required argument \"story_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStoryId() {
    return (String) arguments.get("story_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present, so an instance from the no-argument constructor yields
    // an empty Bundle.
    if (arguments.containsKey("story_id")) {
      String storyId = (String) arguments.get("story_id");
      __result.putString("story_id", storyId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("story_id")) {
      String storyId = (String) arguments.get("story_id");
      __result.set("story_id", storyId);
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
    NewsFragmentArgs that = (NewsFragmentArgs) object;
    // Presence is compared before value, so an instance holding the key differs from one lacking
    // it even when both values read as null.
    if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
      return false;
    }
    if (getStoryId() != null ? !getStoryId().equals(that.getStoryId()) : that.getStoryId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equal ids give equal hashes: 31 * 1 + storyId.hashCode(), or 31 when no id is held.
    result = 31 * result + (getStoryId() != null ? getStoryId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsFragmentArgs{"
        + "storyId=" + getStoryId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NewsFragmentArgs original) {
      // Copies the original's entries, so later setStoryId calls leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", storyId);
    }

    @NonNull
    public NewsFragmentArgs build() {
      NewsFragmentArgs result = new NewsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStoryId(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", storyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryId() {
      return (String) arguments.get("story_id");
    }
  }
}
