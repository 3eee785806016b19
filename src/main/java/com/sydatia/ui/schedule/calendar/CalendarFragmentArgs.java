/*
 * Holds the calendar screen's two string navigation arguments, sourceId and selectedDayId, in one
 * public HashMap keyed by name, and converts them to and from a Bundle or a SavedStateHandle. The
 * static from* readers require both keys with non-null values and throw IllegalArgumentException
 * otherwise. The to* writers copy only the keys present in the map. The nested Builder fills its
 * own map, either from two values or from an existing instance, and build copies that map into a
 * new instance. Equality, hashing and text output all read through the same map.
 */
package com.sydatia.ui.schedule.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CalendarFragmentArgs implements NavArgs {
  /**
   * Raw, public and mutable, and every getter, writer and equals call reads this map. Entries
   * under other keys are carried along by the copying constructor but never written by toBundle or
   * toSavedStateHandle.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so both getters return null and toBundle yields an empty Bundle until
   * keys are put in.
   */
  public CalendarFragmentArgs() {
  }

  /**
   * Copies the entries with putAll, so later changes to argumentsMap, such as further Builder
   * setter calls, do not reach this instance.
   */
  public CalendarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CalendarFragmentArgs __result = new CalendarFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve against this app's
    // classes.
    bundle.setClassLoader(CalendarFragmentArgs.class.getClassLoader());
    // sourceId is checked first, so a bundle missing both keys fails with the sourceId message. A
    // key that is present but holds null fails with a different message from a missing key.
    if (bundle.containsKey("sourceId")) {
      String sourceId;
      sourceId = bundle.getString("sourceId");
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceId", sourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedDayId")) {
      String selectedDayId;
      selectedDayId = bundle.getString("selectedDayId");
      if (selectedDayId == null) {
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedDayId", selectedDayId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDayId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CalendarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Follows fromBundle but reads from the handle, with the same order of checks and the same
    // exceptions.
    CalendarFragmentArgs __result = new CalendarFragmentArgs();
    if (savedStateHandle.contains("sourceId")) {
      String sourceId;
      sourceId = savedStateHandle.get("sourceId");
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceId", sourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedDayId")) {
      String selectedDayId;
      selectedDayId = savedStateHandle.get("selectedDayId");
      if (selectedDayId == null) {
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedDayId", selectedDayId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDayId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSourceId() {
    // Returns null rather than throwing when the key is absent, as after the no-argument
    // constructor.
    return (String) arguments.get("sourceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedDayId() {
    return (String) arguments.get("selectedDayId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys that exist in the map, so an instance holding just one key produces a
    // Bundle that fromBundle would reject.
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.putString("sourceId", sourceId);
    }
    if (arguments.containsKey("selectedDayId")) {
      String selectedDayId = (String) arguments.get("selectedDayId");
      __result.putString("selectedDayId", selectedDayId);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Same key-by-key copy as toBundle, stored with set into a fresh handle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.set("sourceId", sourceId);
    }
    if (arguments.containsKey("selectedDayId")) {
      String selectedDayId = (String) arguments.get("selectedDayId");
      __result.set("selectedDayId", selectedDayId);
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
    CalendarFragmentArgs that = (CalendarFragmentArgs) object;
    // Presence is compared before the value because an absent key and a key mapped to null both
    // make getSourceId return null, yet they must still count as different.
    if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
      return false;
    }
    if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
      return false;
    }
    if (arguments.containsKey("selectedDayId") != that.arguments.containsKey("selectedDayId")) {
      return false;
    }
    if (getSelectedDayId() != null ? !getSelectedDayId().equals(that.getSelectedDayId()) : that.getSelectedDayId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds both values with the factor 31 from a start of 1. With both keys absent the result is
    // 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
    result = 31 * result + (getSelectedDayId() != null ? getSelectedDayId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as CalendarFragmentArgs{sourceId=a, selectedDayId=b} and prints null for
    // an absent key.
    return "CalendarFragmentArgs{"
        + "sourceId=" + getSourceId()
        + ", selectedDayId=" + getSelectedDayId()
        + "}";
  }

  /**
   * Collects values in its own map, and each setter returns this so calls chain. build can be
   * called repeatedly because each call copies the map.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CalendarFragmentArgs original) {
      // Starts from a copy of another instance's entries, so single setters can then replace one
      // value without touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String sourceId, @NonNull String selectedDayId) {
      // Each value is checked before it is put, so a null argument throws IllegalArgumentException
      // and the constructor never completes.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      if (selectedDayId == null) {
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDayId", selectedDayId);
    }

    @NonNull
    public CalendarFragmentArgs build() {
      CalendarFragmentArgs result = new CalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSourceId(@NonNull String sourceId) {
      // Rejects null, and a repeated call replaces the earlier value.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedDayId(@NonNull String selectedDayId) {
      if (selectedDayId == null) {
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedDayId", selectedDayId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSourceId() {
      // Reads the builder's current map, so the result reflects setters called since construction.
      return (String) arguments.get("sourceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedDayId() {
      return (String) arguments.get("selectedDayId");
    }
  }
}
