/*
 * Carries the two required arguments of the account creation screen, an email string and a
 * NavParent, and moves them between a raw HashMap, a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle both require each key to be present with a non-null value and check email
 * first, so input missing both reports the email error. The writers copy only keys that exist in
 * the map. The Builder checks values as they come in and then copies its map into a new args
 * object on build.
 */
package com.sydatia.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class CreateAccountFragmentArgs implements NavArgs {
  /**
   * Keyed by "email" and "nav_parent"; the getters cast without checks, so each key must hold its
   * declared type.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public CreateAccountFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public CreateAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreateAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateAccountFragmentArgs __result = new CreateAccountFragmentArgs();
    // Sets the Bundle's class loader before reading, which bundle.get below needs to rebuild a
    // custom Parcelable or Serializable NavParent.
    bundle.setClassLoader(CreateAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("email")) {
      String email;
      // getString returns null both for a stored null and for a non-string value under the key,
      // and both cases are rejected below.
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nav_parent")) {
      NavParent navParent;
      // The type check runs against the NavParent class, not the stored value. When it passes,
      // bundle.get returns the raw object, and the cast throws ClassCastException if something
      // other than a NavParent was stored.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || Serializable.class.isAssignableFrom(NavParent.class)) {
        navParent = (NavParent) bundle.get("nav_parent");
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreateAccountFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CreateAccountFragmentArgs __result = new CreateAccountFragmentArgs();
    if (savedStateHandle.contains("email")) {
      String email;
      // SavedStateHandle.get is generic, so the value is cast to String implicitly on assignment.
      email = savedStateHandle.get("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent;
      // Unlike fromBundle, this path does no Parcelable or Serializable check on NavParent before
      // reading.
      navParent = savedStateHandle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public NavParent getNavParent() {
    return (NavParent) arguments.get("nav_parent");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Uses putParcelable when NavParent implements Parcelable and putSerializable otherwise. A
      // null value also takes the Parcelable branch, though both readers would then reject it.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        __result.putParcelable("nav_parent", Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.putSerializable("nav_parent", Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
    }
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Makes the same type choice as toBundle; both casts only change the static type, because
      // set stores the value under the key either way.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        __result.set("nav_parent", Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.set("nav_parent", Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CreateAccountFragmentArgs that = (CreateAccountFragmentArgs) object;
    // Key presence is compared before the values, so args holding a key with a null value are not
    // equal to args that lack the key.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null fields hash as 0; email is folded in before nav_parent, so the result is 31 * (31 +
    // emailHash) + navParentHash.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateAccountFragmentArgs{"
        + "email=" + getEmail()
        + ", navParent=" + getNavParent()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies an existing args object's entries without checking them again, unlike the other
     * constructor.
     */
    public Builder(@NonNull CreateAccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are checked here, and the setters check again, so a Builder made this way builds
     * args whose getters return non-null.
     */
    public Builder(@NonNull String email, @NonNull NavParent navParent) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @NonNull
    public CreateAccountFragmentArgs build() {
      // The new args copies this map, so further setter calls on the builder leave the built args
      // unchanged.
      CreateAccountFragmentArgs result = new CreateAccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    public Builder setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }
  }
}
