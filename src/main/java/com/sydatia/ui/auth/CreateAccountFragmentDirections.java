/*
 * Describes the navigation actions the account-creation screen can take and packs each one's
 * arguments into a Bundle for the navigation library. Static factory methods build a ToHome,
 * ToSportSelection or ToSegmentSelection object, or pass through to MainNavDirections for the
 * app-wide media-player and splash actions. Each action object keeps its values in a public map
 * keyed by argument name. getArguments turns that map into a Bundle, and getActionId names the
 * destination action. Required values are checked for null when they are stored, but whether
 * NavParent can be put in a Bundle is only checked when getArguments runs.
 */
package com.sydatia.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class CreateAccountFragmentDirections {
  /**
   * Has no required arguments, so the optional "type" can be set afterwards with setType.
   */
  @NonNull
  public static ToHome toHome() {
    return new ToHome();
  }

  @NonNull
  public static ToSportSelection toSportSelection(@NonNull NavParent navParent) {
    return new ToSportSelection(navParent);
  }

  @NonNull
  public static ToSegmentSelection toSegmentSelection(@NonNull NavParent navParent,
      boolean isEditScreen) {
    return new ToSegmentSelection(navParent, isEditScreen);
  }

  /**
   * Forwards to the shared global action, so callers can open the media player from this screen
   * through the same class.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String mediaTitle) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, mediaTitle);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  public static class ToHome implements NavDirections {
    /**
     * Raw map from argument name to value; equals looks at whether a key is present, not just at
     * its value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ToHome setType(@Nullable String type) {
      arguments.put("type", type);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches put "type" into the Bundle, so the destination gets the key as null when
      // setType was never called.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        __result.putString("type", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHome that = (ToHome) object;
      // An instance whose type was set to null is unequal to one where setType was never called,
      // even though getArguments returns the same Bundle for both.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // With type null this gives 31 * (31 * 1 + 0) + actionId, which is 961 + actionId; key
      // presence is not hashed, so instances that differ only in presence share a hash.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }

  public static class ToSportSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSportSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSportSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // The branch depends on the declared class NavParent, not on the runtime object. A null
        // value that reaches the map directly goes to putParcelable and is stored as a null entry.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          // This error comes from getArguments, not from construction, so a NavParent type that is
          // neither Parcelable nor Serializable is only found out when navigation actually runs.
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @Override
    public int getActionId() {
      return R.id.to_sport_selection;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSportSelection that = (ToSportSelection) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSportSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + "}";
    }
  }

  public static class ToSegmentSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSegmentSelection(@NonNull NavParent navParent, boolean isEditScreen) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      // The boolean is boxed into the raw map and unboxed again by getArguments and
      // getIsEditScreen.
      this.arguments.put("isEditScreen", isEditScreen);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSegmentSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSegmentSelection setIsEditScreen(boolean isEditScreen) {
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isEditScreen")) {
        // The cast unboxes the stored Boolean; the key check above keeps it from unboxing a
        // missing entry.
        boolean isEditScreen = (boolean) arguments.get("isEditScreen");
        __result.putBoolean("isEditScreen", isEditScreen);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditScreen() {
      // The constructor puts this key in the map every time, so the unboxing has a value unless
      // the public map has been changed directly.
      return (boolean) arguments.get("isEditScreen");
    }

    @Override
    public int getActionId() {
      return R.id.to_segment_selection;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSegmentSelection that = (ToSegmentSelection) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      if (arguments.containsKey("isEditScreen") != that.arguments.containsKey("isEditScreen")) {
        return false;
      }
      if (getIsEditScreen() != that.getIsEditScreen()) {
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
      // The flag adds 1 for true and 0 for false, the same scheme as Boolean.hashCode but with
      // different constants.
      result = 31 * result + (getIsEditScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSegmentSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", isEditScreen=" + getIsEditScreen()
          + "}";
    }
  }
}
