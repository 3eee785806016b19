/*
 * Supplies the navigation actions that leave the personnel detail screen. toPlayerSocials and
 * toSeasons send only an action ID. toSplash and globalToMediaPlayer pass straight through to
 * MainNavDirections. toStory builds a ToStory that carries a required story_id string. A
 * NavController reads getActionId and getArguments from whichever object is returned.
 */
package com.sydatia.ui.roster.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class PersonnelDetailFragmentDirections {

  @NonNull
  public static NavDirections toPlayerSocials() {
    // ActionOnlyNavDirections returns an empty argument Bundle, so the destination gets no
    // arguments from this action.
    return new ActionOnlyNavDirections(R.id.to_player_socials);
  }

  @NonNull
  public static NavDirections toSeasons() {
    return new ActionOnlyNavDirections(R.id.to_seasons);
  }

  @NonNull
  public static NavDirections toSplash() {
    // Delegates to MainNavDirections, so the result is exactly what that class builds for the same
    // call.
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType mediaType, @Nullable String playlistId) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, playlistId);
  }

  @NonNull
  public static ToStory toStory(@NonNull String storyId) {
    return new ToStory(storyId);
  }

  public static class ToStory implements NavDirections {

    /**
     * Holds story_id, which the constructor always puts, so getArguments normally writes it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToStory(@NonNull String storyId) {
      // Rejects null at construction, so story_id stays non-null unless changed through the public
      // map.
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      this.arguments.put("story_id", storyId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToStory setStoryId(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      this.arguments.put("story_id", storyId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_story;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call; a key removed from the public map is simply left out.
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("story_id")) {
        String storyId = (String) arguments.get("story_id");
        __outArgs.putString("story_id", storyId);
      }
      return __outArgs;
    }

    @NonNull
    public String getStoryId() {
      return (String) arguments.get("story_id");
    }

    @Override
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
      if (getStoryId() != null ? !getStoryId().equals(that.getStoryId()) : that.getStoryId() !=
          null) {
        return false;
      }
      // Two actions are equal only if their action IDs also match, not just their story_id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a null storyId, the steps give 31 and then 961 plus the action ID.
      int result = 1;
      result = 31 * result + (getStoryId() != null ? getStoryId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToStory(actionId=" + getActionId() + "){"
          + "storyId=" + getStoryId()
          + "}";
    }
  }
}
