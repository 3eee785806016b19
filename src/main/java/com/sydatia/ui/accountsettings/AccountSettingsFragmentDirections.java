/*
 * Builds navigation directions for leaving the account settings screen: a splash action with no
 * arguments, a sign-in action with a required nav parent and an optional auth code, a notification
 * settings action with a sport id, and a media player action forwarded to MainNavDirections. Each
 * direction class keeps its arguments in a raw HashMap keyed by argument name, and getArguments
 * turns that map into a Bundle when navigation runs. Equality and hashing cover both argument
 * values and the action id, so two directions match only when they lead to the same destination
 * with equal arguments.
 */
package com.sydatia.ui.accountsettings;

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

public class AccountSettingsFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    // Unlike the media player helper, splash is built here straight from the action id rather than
    // through MainNavDirections.
    return new ActionOnlyNavDirections(R.id.to_splash);
  }

  @NonNull
  public static ToSignIn toSignIn(@NonNull NavParent navParent) {
    return new ToSignIn(navParent);
  }

  @NonNull
  public static ToNotificationSettings toNotificationSettings(int sportId) {
    return new ToNotificationSettings(sportId);
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType mediaType, @Nullable String title) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, title);
  }

  /**
   * Mutable sign-in direction; its setters return this so calls can be chained before the object
   * is handed to the navigator.
   */
  public static class ToSignIn implements NavDirections {
    /**
     * Untyped map from argument name to value; the getters cast on the way out, so each key may
     * hold only its declared type.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSignIn(@NonNull NavParent navParent) {
      // The null check runs at runtime because the @NonNull annotation alone does not stop a
      // caller from passing null.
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
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // NavParent is written as a Parcelable when its class implements Parcelable, and otherwise
        // as a Serializable. A class with neither fails here at navigation time rather than at
        // compile time, and a null value also takes the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // auth_code is always written, as null when it was never set, so the destination always
      // finds the key.
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSignIn that = (ToSignIn) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      // Presence is compared before value, so a direction with auth_code set to null differs from
      // one that never set it.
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
      // Absent or null values hash as 0, and the 31 multiplier makes the order of the fields
      // matter.
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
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

    /**
     * Fixed action id for this class; equals, hashCode and toString also use it.
     */
    @Override
    public int getActionId() {
      return R.id.to_sign_in;
    }
  }

  /**
   * Notification settings direction with a single int argument, which is stored boxed as an
   * Integer in the map.
   */
  public static class ToNotificationSettings implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToNotificationSettings(int sportId) {
      this.arguments.put("sport_id", sportId);
    }

    @NonNull
    public ToNotificationSettings setSportId(int sportId) {
      this.arguments.put("sport_id", sportId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sport_id")) {
        // The constructor always stores sport_id, so the Bundle normally carries it as an int.
        int sportId = (int) arguments.get("sport_id");
        __result.putInt("sport_id", sportId);
      }
      return __result;
    }

    public int getSportId() {
      return (int) arguments.get("sport_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToNotificationSettings that = (ToNotificationSettings) object;
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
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
      // For sportId 2: 31*1 + 2 = 33, then 33*31 + actionId = 1023 + actionId.
      result = 31 * result + getSportId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNotificationSettings(actionId=" + getActionId() + "){"
          + "sportId=" + getSportId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_notification_settings;
    }
  }
}
