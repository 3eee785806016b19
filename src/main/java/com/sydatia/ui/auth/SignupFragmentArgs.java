/*
 * Reads and writes the sign-up destination's arguments, keeping them in one HashMap keyed by
 * nav_parent, email and auth_code. fromBundle and fromSavedStateHandle fill a fresh instance: they
 * fail when the required nav_parent is missing or null and set the two optional strings to null
 * when absent. toBundle and toSavedStateHandle write the map back out under the same keys. Builder
 * starts from a NavParent or an existing instance, takes chained setters, and build copies its map
 * into a new instance.
 */
package com.sydatia.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class SignupFragmentArgs implements NavArgs {
  /**
   * The no-argument constructor leaves this map empty, so nav_parent is guaranteed only after
   * fromBundle, fromSavedStateHandle or the Builder.
   */
  public final HashMap arguments = new HashMap();

  public SignupFragmentArgs() {
  }

  public SignupFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the passed map, so later changes to a Builder do not
    // alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignupFragmentArgs __result = new SignupFragmentArgs();
    // Sets the class loader before reading, so a Parcelable NavParent from the app's classes can
    // be unmarshalled.
    bundle.setClassLoader(SignupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nav_parent")) {
      // Checks NavParent's declared class; if it is neither Parcelable nor Serializable, no bundle
      // could hold it and reading throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(NavParent.class)
          || Serializable.class.isAssignableFrom(NavParent.class)) {
        NavParent navParent = (NavParent) bundle.get("nav_parent");
        // A present but null nav_parent fails with IllegalArgumentException, like a missing one,
        // so an instance built here never returns null from getNavParent.
        if (navParent == null) {
          throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("nav_parent", navParent);
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    // A bundle without email yields an explicit null entry, matching what ToSignup.getArguments
    // writes when setEmail was never called.
    if (bundle.containsKey("email")) {
      String email = bundle.getString("email");
      __result.arguments.put("email", email);
    }
    else {
      __result.arguments.put("email", null);
    }
    if (bundle.containsKey("auth_code")) {
      String authCode = bundle.getString("auth_code");
      __result.arguments.put("auth_code", authCode);
    }
    else {
      __result.arguments.put("auth_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignupFragmentArgs __result = new SignupFragmentArgs();
    // Mirrors fromBundle without setting a class loader or checking NavParent's type; a value of
    // another type under this key fails the cast with ClassCastException.
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent = (NavParent) savedStateHandle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("email")) {
      String email = (String) savedStateHandle.get("email");
      __result.arguments.put("email", email);
    }
    else {
      __result.arguments.put("email", null);
    }
    if (savedStateHandle.contains("auth_code")) {
      String authCode = (String) savedStateHandle.get("auth_code");
      __result.arguments.put("auth_code", authCode);
    }
    else {
      __result.arguments.put("auth_code", null);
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
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAuthCode() {
    return (String) arguments.get("auth_code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Same Parcelable-first choice as the action classes: a null value goes to putParcelable
      // because casting null succeeds.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("email")) {
      __result.putString("email", (String) arguments.get("email"));
    }
    else {
      // Writes null for unset optional keys. A trip through fromBundle stores the key again with
      // its value, and equals compares key presence, so the round trip gives back equal arguments.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a new handle with the same keys and null defaults as toBundle, so
    // fromSavedStateHandle can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        __result.set("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.set("nav_parent", (Serializable) Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("email")) {
      __result.set("email", (String) arguments.get("email"));
    }
    else {
      __result.set("email", null);
    }
    if (arguments.containsKey("auth_code")) {
      __result.set("auth_code", (String) arguments.get("auth_code"));
    }
    else {
      __result.set("auth_code", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignupFragmentArgs that = (SignupFragmentArgs) object;
    // There is no action id here, so equality rests only on key presence and the three values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With navParent hash h and both strings null: 31 + h, then 31*(31 + h), then 961*(31 + h).
    // Int overflow wraps silently.
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignupFragmentArgs{"
        + "navParent=" + getNavParent()
        + ", email=" + getEmail()
        + ", authCode=" + getAuthCode()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * The builder needs a non-null NavParent from the start, so a build from this constructor
     * always holds nav_parent.
     */
    public Builder(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    public Builder(@NonNull SignupFragmentArgs original) {
      // Copies every entry, so setters on this builder leave original untouched; nav_parent is not
      // checked again here.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SignupFragmentArgs build() {
      // The new instance copies the map, so this builder can keep being changed and built again
      // without affecting earlier results.
      SignupFragmentArgs result = new SignupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @NonNull
    public Builder setEmail(@Nullable String email) {
      // As with the action setters, storing null still marks the key present for equals.
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public Builder setAuthCode(@Nullable String authCode) {
      this.arguments.put("auth_code", authCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAuthCode() {
      return (String) arguments.get("auth_code");
    }
  }
}
