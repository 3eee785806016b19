/*
 * Carries the arguments of the sign-in screen: a required NavParent under "nav_parent" and an
 * optional auth-code string under "auth_code". fromBundle and fromSavedStateHandle read and check
 * incoming values, and toBundle and toSavedStateHandle write them back out with the same keys. A
 * missing or null nav_parent is rejected with IllegalArgumentException, while a missing auth_code
 * is stored as null. Builder collects values in its own map and copies them into a new instance on
 * build.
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

public class SignInFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SignInFragmentArgs() {
  }

  /**
   * putAll copies into this instance's own map, so a Builder changed after build() does not change
   * instances it has already built.
   */
  @SuppressWarnings("unchecked")
  public SignInFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignInFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignInFragmentArgs __result = new SignInFragmentArgs();
    // Bundle needs the app's class loader to unparcel the custom NavParent class. Without it,
    // reading "nav_parent" can fail to find the class.
    bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nav_parent")) {
      // Checks that NavParent can be stored in a Bundle at all before reading, using the same rule
      // the writing side uses.
      if (!Parcelable.class.isAssignableFrom(NavParent.class) && !Serializable.class.isAssignableFrom(NavParent.class)) {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      NavParent navParent;
      navParent = (NavParent) bundle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      // nav_parent has no default, so a Bundle without it cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("auth_code")) {
      String authCode;
      authCode = bundle.getString("auth_code");
      __result.arguments.put("auth_code", authCode);
    } else {
      // Storing null makes the key present, so every instance from fromBundle has both keys, which
      // equals takes into account.
      __result.arguments.put("auth_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignInFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SignInFragmentArgs __result = new SignInFragmentArgs();
    // SavedStateHandle holds plain objects, so no class loader or Parcelable/Serializable check is
    // needed before the cast.
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent;
      navParent = (NavParent) savedStateHandle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("auth_code")) {
      String authCode;
      authCode = (String) savedStateHandle.get("auth_code");
      __result.arguments.put("auth_code", authCode);
    } else {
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
  public String getAuthCode() {
    return (String) arguments.get("auth_code");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Chooses how to store the value from the declared NavParent class; null also goes to
      // putParcelable.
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
      __result.putString("auth_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        // Both casts only pick the set overload; the handle keeps the object itself, not a
        // serialized copy.
        __result.set("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.set("nav_parent", (Serializable) Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("auth_code")) {
      String authCode = (String) arguments.get("auth_code");
      __result.set("auth_code", authCode);
    } else {
      // Writing null here, as fromSavedStateHandle does on read, means a round trip leaves the
      // auth_code key present.
      __result.set("auth_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignInFragmentArgs that = (SignInFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    // Example: with a null auth code the result is 31 * (31 + navParent.hashCode()) + 0.
    result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignInFragmentArgs{"
        + "navParent=" + getNavParent()
        + ", authCode=" + getAuthCode()
        + "}";
  }

  /**
   * Either copies an existing instance's map or starts from a required NavParent. auth_code stays
   * absent until setAuthCode is called, and toBundle then writes it as null.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull SignInFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    public SignInFragmentArgs build() {
      // Passing the map to the copying constructor lets the Builder be reused after build without
      // affecting the result.
      SignInFragmentArgs result = new SignInFragmentArgs(arguments);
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
    public String getAuthCode() {
      return (String) arguments.get("auth_code");
    }
  }
}
