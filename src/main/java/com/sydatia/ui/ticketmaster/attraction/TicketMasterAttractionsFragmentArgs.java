/*
 * Carries the single required flag showBackButton between its own map, a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read the flag and throw when it is
 * missing; toBundle and toSavedStateHandle write it back only if the map holds it. Builder
 * assembles a map, either from a boolean or by copying an existing instance, and build hands it to
 * the map constructor.
 */
package com.sydatia.ui.ticketmaster.attraction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the ticketing attractions screen: whether it shows a back button.
 */
public class TicketMasterAttractionsFragmentArgs implements NavArgs {
  /**
   * Holds showBackButton boxed as Boolean; stays empty after the no-arg constructor until a
   * factory or the builder fills it.
   */
  public final HashMap arguments = new HashMap();

  public TicketMasterAttractionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public TicketMasterAttractionsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to argumentsMap do not reach this object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketMasterAttractionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketMasterAttractionsFragmentArgs __result = new TicketMasterAttractionsFragmentArgs();
    bundle.setClassLoader(TicketMasterAttractionsFragmentArgs.class.getClassLoader());
    // showBackButton has no default, so a bundle without the key fails fast with
    // IllegalArgumentException instead of reading false.
    if (bundle.containsKey("showBackButton")) {
      boolean showBackButton;
      showBackButton = bundle.getBoolean("showBackButton");
      __result.arguments.put("showBackButton", showBackButton);
    } else {
      throw new IllegalArgumentException("Required argument \"showBackButton\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketMasterAttractionsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TicketMasterAttractionsFragmentArgs __result = new TicketMasterAttractionsFragmentArgs();
    if (savedStateHandle.contains("showBackButton")) {
      boolean showBackButton;
      // get returns a boxed value; a stored null would throw NullPointerException when unboxed
      // into the primitive.
      showBackButton = savedStateHandle.get("showBackButton");
      __result.arguments.put("showBackButton", showBackButton);
    } else {
      throw new IllegalArgumentException("Required argument \"showBackButton\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowBackButton() {
    // Throws NullPointerException if the key is absent, as after the no-arg constructor.
    return (boolean) arguments.get("showBackButton");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showBackButton")) {
      boolean showBackButton = (boolean) arguments.get("showBackButton");
      __result.putBoolean("showBackButton", showBackButton);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Written only when present, so an empty args object produces an empty SavedStateHandle.
    if (arguments.containsKey("showBackButton")) {
      boolean showBackButton = (boolean) arguments.get("showBackButton");
      __result.set("showBackButton", showBackButton);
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
    TicketMasterAttractionsFragmentArgs that = (TicketMasterAttractionsFragmentArgs) object;
    if (arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
      return false;
    }
    if (getShowBackButton() != that.getShowBackButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 * 1 + 1 = 32 for true and 31 for false.
    result = 31 * result + (getShowBackButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketMasterAttractionsFragmentArgs{"
        + "showBackButton=" + getShowBackButton()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TicketMasterAttractionsFragmentArgs original) {
      // Starts from a copy of another instance's entries, so building does not modify original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean showBackButton) {
      this.arguments.put("showBackButton", showBackButton);
    }

    @NonNull
    public TicketMasterAttractionsFragmentArgs build() {
      // Each build copies the builder's map into a new args object, so later builds are
      // independent of earlier results.
      TicketMasterAttractionsFragmentArgs result = new TicketMasterAttractionsFragmentArgs(arguments);
      return result;
    }
  }
}
