/*
 * Carries a destination's one required "nav_parent" argument, a NavParent, between a Bundle or
 * SavedStateHandle and a typed object. The value lives in the arguments map under the key
 * "nav_parent". fromBundle and fromSavedStateHandle fill it from incoming state and throw if the
 * key is missing or its value is null; toBundle and toSavedStateHandle write it back under the
 * same key. The nested Builder keeps its own map, which build copies into a new instance.
 */
package com.sydatia.ui.sportselection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class SportSelectionFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SportSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public SportSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the given map, so a later setNavParent on the Builder
    // that supplied it does not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SportSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SportSelectionFragmentArgs result = new SportSelectionFragmentArgs();
    // Set before bundle.get so that a Parcelable NavParent can be unmarshalled with this app's
    // class loader.
    bundle.setClassLoader(SportSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nav_parent")) {
      // Checks at runtime that NavParent can be held in a Bundle, failing with
      // UnsupportedOperationException before the value is read.
      if (!Parcelable.class.isAssignableFrom(NavParent.class) && !Serializable.class.isAssignableFrom(NavParent.class)) {
        throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      NavParent navParent = (NavParent) bundle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("nav_parent", navParent);
    } else {
      // A missing key and a null value are both rejected, so a normal return holds a non-null
      // NavParent.
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SportSelectionFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    SportSelectionFragmentArgs result = new SportSelectionFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check; the handle returns
    // the stored object as it is.
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent = savedStateHandle.get("nav_parent");
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("nav_parent", navParent);
    } else {
      throw new IllegalArgumentException("Required argument \"nav_parent\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public NavParent getNavParent() {
    // Returns null when the map lacks the key, as for an instance made with the no-argument
    // constructor.
    return (NavParent) arguments.get("nav_parent");
  }

  @SuppressWarnings({"unchecked", "CatchMayIgnoreException"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // A null value takes the Parcelable branch even if NavParent is only Serializable, since
      // casting null succeeds for any type; the key is then written with a null value.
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

  @SuppressWarnings({"unchecked", "CatchMayIgnoreException"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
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
    return __result;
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
    SportSelectionFragmentArgs that = (SportSelectionFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key differs from one mapping it
    // to null, though both return null from getNavParent.
    if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
      return false;
    }
    if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For a NavParent whose hashCode is 5 the result is 31 * 1 + 5 = 36; a null value gives 31.
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SportSelectionFragmentArgs{"
        + "navParent=" + getNavParent()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SportSelectionFragmentArgs original) {
      // Copies the entries of the given instance; the NavParent object itself is shared, not
      // cloned.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SportSelectionFragmentArgs build() {
      SportSelectionFragmentArgs result = new SportSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Builder setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }
  }
}
