/*
 * Builds navigation actions that leave the news screen. ToNews carries a story id to another news
 * screen, toNews_links has no arguments and goes to the links screen, and the media player and
 * splash actions are forwarded unchanged to MainNavDirections. ToNews stores its one argument in a
 * map under "story_id" and hands it out as a Bundle together with the to_news action id.
 */
package com.sydatia.ui.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class NewsFragmentDirections {
  @NonNull
  public static ToNews toNews(@NonNull String storyId) {
    return new ToNews(storyId);
  }

  @NonNull
  public static NavDirections toNewsLinks() {
    return new ActionOnlyNavDirections(R.id.to_news_links);
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType type, @Nullable String title) {
    // Delegates, so callers on this screen get the shared global action type rather than a local
    // one.
    return MainNavDirections.globalToMediaPlayer(id, type, title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  public static class ToNews implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToNews(@NonNull String storyId) {
      // The annotation is not enforced at runtime, so null is checked here and stopped before it
      // reaches the map.
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", storyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToNews setStoryId(@NonNull String storyId) {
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
      Bundle __result = new Bundle();
      // Construction always puts the key, so in practice the bundle carries story_id.
      if (arguments.containsKey("story_id")) {
        String storyId = (String) arguments.get("story_id");
        __result.putString("story_id", storyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_news;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryId() {
      return (String) arguments.get("story_id");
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
      ToNews that = (ToNews) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (getStoryId() != null ? !getStoryId().equals(that.getStoryId()) : that.getStoryId() != null) {
        return false;
      }
      // The action id is compared as well, although every ToNews returns the same to_news id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a story id hash h, the result is 31 * (31 * 1 + h) + R.id.to_news.
      result = 31 * result + (getStoryId() != null ? getStoryId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNews(actionId=" + getActionId() + "){"
          + "storyId=" + getStoryId()
          + "}";
    }
  }
}
