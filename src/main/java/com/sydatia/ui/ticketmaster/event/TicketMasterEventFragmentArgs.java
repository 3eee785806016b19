/*
 * Carries the one argument the events screen needs, an attraction id string, in a raw map.
 * fromBundle and fromSavedStateHandle rebuild it from what navigation or a ViewModel supplies, and
 * they fail on a missing key or a null value because the argument has no default. toBundle and
 * toSavedStateHandle write it back under the same key, so a round trip gives an equal instance.
 * Builder either copies an existing instance or starts from a fresh id, and build hands its map to
 * the map constructor.
 */
package com.sydatia.ui.ticketmaster.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the ticketing events screen: the attraction whose events it lists.
 */
public class TicketMasterEventFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the two factory methods fill it before returning the instance.
   */
  public TicketMasterEventFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public TicketMasterEventFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the passed map, such as a Builder's, do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketMasterEventFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketMasterEventFragmentArgs __result = new TicketMasterEventFragmentArgs();
    // Sets the loader the bundle uses to unparcel its contents, before any key is read.
    bundle.setClassLoader(TicketMasterEventFragmentArgs.class.getClassLoader());
    // The two failures are told apart: a key mapped to null hits the non-null check, and an absent
    // key hits the missing-argument error.
    if (bundle.containsKey("attractionId")) {
      String attractionId;
      attractionId = bundle.getString("attractionId");
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("attractionId", attractionId);
    } else {
      throw new IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketMasterEventFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TicketMasterEventFragmentArgs __result = new TicketMasterEventFragmentArgs();
    if (savedStateHandle.contains("attractionId")) {
      String attractionId;
      attractionId = savedStateHandle.get("attractionId");
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("attractionId", attractionId);
    } else {
      throw new IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAttractionId() {
    return (String) arguments.get("attractionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only a present key is written, so args built from an empty map give an empty Bundle rather
    // than a null entry.
    if (arguments.containsKey("attractionId")) {
      String attractionId = (String) arguments.get("attractionId");
      __result.putString("attractionId", attractionId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("attractionId")) {
      String attractionId = (String) arguments.get("attractionId");
      __result.set("attractionId", attractionId);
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
    TicketMasterEventFragmentArgs that = (TicketMasterEventFragmentArgs) object;
    // Equal when both hold the id or both lack it and the values match; with "a", hashCode gives
    // 31 * 1 + 97 = 128.
    if (arguments.containsKey("attractionId") != that.arguments.containsKey("attractionId")) {
      return false;
    }
    if (getAttractionId() != null ? !getAttractionId().equals(that.getAttractionId()) : that.getAttractionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAttractionId() != null ? getAttractionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketMasterEventFragmentArgs{"
        + "attractionId=" + getAttractionId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TicketMasterEventFragmentArgs original) {
      // Copies the entries, so building a changed copy leaves the original args untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String attractionId) {
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("attractionId", attractionId);
    }

    @NonNull
    public TicketMasterEventFragmentArgs build() {
      TicketMasterEventFragmentArgs result = new TicketMasterEventFragmentArgs(arguments);
      return result;
    }
  }
}
