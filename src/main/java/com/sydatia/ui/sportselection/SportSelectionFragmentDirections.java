/*
 * Builds the navigation actions that leave the sport selection destination, each a NavDirections
 * whose action id and argument Bundle are read when navigating. toSplash and globalToMediaPlayer
 * hand off to MainNavDirections, while toSportSelection, toNotificationSelection and toHome create
 * the nested action classes. ToSportSelection and ToNotificationSelection each require a non-null
 * NavParent, keep it in their arguments map under "nav_parent" and differ only in the action id
 * they return. ToHome carries an optional String under "type". Each action's equals and hashCode
 * combine its argument with its action id.
 */
package com.sydatia.ui.sportselection;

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

public class SportSelectionFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
   }

  @NonNull
  public static ToSportSelection toSportSelection(@NonNull NavParent navParent) {
    return new ToSportSelection(navParent);
   }

  @NonNull
  public static ToNotificationSelection toNotificationSelection(@NonNull NavParent navParent) {
    return new ToNotificationSelection(navParent);
   }

  @NonNull
  public static ToHome toHome() {
    return new ToHome();
   }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String url, @NonNull MediaType mediaType, @Nullable String imageUrl) {
    // Passes url, mediaType and the nullable imageUrl through unchanged to MainNavDirections.
    return MainNavDirections.globalToMediaPlayer(url, mediaType, imageUrl);
   }

  public static class ToSportSelection implements NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSportSelection(@NonNull NavParent navParent) {
      // Null is rejected here and in setNavParent, so through these two paths the "nav_parent"
      // entry is never null.
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSportSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // Chooses how to write by what NavParent implements, checked at runtime: Parcelable first,
        // then Serializable. A null value would take the Parcelable branch, because casting null
        // succeeds.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          // Raised when NavParent is neither Parcelable nor Serializable, at the moment the Bundle
          // is built rather than when the action is created.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // This resource id identifies the navigation action; it is compared in equals and mixed into
      // hashCode.
      return R.id.to_sport_selection;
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
      ToSportSelection that = (ToSportSelection) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      // Both sides are the same class by this point and so return the same id; the check keeps
      // equality tied to the action as well as its argument.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      // With a NavParent hash of 5 and action id A: 31 * (31 * 1 + 5) + A = 1116 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToSportSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + "}";
    }
  }

  public static class ToNotificationSelection implements NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToNotificationSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToNotificationSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // Same Parcelable-then-Serializable choice, with the same null handling, as
        // ToSportSelection.getArguments.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // This id is the only behaviour that differs from ToSportSelection; equals also checks
      // getClass, so a ToSportSelection and a ToNotificationSelection holding the same NavParent
      // never compare equal.
      return R.id.to_notification_selection;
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
      ToNotificationSelection that = (ToNotificationSelection) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToNotificationSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + "}";
    }
  }

  public static class ToHome implements NavDirections {
    /**
     * Empty until setType is called; "type" is the only key this class writes.
     */
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    /**
     * No required arguments, so the action can be created with no value and navigated as is.
     */
    @SuppressWarnings("unchecked")
    public ToHome() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToHome setType(@Nullable String type) {
      // Accepts null and stores it, so after setType(null) the key is present with a null value.
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always writes "type": an unset value and an explicit null both produce a null String in
      // the Bundle, so the receiving side sees the same thing either way.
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
      // Returns null both when setType was never called and after setType(null).
      return (String) arguments.get("type");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.to_home;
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
      ToHome that = (ToHome) object;
      // Key presence is compared before the value, so a ToHome never given a type differs from one
      // given setType(null), even though both bundles carry null.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // A null type adds 0, giving 31 * 31 + id = 961 + id; type "a" (hash 97) gives 31 * (31 +
      // 97) + id = 3968 + id.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
