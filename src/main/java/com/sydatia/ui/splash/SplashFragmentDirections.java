/*
 * Supplies NavDirections objects, each pairing a fixed action resource id with an argument Bundle.
 * The static factories either delegate to MainNavDirections or build one of the nested classes.
 * Each nested class collects its arguments in a string-keyed map, through a constructor for
 * required values and chainable setters for optional ones. When getArguments is called, that map
 * is copied into a fresh Bundle under the same keys. equals, hashCode and toString read the same
 * stored arguments plus the action id, so two instances of one class match when they hold the same
 * keys and values.
 */
package com.sydatia.ui.splash;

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

public class SplashFragmentDirections {
  /**
   * Delegates to MainNavDirections, so this action keeps that class's id and arguments; nothing is
   * added here.
   */
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  /**
   * Passes all three values straight through; eventId may be null, while the other two are
   * annotated non-null but not checked at this level.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String eventId) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, eventId);
  }

  /**
   * Starts with an empty map; until setTab is called the Bundle still carries a tab key holding
   * null.
   */
  @NonNull
  public static ToMediaTabHost toMediaTabHost() {
    return new ToMediaTabHost();
  }

  /**
   * Both arguments are required and stored by the constructor, so getIsEditScreen finds a value
   * right after construction.
   */
  @NonNull
  public static ToSegmentSelection toSegmentSelection(@NonNull NavParent navParent,
      boolean isEditScreen) {
    return new ToSegmentSelection(navParent, isEditScreen);
  }

  /**
   * Throws IllegalArgumentException at once when navParent is null, before any navigation is
   * attempted.
   */
  @NonNull
  public static ToSportSelection toSportSelection(@NonNull NavParent navParent) {
    return new ToSportSelection(navParent);
  }

  /**
   * navParent is required; email and auth code are optional and added afterwards by chaining, for
   * example toSignup(p).setEmail(e).setAuthCode(c).
   */
  @NonNull
  public static ToSignup toSignup(@NonNull NavParent navParent) {
    return new ToSignup(navParent);
  }

  /**
   * Same required-argument rule as toSignup; this action carries an auth code but no email.
   */
  @NonNull
  public static ToSignIn toSignIn(@NonNull NavParent navParent) {
    return new ToSignIn(navParent);
  }

  /**
   * Takes no arguments; type is optional and set afterwards with setType.
   */
  @NonNull
  public static ToHome toHome() {
    return new ToHome();
  }

  public static class ToMediaTabHost implements NavDirections {
    /**
     * Holds every argument under the same key that getArguments uses in the Bundle; the map is
     * raw-typed, so each getter casts its value back to the declared type.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Storing null still adds the key, which changes the result of equals but not the Bundle or
     * hashCode.
     */
    @NonNull
    public ToMediaTabHost setTab(@Nullable String tab) {
      this.arguments.put("tab", tab);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_media_tab_host;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing tab is written as an explicit null so the receiver always finds the key; an
      // unset tab and setTab(null) produce the same Bundle.
      if (arguments.containsKey("tab")) {
        String tab = (String) arguments.get("tab");
        __result.putString("tab", tab);
      } else {
        __result.putString("tab", null);
      }
      return __result;
    }

    @Nullable
    public String getTab() {
      // Returns null both when tab is unset and when it was set to null; HashMap.get cannot tell
      // these apart.
      return (String) arguments.get("tab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMediaTabHost that = (ToMediaTabHost) object;
      // Key presence is compared before values, so a never-set tab and one set to null are unequal
      // even though their values and hash codes match.
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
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
      // Folds the getters with the multiplier 31: with tab null and action id A, the result is 31
      // * (31 * 1 + 0) + A = 961 + A. Key presence is not mixed in; this stays consistent with
      // equals because instances that differ only in presence merely share a hash.
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields, for example, ToMediaTabHost(actionId=<id>){tab=null}, where the id is the raw
      // integer resource value.
      return "ToMediaTabHost(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + "}";
    }
  }

  public static class ToSegmentSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSegmentSelection(@NonNull NavParent navParent, boolean isEditScreen) {
      // An explicit check is needed because the @NonNull annotation is not enforced at runtime;
      // isEditScreen is a primitive and is stored boxed as a Boolean.
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      this.arguments.put("isEditScreen", isEditScreen);
    }

