/*
 * Carries one required argument, a NavParent, into the notification selection screen and converts
 * it between a Bundle, a SavedStateHandle and a plain map. Because NavParent is not a string, each
 * conversion chooses how to store it by checking at runtime whether the NavParent class implements
 * Parcelable or Serializable. If it implements neither, the conversion throws
 * UnsupportedOperationException. Readers reject a missing key or a null value with
 * IllegalArgumentException, and writers copy only what the map holds. The nested Builder works on
 * its own copy of the map, and build() copies it again into a new instance.
 */
package com.sydatia.ui.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationSelectionFragmentArgs implements NavArgs {
  /**
   * Holds the NavParent under "nav_parent". Maps are separate between copies and Builders, but the
   * NavParent object itself is shared by reference.
   */
  public final HashMap arguments = new HashMap();

  public NotificationSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public NotificationSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationSelectionFragmentArgs __result = new NotificationSelectionFragmentArgs();
    // The app's class loader is needed so a Parcelable NavParent can be recreated from the bundle.
    bundle.setClassLoader(NotificationSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nav_parent")) {
      NavParent navParent;
      // The check is on the declared class, not on the value, so it gives the same answer on every
      // call. An enum passes because every Java enum is Serializable.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NotificationSelectionFragmentArgs __result = new NotificationSelectionFragmentArgs();
    if (savedStateHandle.contains("nav_parent")) {
      NavParent navParent;
      // Unlike fromBundle, this makes no Parcelable or Serializable check. The value is cast to
      // NavParent on assignment, so a value of another type fails here with ClassCastException.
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
  public NavParent getNavParent() {
    return (NavParent) arguments.get("nav_parent");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Parcelable wins when NavParent implements both interfaces. A null value also takes this
      // branch, because casting null succeeds and the bundle then stores null.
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
    if (arguments.containsKey("nav_parent")) {
      NavParent navParent = (NavParent) arguments.get("nav_parent");
      // Makes the same choice as toBundle, so both writers store the value in the same form.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NotificationSelectionFragmentArgs that = (NotificationSelectionFragmentArgs) object;
    if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
      return false;
    }
    // NavParent's own equals decides, so two distinct objects count as equal only if NavParent
    // defines equality that way.
    if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationSelectionFragmentArgs{"
        + "navParent=" + getNavParent()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NotificationSelectionFragmentArgs original) {
      // Copies the original's entries, so later setNavParent calls leave the original's map
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NotificationSelectionFragmentArgs build() {
      // The constructor copies this map, so further setNavParent calls on the builder do not alter
      // instances already built.
      NotificationSelectionFragmentArgs result = new NotificationSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }
  }
}
