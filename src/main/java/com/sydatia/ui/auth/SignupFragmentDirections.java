/*
 * Builds the navigation actions that lead away from the signup screen, for the AndroidX Navigation
 * component. The static factories either pass through to shared actions in MainNavDirections or
 * create one of the nested NavDirections classes. Each nested class keeps its arguments in a raw
 * HashMap keyed by the same names later used in the Bundle. Required arguments are null-checked in
 * constructors and setters, and optional ones are added through chainable setters. getArguments
 * turns the map into a fresh Bundle when navigation reads it, and equality and hashing combine the
 * argument values with the action id.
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

public class SignupFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static ToCreateAccount toCreateAccount(@NonNull String email, @NonNull NavParent navParent) {
    // Both arguments are required, so they can only be supplied here; setters can later replace
    // them but never clear them.
    return new ToCreateAccount(email, navParent);
  }

  @NonNull
  public static ToSportSelection toSportSelection(@NonNull NavParent navParent) {
    return new ToSportSelection(navParent);
  }

  @NonNull
  public static ToSignIn toSignIn(@NonNull NavParent navParent) {
    return new ToSignIn(navParent);
  }

  @NonNull
  public static ToHome toHome() {
    // Home takes no required argument, so the optional type can only be added afterwards with
    // setType.
    return new ToHome();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType,
      @Nullable String league) {
    // Passes straight through to the shared media player action; per the annotations, only league
    // may be null.
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, league);
  }

  public static class ToCreateAccount implements NavDirections {
    /**
     * Holds argument values by their Bundle key. Because the map is raw, every read casts back to
     * the expected type. Whether a key is present is tracked separately from its value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToCreateAccount(@NonNull String email, @NonNull NavParent navParent) {
      // The @NonNull annotation is not enforced at runtime, so without this check a null passed
      // from Java would be stored and later returned from a getter marked non-null.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCreateAccount setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCreateAccount setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing arguments afterwards does not alter a
      // Bundle that was already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // The branch depends on the declared NavParent class rather than the runtime value, so
        // every call picks the same branch. The null test routes a null value into putParcelable,
        // which stores the key with no value.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          // Reached only if NavParent implements neither interface; an enum would take the
          // Serializable branch, because every enum is Serializable.
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      // The constructor either stores a non-null email or throws, so a null here can only come
      // from direct changes to the public map.
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCreateAccount that = (ToCreateAccount) object;
      // Key presence is checked before the value, because get returns null both for a key that was
      // never set and for one set to null.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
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
      // Uses the usual 31-multiplier combination over the same fields that equals compares, so
      // equal objects hash alike; a null field adds 0. With both arguments null, the result is
      // 31*(31*(31*1+0)+0)+actionId, which is 29791 plus the action id.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCreateAccount(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", navParent=" + getNavParent()
          + "}";
    }

    @Override
    public int getActionId() {
      // This constant names the action in the navigation graph, and it also takes part in equals
      // and hashCode.
      return R.id.to_create_account;
    }
  }

  /**
   * Follows the same pattern as ToCreateAccount, with nav_parent as the only argument, required at
   * construction.
   */
  public static class ToSportSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSportSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSportSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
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
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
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

    @Override
    public int getActionId() {
      return R.id.to_sport_selection;
    }
  }

  /**
   * Carries a required nav_parent and an optional auth_code, which can only be set through
   * setAuthCode.
   */
  public static class ToSignIn implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSignIn(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSignIn setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSignIn setAuthCode(@Nullable String authCode) {
      // A null is stored as a present key, so equals treats setAuthCode(null) as different from
      // never calling it, although getArguments writes the same null entry in both cases.
      arguments.put("auth_code", authCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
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
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
        // Writing an explicit null keeps the auth_code key in every Bundle, so the receiving side
        // always finds the key, with null when it was never set.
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
      // Returns null both when auth_code was never set and when it was set to null.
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
      return R.id.to_sign_in;
    }
  }

  /**
   * Has no required arguments; the optional type falls back to a null entry in the Bundle when
   * setType is never called.
   */
  public static class ToHome implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToHome() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToHome setType(@Nullable String type) {
      arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        // As with auth_code in ToSignIn, the type key is present in every Bundle, even when unset.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToHome that = (ToHome) object;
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
      // With type unset, the result is 31*(31*1+0)+actionId, which is 961 plus the action id.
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

    @Override
    public int getActionId() {
      return R.id.to_home;
    }
  }
}
