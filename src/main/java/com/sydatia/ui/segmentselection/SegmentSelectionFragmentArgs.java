/*
 * Holds the two navigation arguments of the segment selection screen, a required NavParent under
 * "nav_parent" and a required boolean under "isEditScreen", in one untyped map. Values enter the
 * map through fromBundle, fromSavedStateHandle, the map-copying constructor or the Builder. They
 * leave through the typed getters, toBundle and toSavedStateHandle, all keyed by the same two
 * strings. The two from-methods reject a missing key or a null NavParent with
 * IllegalArgumentException. The map constructor fills the map without any check. equals, hashCode
 * and toString read through the getters, so they expect both keys to be present.
 */
package com.sydatia.ui.segmentselection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class SegmentSelectionFragmentArgs implements NavArgs {
  /**
   * Single store for both arguments, keyed by their navigation names. The from-methods, the map
   * constructor and the Builder write here, and every getter and converter reads from here, so a
   * key renamed in one place must be renamed in all.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the static from-methods start from this and then fill both keys or
   * throw.
   */
  public SegmentSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public SegmentSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SegmentSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SegmentSelectionFragmentArgs __result = new SegmentSelectionFragmentArgs();
    // The class loader is set before any value is read so the NavParent stored in the bundle can
    // be rebuilt with this app's classes.
    bundle.setClassLoader(SegmentSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nav_parent")) {
      NavParent navParent;
      // The check is on the declared NavParent type, not on the bundle's contents, so for a given
      // build it either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || Serializable.class.isAssignableFrom(NavParent.class)) {
        navParent = (NavParent) bundle.get("nav_parent");
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, keeping
      // getNavParent non-null for objects built here.
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isEditScreen")) {
      boolean isEditScreen;
      // getBoolean is reached only after the key is known to be present, so its false default for
      // a missing key never applies here.
      isEditScreen = bundle.getBoolean("isEditScreen");
      __result.arguments.put("isEditScreen", isEditScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"isEditScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static SegmentSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SegmentSelectionFragmentArgs __result = new SegmentSelectionFragmentArgs();
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent;
      // SavedStateHandle.get is untyped, so a value under this key that is not a NavParent fails
      // at this assignment with ClassCastException.
      navParent = savedStateHandle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isEditScreen")) {
      boolean isEditScreen;
      // The value is unboxed into a boolean, so a key present with a null value throws
      // NullPointerException instead of the IllegalArgumentException used for NavParent.
      isEditScreen = savedStateHandle.get("isEditScreen");
      __result.arguments.put("isEditScreen", isEditScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"isEditScreen\" is missing and does not have an android:defaultValue");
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
    // Unboxes the stored Boolean; on an object made with the empty constructor, or from a map
    // without this key, it throws NullPointerException instead of returning false.
    return (boolean) arguments.get("isEditScreen");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // A null NavParent also takes the Parcelable branch, where casting null succeeds and null is
      // stored under the key. The Serializable branch is reached only for a non-null value when
      // NavParent is not Parcelable.
      if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
        __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
      } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
        __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
      } else {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys absent from the map are left out of the bundle, so fromBundle on the result of an
    // incomplete map throws.
    if (arguments.containsKey("isEditScreen")) {
      boolean isEditScreen = (boolean) arguments.get("isEditScreen");
      __result.putBoolean("isEditScreen", isEditScreen);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key by key so that fromSavedStateHandle can read the result back.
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
    if (arguments.containsKey("isEditScreen")) {
      boolean isEditScreen = (boolean) arguments.get("isEditScreen");
      __result.set("isEditScreen", isEditScreen);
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
    SegmentSelectionFragmentArgs that = (SegmentSelectionFragmentArgs) object;
    // Presence of each key is compared before its value, so a map holding nav_parent as null
    // differs from one lacking the key, even though getNavParent returns null for both.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier fold; with a null NavParent and isEditScreen true the result is
    // 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    result = 31 * result + (getIsEditScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SegmentSelectionFragmentArgs{"
        + "navParent=" + getNavParent()
        + ", isEditScreen=" + getIsEditScreen()
        + "}";
  }

  /**
   * Mutable copy of the arguments for creating or editing an args object. build hands its map to
   * the copying constructor, so the builder can keep being changed without affecting objects it
   * already built.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SegmentSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NavParent navParent, boolean isEditScreen) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      this.arguments.put("isEditScreen", isEditScreen);
    }

    @NonNull
    public SegmentSelectionFragmentArgs build() {
      SegmentSelectionFragmentArgs result = new SegmentSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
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
    public Builder setIsEditScreen(boolean isEditScreen) {
      // No null check is needed, since a primitive boolean cannot be null.
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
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
  }
}
