/*
 * Holds the single required sport id argument for the sport notification screen and converts it to
 * and from a Bundle and a SavedStateHandle. The static readers reject input without sport_id, and
 * the writers copy it only when it is present, so a round trip keeps the value. The nested Builder
 * collects values in its own map and hands a copy to the args object on build.
 */
package com.sydatia.ui.accountsettings.notifications;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportNotificationFragmentArgs implements NavArgs {
  /**
   * Empty after the no-arg constructor; getSportId unboxes the entry, so sport_id must be stored
   * before it is read.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SportNotificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public SportNotificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SportNotificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SportNotificationFragmentArgs __result = new SportNotificationFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels its values.
    bundle.setClassLoader(SportNotificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sport_id")) {
      int sportId;
      sportId = bundle.getInt("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SportNotificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SportNotificationFragmentArgs __result = new SportNotificationFragmentArgs();
    if (savedStateHandle.contains("sport_id")) {
      int sportId;
      // The stored value is cast to Integer and unboxed into the int.
      sportId = savedStateHandle.get("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    return (int) arguments.get("sport_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes sport_id only when the key exists; fromBundle requires it, so the Bundle from empty
    // args cannot be read back.
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.putInt("sport_id", sportId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.set("sport_id", sportId);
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
    SportNotificationFragmentArgs that = (SportNotificationFragmentArgs) object;
    if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For sportId 5 the hash is 31*1 + 5 = 36.
    result = 31 * result + getSportId();
    return result;
  }

  @Override
  public String toString() {
    return "SportNotificationFragmentArgs{"
        + "sportId=" + getSportId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing args object so its values can be changed without touching
     * the original.
     */
    public Builder(@NonNull SportNotificationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int sportId) {
      this.arguments.put("sport_id", sportId);
    }

    @NonNull
    public SportNotificationFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls on this builder do not
      // alter the built args.
      SportNotificationFragmentArgs result = new SportNotificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSportId(int sportId) {
      this.arguments.put("sport_id", sportId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sport_id");
    }
  }
}
