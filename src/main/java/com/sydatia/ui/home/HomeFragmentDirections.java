/*
 * Creates navigation actions for the androidx Navigation library. Static factories build the four
 * NavDirections classes nested here; each reports a fixed action id that picks the destination and
 * supplies its arguments as a Bundle. Every nested class keeps its values in a raw HashMap keyed
 * by argument name: the constructor fills it, rejecting null for required strings, setters
 * overwrite entries and return this for chaining, and getArguments copies whichever keys are
 * present into a new Bundle. equals, hashCode and toString read the same map through the getters,
 * so actions with the same id and argument values compare equal and hash alike.
 */
package com.sydatia.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

/**
 * Actions from the home screen; the global ones forward to MainNavDirections.
 */
public class HomeFragmentDirections {
  /**
   * A null gameId is rejected by the ToGameDetail constructor with IllegalArgumentException before
   * any navigation happens.
   */
  @NonNull
  public static ToGameDetail toGameDetail(@NonNull String gameId, boolean isFromHomeScreen) {
    return new ToGameDetail(gameId, isFromHomeScreen);
  }

  /**
   * photoCount is not range-checked, so zero or a negative count is passed along unchanged.
   */
  @NonNull
  public static ToGallery toGallery(@NonNull String galleryId, int photoCount) {
    return new ToGallery(galleryId, photoCount);
  }

  /**
   * The value is stored and sent under the key story_id, not under the parameter name storyId.
   */
  @NonNull
  public static ToNews toNews(@NonNull String storyId) {
    return new ToNews(storyId);
  }

  /**
   * The only action with no required argument; a null url is kept as an entry rather than dropped.
   */
  @NonNull
  public static ToWebview toWebview(@Nullable String url, boolean hasBackButton) {
    return new ToWebview(url, hasBackButton);
  }

  /**
   * Returns the nested type MainNavDirections.GlobalToMediaPlayer, not a class from this file;
   * leanStreamUrl may be null.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
      @NonNull MediaType mediaType, @Nullable String leanStreamUrl) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, leanStreamUrl);
  }

  /**
   * Declared as plain NavDirections, so callers see only the action id and arguments of the splash
   * action.
   */
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  public static class ToGameDetail implements NavDirections {
    /**
     * Public and mutable, so any code holding the action can change what getArguments sends;
     * values are boxed on put and cast back by the getters.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToGameDetail(@NonNull String gameId, boolean isFromHomeScreen) {
      // @NonNull is only an annotation; this runtime check is what stops a null passed from Java.
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToGameDetail setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToGameDetail setIsFromHomeScreen(boolean isFromHomeScreen) {
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle per call; keys absent from the map are left out of it rather than written
      // with a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("gameId")) {
        String gameId = (String) arguments.get("gameId");
        __result.putString("gameId", gameId);
      }
      if (arguments.containsKey("isFromHomeScreen")) {
        boolean isFromHomeScreen = (boolean) arguments.get("isFromHomeScreen");
        __result.putBoolean("isFromHomeScreen", isFromHomeScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_game_detail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromHomeScreen() {
      // Unboxes the stored Boolean; with the key removed from the map, the cast of null throws
      // NullPointerException.
      return (boolean) arguments.get("isFromHomeScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGameDetail that = (ToGameDetail) object;
      // Key presence is compared before values, so a missing key and a stored null are not treated
      // as equal.
      if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
        return false;
      }
      // Null-safe comparison: two null ids match, one null against a non-null id does not.
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromHomeScreen") != that.arguments.containsKey("isFromHomeScreen")) {
        return false;
      }
      if (getIsFromHomeScreen() != that.getIsFromHomeScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: gameId null and flag true give 31 + 0 = 31, then 31 * 31 + 1 = 962, then 31 * 962
      // + action id = 29822 + action id.
      int result = 1;
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      result = 31 * result + (getIsFromHomeScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then each argument by name, for example
      // ToGameDetail(actionId=N){gameId=g1, isFromHomeScreen=false}.
      return "ToGameDetail(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", isFromHomeScreen=" + getIsFromHomeScreen()
          + "}";
    }
  }

  /**
   * Action to the gallery with a required galleryId and an int photoCount, following the same
   * map-backed layout as ToGameDetail.
   */
  public static class ToGallery implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToGallery(@NonNull String galleryId, int photoCount) {
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      // Boxed to Integer in the map; getPhotoCount and getArguments cast it back to int.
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
      if (arguments.containsKey("photoCount")) {
        int photoCount = (int) arguments.get("photoCount");
        __result.putInt("photoCount", photoCount);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_gallery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGalleryId() {
      return (String) arguments.get("galleryId");
    }

    @SuppressWarnings("unchecked")
    public int getPhotoCount() {
      // Unboxes the stored Integer, so a removed key ends in NullPointerException rather than 0.
      return (int) arguments.get("photoCount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToGallery that = (ToGallery) object;
      if (arguments.containsKey("galleryId") != that.arguments.containsKey("galleryId")) {
        return false;
      }
      if (getGalleryId() != null ? !getGalleryId().equals(that.getGalleryId()) : that.getGalleryId() != null) {
        return false;
      }
      if (arguments.containsKey("photoCount") != that.arguments.containsKey("photoCount")) {
        return false;
      }
      // Compared as primitives after both sides unbox; differing gallery ids were already rejected
      // above.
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
      // Example: galleryId null and photoCount 3 give 31, then 31 * 31 + 3 = 964, then 31 * 964 +
      // action id = 29884 + action id.
      int result = 1;
      result = 31 * result + (getGalleryId() != null ? getGalleryId().hashCode() : 0);
      result = 31 * result + getPhotoCount();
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
  }

  /**
   * Action to a news story with one required String held under story_id in the map, the Bundle and
   * the error message.
   */
  public static class ToNews implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToNews(@NonNull String storyId) {
      if (storyId == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", storyId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToNews setStoryId(@NonNull String storyId) {
      // Same null rule as the constructor, applied again since setters do not pass through it.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash depends on the story id and action id only; a null id contributes 0.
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

  /**
   * Action to a web view with an optional url and a back-button flag; neither the constructor nor
   * setUrl checks for null.
   */
  public static class ToWebview implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToWebview(@Nullable String url, boolean hasBackButton) {
      // HashMap accepts a null value as a real entry, so containsKey("url") is true and
      // getArguments writes url as a null string.
      this.arguments.put("url", url);
      this.arguments.put("hasBackButton", hasBackButton);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToWebview setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToWebview setHasBackButton(boolean hasBackButton) {
      this.arguments.put("hasBackButton", hasBackButton);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("hasBackButton")) {
        boolean hasBackButton = (boolean) arguments.get("hasBackButton");
        __result.putBoolean("hasBackButton", hasBackButton);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_webview;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      // Gives null both for a stored null url and for a missing key; equals tells these apart with
      // containsKey.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasBackButton() {
      return (boolean) arguments.get("hasBackButton");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToWebview that = (ToWebview) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("hasBackButton") != that.arguments.containsKey("hasBackButton")) {
        return false;
      }
      if (getHasBackButton() != that.getHasBackButton()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null url adds 0, so url null and hasBackButton true hash to 31 * (31 * 31 + 1) + action
      // id = 29822 + action id.
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getHasBackButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWebview(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", hasBackButton=" + getHasBackButton()
          + "}";
    }
  }
}
