/*
 * Supplies the navigation actions that leave the media player screen, each pairing a fixed action
 * id with a Bundle of arguments for navigation. Static factories create ToSignIn and
 * ToMediaPlayer. Each keeps its arguments in its own map, which setters update and getArguments
 * turns into a Bundle. toAllAccessLogin carries only an action id, and globalToMediaPlayer and
 * toSplash forward to MainNavDirections. ToMediaPlayer writes the same keys that
 * MediaPlayerFragmentArgs reads back, so the key strings in both classes have to stay the same.
 */
package com.sydatia.ui.media.player;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class MediaPlayerFragmentDirections {
  @NonNull
  public static ToSignIn toSignIn(@NonNull NavParent navParent) {
    return new ToSignIn(navParent);
  }

  @NonNull
  public static ToMediaPlayer toMediaPlayer(@NonNull String mediaId, @NonNull MediaType mediaType,
      @Nullable String leanStreamUrl) {
    return new ToMediaPlayer(mediaId, mediaType, leanStreamUrl);
  }

  @NonNull
  public static NavDirections toAllAccessLogin() {
    // An action with no arguments, whose Bundle is empty, so nothing needs checking.
    return new ActionOnlyNavDirections(R.id.to_all_access_login);
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
      @NonNull MediaType mediaType, @Nullable String leanStreamUrl) {
    // Returns the MainNavDirections type rather than a local one, so callers get that class's
    // setters and action id.
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, leanStreamUrl);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  /**
   * Sign-in action: nav_parent is required and set at construction, while auth_code is optional
   * and may be added later through the fluent setter.
   */
  public static class ToSignIn implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSignIn(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSignIn setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSignIn setAuthCode(@Nullable String authCode) {
      // Putting null still creates the key. This changes equals() but not getArguments(), which
      // writes auth_code as null when it is absent anyway.
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // NavParent is stored as Parcelable when its class implements Parcelable or the value is
        // null, and as Serializable otherwise; an enum passes the Serializable test. Any other
        // type throws UnsupportedOperationException only here, when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
        // auth_code is always written, as null when never set, so the receiving side always finds
        // the key present.
        __result.putString("auth_code", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAuthCode() {
      return (String) arguments.get("auth_code");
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
      ToSignIn that = (ToSignIn) object;
      // Key presence is compared here too. Two actions with the same nav_parent are unequal if
      // only one had setAuthCode(null) called, even though both produce identical Bundles.
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      if (arguments.containsKey("auth_code") != that.arguments.containsKey("auth_code")) {
        return false;
      }
      if (getAuthCode() != null ? !getAuthCode().equals(that.getAuthCode()) : that.getAuthCode() != null) {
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
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
      // The action id is mixed in after both values; with both values null the result is
      // 31*(31*(31*1+0)+0)+id = 29791 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSignIn(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", authCode=" + getAuthCode()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action; the navigation graph decides which destination it leads
      // to.
      return R.id.to_sign_in;
    }
  }

  /**
   * Action that opens a media player with the same three arguments as MediaPlayerFragmentArgs. The
   * constructor enforces the non-null rules up front, so a bad call fails before navigation
   * starts.
   */
  public static class ToMediaPlayer implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToMediaPlayer(@NonNull String mediaId, @NonNull MediaType mediaType,
        @Nullable String leanStreamUrl) {
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      // Stored even when null so that getArguments writes lean_stream_url, which
      // MediaPlayerFragmentArgs.fromBundle requires as a key.
      this.arguments.put("lean_stream_url", leanStreamUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMediaPlayer setMediaId(@NonNull String mediaId) {
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMediaPlayer setMediaType(@NonNull MediaType mediaType) {
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMediaPlayer setLeanStreamUrl(@Nullable String leanStreamUrl) {
      this.arguments.put("lean_stream_url", leanStreamUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("media_id")) {
        String mediaId = (String) arguments.get("media_id");
        __result.putString("media_id", mediaId);
      }
      if (arguments.containsKey("media_type")) {
        MediaType mediaType = (MediaType) arguments.get("media_type");
        // Same Parcelable-first, then Serializable, choice as MediaPlayerFragmentArgs.toBundle, so
        // media_type is stored in a form that fromBundle reads back.
        if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
          __result.putParcelable("media_type", Parcelable.class.cast(mediaType));
        } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
          __result.putSerializable("media_type", Serializable.class.cast(mediaType));
        } else {
          throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Unlike auth_code in ToSignIn there is no else branch; the key is present anyway because
      // the constructor always puts it.
      if (arguments.containsKey("lean_stream_url")) {
        String leanStreamUrl = (String) arguments.get("lean_stream_url");
        __result.putString("lean_stream_url", leanStreamUrl);
      }
      return __result;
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMediaPlayer that = (ToMediaPlayer) object;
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
      // As in ToSignIn, an absent key and a null-valued key count as different. Instances from the
      // constructor always have lean_stream_url, unless the public map is edited directly.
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
      result = 31 * result + (getMediaId() != null ? getMediaId().hashCode() : 0);
      result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
      result = 31 * result + (getLeanStreamUrl() != null ? getLeanStreamUrl().hashCode() : 0);
      // The action id is added last, so a ToMediaPlayer hashes differently from a
      // MediaPlayerFragmentArgs holding the same three values, whose hashCode stops before this
      // step.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMediaPlayer(actionId=" + getActionId() + "){"
          + "mediaId=" + getMediaId()
          + ", mediaType=" + getMediaType()
          + ", leanStreamUrl=" + getLeanStreamUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id, used by equals, hashCode and toString as well as by navigation.
      return R.id.to_media_player;
    }
  }
}
