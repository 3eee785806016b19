/*
 * Carries the single required integer argument "sportId" for the sport links screen in a map. It
 * converts that map to and from a Bundle or a SavedStateHandle, and its Builder sets the value.
 * Both parse paths reject input that lacks sportId. The key is camelCase, unlike "sport_id" in
 * TeamTabHostFragmentArgs, so neither class parses the other's bundle.
 */
package com.sydatia.ui.team.sportlinks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportLinksFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, a boxed Integer under "sportId"; the map is public and can be changed
   * after construction.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SportLinksFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public SportLinksFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SportLinksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SportLinksFragmentArgs __result = new SportLinksFragmentArgs();
    bundle.setClassLoader(SportLinksFragmentArgs.class.getClassLoader());
    // A missing sportId throws IllegalArgumentException instead of defaulting to 0.
    if (bundle.containsKey("sportId")) {
      int sportId;
      sportId = bundle.getInt("sportId");
      __result.arguments.put("sportId", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SportLinksFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SportLinksFragmentArgs __result = new SportLinksFragmentArgs();
    if (savedStateHandle.contains("sportId")) {
      int sportId;
      // The stored Object is unboxed to int, so the handle must hold an Integer here.
      sportId = savedStateHandle.get("sportId");
      __result.arguments.put("sportId", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    return (int) arguments.get("sportId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Written only when present. Instances from fromBundle, fromSavedStateHandle or Builder(int)
    // always have it, so toBundle followed by fromBundle gives an equal instance.
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __result.set("sportId", sportId);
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
    SportLinksFragmentArgs that = (SportLinksFragmentArgs) object;
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    // Compares the unboxed int values after the presence check above.
    if (getSportId() != that.getSportId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + sportId; for example, sportId 5 gives 36.
    result = 31 * result + getSportId();
    return result;
  }

  @Override
  public String toString() {
    return "SportLinksFragmentArgs{"
        + "sportId=" + getSportId()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int sportId) {
      // The required id is stored up front, so every instance built from this constructor has the
      // key.
      this.arguments.put("sportId", sportId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SportLinksFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SportLinksFragmentArgs build() {
      // The constructor copies the map, so later setSportId calls do not alter instances already
      // built.
      SportLinksFragmentArgs result = new SportLinksFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSportId(int sportId) {
      this.arguments.put("sportId", sportId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sportId");
    }
  }
}
