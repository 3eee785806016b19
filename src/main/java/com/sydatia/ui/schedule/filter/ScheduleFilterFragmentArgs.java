/*
 * Holds the filter screen's navigation arguments, a sourceId string and a GameLocation filter, in
 * one public HashMap keyed by name, and moves them to and from a Bundle or a SavedStateHandle.
 * Both readers require each key with a non-null value and throw IllegalArgumentException
 * otherwise, and the writers copy only the keys that are present. Because GameLocation has to
 * cross a Bundle, fromBundle, toBundle and toSavedStateHandle test at run time whether that type
 * is Parcelable or Serializable, and throw UnsupportedOperationException when it is neither. The
 * nested Builder assembles a map, and build copies it into a new instance.
 */
package com.sydatia.ui.schedule.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.schedule.model.GameLocation;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduleFilterFragmentArgs implements NavArgs {
  /**
   * Raw and public. equals, hashCode, the getters and both writers all read this map by the keys
   * sourceId and filter.
   */
  public final HashMap arguments = new HashMap();

  public ScheduleFilterFragmentArgs() {
  }

  /**
   * Copies the entries with putAll, so later Builder setter calls do not change an instance that
   * was already built.
   */
  public ScheduleFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScheduleFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScheduleFilterFragmentArgs __result = new ScheduleFilterFragmentArgs();
    // Needed before the filter is read, so that a Parcelable or Serializable GameLocation can be
    // rebuilt with this app's class loader.
    bundle.setClassLoader(ScheduleFilterFragmentArgs.class.getClassLoader());
    // sourceId is validated first, so a bundle missing both keys reports sourceId.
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
    if (bundle.containsKey("filter")) {
      GameLocation filter;
      // The type test runs before the read, so a GameLocation that is neither Parcelable nor
      // Serializable fails here even when the bundle holds a value. Any enum passes, because every
      // enum is Serializable.
      if (Parcelable.class.isAssignableFrom(GameLocation.class) || Serializable.class.isAssignableFrom(GameLocation.class)) {
        // bundle.get returns Object, so a value of another type stored under filter fails this
        // cast with ClassCastException.
        filter = (GameLocation) bundle.get("filter");
      } else {
        throw new UnsupportedOperationException(GameLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScheduleFilterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScheduleFilterFragmentArgs __result = new ScheduleFilterFragmentArgs();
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
    if (savedStateHandle.contains("filter")) {
      GameLocation filter;
      // No Parcelable or Serializable test is made on this path. The assignment casts the stored
      // value to GameLocation directly.
      filter = savedStateHandle.get("filter");
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSourceId() {
    return (String) arguments.get("sourceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GameLocation getFilter() {
    // Returns null when the key is absent, as after the no-argument constructor.
    return (GameLocation) arguments.get("filter");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.putString("sourceId", sourceId);
    }
    if (arguments.containsKey("filter")) {
      GameLocation filter = (GameLocation) arguments.get("filter");
      // A null filter also takes the Parcelable branch, because Parcelable.class.cast(null)
      // returns null and putParcelable then stores null. A type that implements only Serializable,
      // such as an enum, falls through to putSerializable.
      if (Parcelable.class.isAssignableFrom(GameLocation.class) || filter == null) {
        __result.putParcelable("filter", (Parcelable) Parcelable.class.cast(filter));
      } else if (Serializable.class.isAssignableFrom(GameLocation.class)) {
        __result.putSerializable("filter", (Serializable) Serializable.class.cast(filter));
      } else {
        throw new UnsupportedOperationException(GameLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.set("sourceId", sourceId);
    }
    if (arguments.containsKey("filter")) {
      GameLocation filter = (GameLocation) arguments.get("filter");
      // Same branch order as toBundle, so a null filter is stored as null, and a type that is
      // neither Parcelable nor Serializable throws.
      if (Parcelable.class.isAssignableFrom(GameLocation.class) || filter == null) {
        __result.set("filter", (Parcelable) Parcelable.class.cast(filter));
      } else if (Serializable.class.isAssignableFrom(GameLocation.class)) {
        __result.set("filter", (Serializable) Serializable.class.cast(filter));
      } else {
        throw new UnsupportedOperationException(GameLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScheduleFilterFragmentArgs that = (ScheduleFilterFragmentArgs) object;
    // Presence is compared before the value because an absent key and a key mapped to null would
    // otherwise look equal through the getters.
    if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
      return false;
    }
    if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
      return false;
    }
    if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
      return false;
    }
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
    // Folds both values with the factor 31 from a start of 1. With sourceId "a" (hash 97) and no
    // filter, the result is 31 * (31 + 97) + 0 = 3968.
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Relies on GameLocation's own toString for the filter part and prints null for an absent key.
    return "ScheduleFilterFragmentArgs{"
        + "sourceId=" + getSourceId()
        + ", filter=" + getFilter()
        + "}";
  }

  /**
   * Collects values in its own map, and each setter returns this so calls chain. build copies the
   * map, so one builder can produce several independent instances.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScheduleFilterFragmentArgs original) {
      // Starts from a copy of another instance's entries, so a single setter can change one value
      // and leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String sourceId, @NonNull GameLocation filter) {
      // Each value is checked before it is put, so a null argument throws IllegalArgumentException
      // and no builder is created.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
    }

    @NonNull
    public ScheduleFilterFragmentArgs build() {
      // Passes the builder's map to the copying constructor, so later setter calls on this builder
      // do not alter the result.
      ScheduleFilterFragmentArgs result = new ScheduleFilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFilter(@NonNull GameLocation filter) {
      // Rejects null, and a repeated call replaces the earlier filter.
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GameLocation getFilter() {
      // Reads the builder's current map, so the result reflects setters called since construction.
      return (GameLocation) arguments.get("filter");
    }
  }
}
