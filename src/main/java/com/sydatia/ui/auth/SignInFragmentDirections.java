/*
 * Builds the navigation actions that lead away from the sign-in screen. Each static factory
 * returns a NavDirections object that pairs a fixed R.id action id with a map of named arguments.
 * Each action class fills its public HashMap through its constructor and chained setters. The map
 * is turned into a Bundle only when the navigation library calls getArguments. The sign-up action
 * writes the same keys (nav_parent, email, auth_code) that SignupFragmentArgs.fromBundle reads, so
 * a key renamed on one side must be renamed on the other. The media player and splash factories
 * hand off to MainNavDirections instead of defining classes here.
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

public class SignInFragmentDirections {

  @NonNull
  public static ToSignup toSignup(@NonNull NavParent navParent) {
    // The constructor throws IllegalArgumentException on a null navParent, so a sign-up action
    // cannot be created without one; email and auth code are added afterwards with the chained
    // setters.
    return new ToSignup(navParent);
  }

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
   * Carries the same two arguments as toSegmentSelection but a different action id. Because equals
   * compares classes, this action and a ToSegmentSelection never compare equal, even with
   * identical arguments.
   */
  @NonNull
  public static ActionSignInFragmentToSegmentSelectionFragment actionSignInFragmentToSegmentSelectionFragment(
      @NonNull NavParent navParent, boolean isEditScreen) {
    return new ActionSignInFragmentToSegmentSelectionFragment(navParent, isEditScreen);
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String itemId,
      @NonNull MediaType mediaType, @Nullable String url) {
    // Delegates to MainNavDirections so callers here can reach that action; only url is annotated
    // as nullable.
    return MainNavDirections.globalToMediaPlayer(itemId, mediaType, url);
  }

  @NonNull
  public static NavDirections toSplash() {
    // Typed as plain NavDirections, so callers get the action id and bundle but no typed getters.
    return MainNavDirections.toSplash();
  }

  public static class ToSignup implements NavDirections {
    /**
     * One raw map holds values of different types under the destination's argument names. The
     * field is public and final: the reference cannot change, but its entries can be edited from
     * outside.
     */
    public final HashMap arguments = new HashMap();

    public ToSignup(@NonNull NavParent navParent) {
      // Checks null at runtime because the @NonNull annotation alone does not stop a null being
      // passed; this keeps nav_parent present and non-null for getArguments and getNavParent.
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
      // Storing null still creates the entry, so containsKey becomes true and equals treats this
      // action as differing from one whose setEmail was never called, although both getters return
      // null.
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public ToSignup setAuthCode(@Nullable String authCode) {
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores nav_parent, so this branch runs unless the public map was
      // changed from outside.
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // Picks the Bundle method from NavParent's declared type. Parcelable is tried first, and a
        // null value also takes this path because casting null succeeds for any class.
        // Serializable is the fallback. Any other type throws when the bundle is built, not when
        // the action is created.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset email still writes an explicit null entry, so the outgoing bundle always holds
      // the email and auth_code keys; SignupFragmentArgs.fromBundle yields null in either case.
      if (arguments.containsKey("email")) {
        __result.putString("email", (String) arguments.get("email"));
      }
      else {
        __result.putString("email", null);
      }
      if (arguments.containsKey("auth_code")) {
        __result.putString("auth_code", (String) arguments.get("auth_code"));
      }
      else {
        __result.putString("auth_code", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id, not the class, tells the navigation controller which transition to run.
      return R.id.to_signup;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      // Unchecked cast from the raw map; the constructor and setNavParent only store a NavParent
      // under this key, so the cast holds unless the public map is edited.
      return (NavParent) arguments.get("nav_parent");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Nullable
    @SuppressWarnings("unchecked")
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
      // Key presence is compared before the value, so an unset key and a key explicitly set to
      // null count as different.
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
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
      // Including the action id keeps two actions with equal arguments but different destinations
      // distinct; within one class it is constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value with multiplier 31 starting from 1, with null contributing 0. With all
      // three values null: 31, then 961, then 29791, then 31*29791 + actionId = 923521 + actionId.
      // Key presence is not hashed, which stays consistent with equals because equal objects hold
      // equal values.
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id rather than its resource name, followed by each argument
      // value.
      return "ToSignup(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", email=" + getEmail()
          + ", authCode=" + getAuthCode()
          + "}";
    }
  }

  public static class ToHome implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * No required argument: type is optional and is written as null in the bundle when never set.
     */
    public ToHome() {
    }

    @NonNull
    public ToHome setType(@Nullable String type) {
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // As with email in ToSignup, an unset type still puts an explicit null under "type".
      if (arguments.containsKey("type")) {
        __result.putString("type", (String) arguments.get("type"));
      }
      else {
        __result.putString("type", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @Nullable
    @SuppressWarnings("unchecked")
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
      // With type unset, result is 31*1 + 0 = 31, then 31*31 + actionId = 961 + actionId.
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

    /**
     * Carries only nav_parent, so its bundle has no optional keys.
     */
    public ToSportSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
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
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // Same Parcelable-first choice as ToSignup.getArguments; a null value would also go to
        // putParcelable.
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

    @Override
    public int getActionId() {
      return R.id.to_sport_selection;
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
  }

  public static class ToSegmentSelection implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSegmentSelection(@NonNull NavParent navParent, boolean isEditScreen) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      // The constructor stores isEditScreen (autoboxed to Boolean), so the key exists and
      // getIsEditScreen can unbox it.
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
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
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
      if (arguments.containsKey("isEditScreen")) {
        // There is no else branch: the key is missing from the bundle only if the entry was
        // removed from the public map.
        __result.putBoolean("isEditScreen", (Boolean) arguments.get("isEditScreen"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_segment_selection;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditScreen() {
      // Casting the map value to primitive boolean unboxes it; a missing entry would yield null
      // and throw NullPointerException.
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
      // Compares primitives. This would throw if either map had lost its isEditScreen entry,
      // because getIsEditScreen unboxes.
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
      // The flag contributes 1 or 0. With a navParent hash h and true, the value before the action
      // id is 31*(31 + h) + 1.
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

  /**
   * Same arguments, checks and bundle layout as ToSegmentSelection; only the class name and action
   * id differ.
   */
  @SuppressWarnings({"ClassNameDiffersFromFileName"})
  public static class ActionSignInFragmentToSegmentSelectionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSignInFragmentToSegmentSelectionFragment(@NonNull NavParent navParent,
        boolean isEditScreen) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      this.arguments.put("isEditScreen", isEditScreen);
    }

    @NonNull
    public ActionSignInFragmentToSegmentSelectionFragment setNavParent(
        @NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @NonNull
    public ActionSignInFragmentToSegmentSelectionFragment setIsEditScreen(boolean isEditScreen) {
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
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
      if (arguments.containsKey("isEditScreen")) {
        __result.putBoolean("isEditScreen", (Boolean) arguments.get("isEditScreen"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is the one difference from ToSegmentSelection that the navigation graph
      // sees.
      return R.id.action_sign_in_fragment_to_segmentSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditScreen() {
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
      ActionSignInFragmentToSegmentSelectionFragment that = (ActionSignInFragmentToSegmentSelectionFragment) object;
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
      // The action id is constant within this class, so two instances differ only through their
      // arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getIsEditScreen() ? 1 : 0);
      // Same fold as ToSegmentSelection.hashCode, so equal argument values differ in hash only
      // through the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignInFragmentToSegmentSelectionFragment(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", isEditScreen=" + getIsEditScreen()
          + "}";
    }
  }
}