    @NonNull
    public ToSegmentSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @NonNull
    public ToSegmentSelection setIsEditScreen(boolean isEditScreen) {
      // Overwrites the value the constructor stored; the key is never removed, only replaced.
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_segment_selection;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // The type test uses the declared class NavParent, not the runtime value, so the same
        // branch is taken on every call. A null value takes putParcelable because null needs no
        // type check. If NavParent implemented neither interface, the failure would surface here,
        // when the Bundle is built, not at construction.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isEditScreen")) {
        // Unboxing cast; the constructor always stores this key, so a value is present unless the
        // public map was changed directly.
        boolean isEditScreen = (boolean) arguments.get("isEditScreen");
        __result.putBoolean("isEditScreen", isEditScreen);
      }
      return __result;
    }

    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditScreen() {
      // Unboxing throws NullPointerException if the key is absent from the map.
      return (boolean) arguments.get("isEditScreen");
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
      // Compared as primitives after the presence check above; as constructed, both maps always
      // hold this key, so unboxing succeeds.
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
      // The boolean contributes 1 or 0: for navParent hash h, isEditScreen true and action id A,
      // the result is 31 * (31 * (31 + h) + 1) + A.
      result = 31 * result + (getIsEditScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints both arguments, for example ToSegmentSelection(actionId=<id>){navParent=...,
      // isEditScreen=false}.
      return "ToSegmentSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", isEditScreen=" + getIsEditScreen()
          + "}";
    }
  }

  public static class ToSportSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSportSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      // This is the action's only argument, so the Bundle built below holds a single nav_parent
      // entry.
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    public ToSportSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_sport_selection;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike the optional strings, nav_parent is skipped entirely when the key is absent rather
      // than written as null; the constructor makes sure it is present.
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
      // With navParent hash h and action id A, the result is 31 * (31 + h) + A.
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

  public static class ToSignup implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSignup(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    public ToSignup setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @NonNull
    public ToSignup setEmail(@Nullable String email) {
      // Optional and may be null; the Bundle carries an email key either way.
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public ToSignup setAuthCode(@Nullable String authCode) {
      // Optional and may be null; stored under the key auth_code, which is also the Bundle key.
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_signup;
    }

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
      // Both optional strings get an explicit null when unset, so the destination can read email
      // and auth_code without checking whether the key exists.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      } else {
        __result.putString("email", null);
      }
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
        __result.putString("auth_code", null);
      }
      return __result;
    }

    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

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
      ToSignup that = (ToSignup) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      // Each optional argument is checked for presence and then for value, in the order the Bundle
      // is built; the first mismatch returns false.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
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
      // Folds three values and the id: with email and auth code unset, navParent hash h and action
      // id A, the result is 31 * (31 * (31 * (31 + h) + 0) + 0) + A.
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument, including null for unset strings, for example
      // ToSignup(actionId=<id>){navParent=..., email=null, authCode=null}.
      return "ToSignup(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", email=" + getEmail()
          + ", authCode=" + getAuthCode()
          + "}";
    }
  }

  public static class ToSignIn implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSignIn(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    public ToSignIn setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @NonNull
    public ToSignIn setAuthCode(@Nullable String authCode) {
      // Optional and may be null; calling it with null still adds the key, which affects equals.
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_sign_in;
    }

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
      // An unset auth code is written as null, matching how ToSignup handles the same key.
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
        __result.putString("auth_code", null);
      }
      return __result;
    }

    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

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
      // Same order of checks as ToSignup, minus the email step: first navParent presence and
      // value, then auth_code presence and value, then the action id.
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
      // With navParent hash h, auth code unset and action id A: 31 * (31 * (31 + h) + 0) + A.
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
  }

  public static class ToHome implements NavDirections {
    public final HashMap arguments = new HashMap();

    @NonNull
    public ToHome setType(@Nullable String type) {
      // This is the only argument of this action; chain it as toHome().setType(t).
      this.arguments.put("type", type);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A type key is always written, holding null when unset.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        __result.putString("type", null);
      }
      return __result;
    }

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
      // With no type, the result is 31 * (31 * 1 + 0) + A = 961 + A, the same formula as
      // ToMediaTabHost with no tab. The two never compare equal, because equals requires the same
      // class.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields, for example, ToHome(actionId=<id>){type=null} when no type was set.
      return "ToHome(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
