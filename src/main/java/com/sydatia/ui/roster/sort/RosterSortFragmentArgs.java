/*
 * Carries the roster sort screen's five arguments in one string-keyed map and converts them to and
 * from a Bundle or a SavedStateHandle. The arguments are a source id, the chosen sort option, the
 * chosen filter and two boolean flags. fromBundle and fromSavedStateHandle read every key and
 * throw IllegalArgumentException when one is missing or a non-null one is null. toBundle and
 * toSavedStateHandle write back only the keys the map holds. The nested Builder fills a map with
 * the same null checks and hands it to the map constructor, which copies it; getters, equals,
 * hashCode and toString all read that map.
 */
package com.sydatia.ui.roster.sort;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.roster.model.RosterFilter;
import com.sydatia.shared.domain.roster.model.RosterSortOption;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implements NavArgs so navigation can treat it as the argument holder of the sort screen; its
 * only state is the arguments map.
 */
public class RosterSortFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: a String for sourceId, RosterSortOption, RosterFilter,
   * and a Boolean for each flag. The reference is final but the contents stay mutable to anyone
   * holding it.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty: the object getters then return null, and the boolean getters throw
   * NullPointerException when unboxing the absent value.
   */
  public RosterSortFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public RosterSortFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later changes to that map, such
    // as Builder setter calls after build(), do not reach this instance; the values themselves are
    // shared.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Rebuilds the arguments from a Bundle, checking keys in a fixed order: sourceId,
   * selectedSortOption, selectedFilter, hasNumber, hasPosition. The first failure stops the
   * method, so a bundle lacking both sourceId and hasPosition reports only sourceId.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSortFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterSortFragmentArgs __result = new RosterSortFragmentArgs();
    // Set before any read so that Parcelable or Serializable values of app classes such as
    // RosterSortOption are unmarshalled with the app's class loader.
    bundle.setClassLoader(RosterSortFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sourceId")) {
      String sourceId;
      sourceId = bundle.getString("sourceId");
      // getString yields null both for a stored null and for a value of another type, so both
      // cases are rejected here.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceId", sourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedSortOption")) {
      // Static type check: an enum is always Serializable and passes, so the
      // UnsupportedOperationException branch is taken only if RosterSortOption is neither
      // Parcelable nor Serializable. The cast fails with ClassCastException if another type sits
      // under the key.
      if (Parcelable.class.isAssignableFrom(RosterSortOption.class) || Serializable.class.isAssignableFrom(RosterSortOption.class)) {
        RosterSortOption selectedSortOption = (RosterSortOption) bundle.get("selectedSortOption");
        if (selectedSortOption == null) {
          throw new IllegalArgumentException("Argument \"selectedSortOption\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedSortOption", selectedSortOption);
      } else {
        throw new UnsupportedOperationException(RosterSortOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSortOption\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedFilter")) {
      // Same type check and null rule as for the sort option, applied to the filter.
      if (Parcelable.class.isAssignableFrom(RosterFilter.class) || Serializable.class.isAssignableFrom(RosterFilter.class)) {
        RosterFilter selectedFilter = (RosterFilter) bundle.get("selectedFilter");
        if (selectedFilter == null) {
          throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedFilter", selectedFilter);
      } else {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hasNumber")) {
      boolean hasNumber;
      // getBoolean returns false when the stored value is not a boolean, so only a missing key is
      // rejected here.
      hasNumber = bundle.getBoolean("hasNumber");
      __result.arguments.put("hasNumber", hasNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"hasNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hasPosition")) {
      boolean hasPosition;
      hasPosition = bundle.getBoolean("hasPosition");
      __result.arguments.put("hasPosition", hasPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"hasPosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same key order and failure messages as fromBundle, but with no class loader step and no
   * Parcelable/Serializable check. The untyped get result is cast on assignment, so a value of
   * another type fails with ClassCastException.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSortFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterSortFragmentArgs __result = new RosterSortFragmentArgs();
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
    if (savedStateHandle.contains("selectedSortOption")) {
      RosterSortOption selectedSortOption = savedStateHandle.get("selectedSortOption");
      if (selectedSortOption == null) {
        throw new IllegalArgumentException("Argument \"selectedSortOption\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedSortOption", selectedSortOption);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSortOption\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedFilter")) {
      RosterFilter selectedFilter = savedStateHandle.get("selectedFilter");
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedFilter", selectedFilter);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("hasNumber")) {
      boolean hasNumber;
      // The stored Boolean is unboxed, so a key holding null throws NullPointerException here
      // rather than the IllegalArgumentException used for the object arguments.
      hasNumber = savedStateHandle.get("hasNumber");
      __result.arguments.put("hasNumber", hasNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"hasNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("hasPosition")) {
      boolean hasPosition;
      hasPosition = savedStateHandle.get("hasPosition");
      __result.arguments.put("hasPosition", hasPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"hasPosition\" is missing and does not have an android:defaultValue");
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
  public RosterSortOption getSelectedSortOption() {
    return (RosterSortOption) arguments.get("selectedSortOption");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RosterFilter getSelectedFilter() {
    return (RosterFilter) arguments.get("selectedFilter");
  }

  /**
   * The cast unboxes a Boolean, so a missing key throws NullPointerException rather than returning
   * false.
   */
  @SuppressWarnings("unchecked")
  public boolean getHasNumber() {
    return (boolean) arguments.get("hasNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getHasPosition() {
    return (boolean) arguments.get("hasPosition");
  }

  /**
   * Writes only the keys present in the map, so an instance built from a partial map yields a
   * partial Bundle, which fromBundle would then reject.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.putString("sourceId", sourceId);
    }
    if (arguments.containsKey("selectedSortOption")) {
      RosterSortOption selectedSortOption = (RosterSortOption) arguments.get("selectedSortOption");
      // Parcelable is tried first. A null value also takes this branch and is stored as a null
      // Parcelable, since Parcelable.class.cast(null) returns null. An enum that is not Parcelable
      // falls through to putSerializable.
      if (Parcelable.class.isAssignableFrom(RosterSortOption.class) || selectedSortOption == null) {
        __result.putParcelable("selectedSortOption", Parcelable.class.cast(selectedSortOption));
      } else if (Serializable.class.isAssignableFrom(RosterSortOption.class)) {
        __result.putSerializable("selectedSortOption", Serializable.class.cast(selectedSortOption));
      } else {
        throw new UnsupportedOperationException(RosterSortOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("selectedFilter")) {
      RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
      // Same Parcelable-then-Serializable choice, applied to the filter.
      if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
        __result.putParcelable("selectedFilter", Parcelable.class.cast(selectedFilter));
      } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
        __result.putSerializable("selectedFilter", Serializable.class.cast(selectedFilter));
      } else {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("hasNumber")) {
      boolean hasNumber = (boolean) arguments.get("hasNumber");
      __result.putBoolean("hasNumber", hasNumber);
    }
    if (arguments.containsKey("hasPosition")) {
      boolean hasPosition = (boolean) arguments.get("hasPosition");
      __result.putBoolean("hasPosition", hasPosition);
    }
    return __result;
  }

  /**
   * Mirrors toBundle key by key, writing through SavedStateHandle.set; the casts only check the
   * value's type and store the same object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.set("sourceId", sourceId);
    }
    if (arguments.containsKey("selectedSortOption")) {
      RosterSortOption selectedSortOption = (RosterSortOption) arguments.get("selectedSortOption");
      if (Parcelable.class.isAssignableFrom(RosterSortOption.class) || selectedSortOption == null) {
        __result.set("selectedSortOption", Parcelable.class.cast(selectedSortOption));
      } else if (Serializable.class.isAssignableFrom(RosterSortOption.class)) {
        __result.set("selectedSortOption", Serializable.class.cast(selectedSortOption));
      } else {
        throw new UnsupportedOperationException(RosterSortOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("selectedFilter")) {
      RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
      if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
        __result.set("selectedFilter", Parcelable.class.cast(selectedFilter));
      } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
        __result.set("selectedFilter", Serializable.class.cast(selectedFilter));
      } else {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("hasNumber")) {
      boolean hasNumber = (boolean) arguments.get("hasNumber");
      __result.set("hasNumber", hasNumber);
    }
    if (arguments.containsKey("hasPosition")) {
      boolean hasPosition = (boolean) arguments.get("hasPosition");
      __result.set("hasPosition", hasPosition);
    }
    return __result;
  }

  /**
   * Two instances are equal when each key is present in both or absent in both and the values
   * match, with a null object value equal only to null. getClass is compared instead of
   * instanceof, so a subclass instance never equals a plain one.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RosterSortFragmentArgs that = (RosterSortFragmentArgs) object;
    if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
      return false;
    }
    if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
      return false;
    }
    if (arguments.containsKey("selectedSortOption") != that.arguments.containsKey("selectedSortOption")) {
      return false;
    }
    if (getSelectedSortOption() != null ? !getSelectedSortOption().equals(that.getSelectedSortOption()) : that.getSelectedSortOption() != null) {
      return false;
    }
    if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
      return false;
    }
    if (getSelectedFilter() != null ? !getSelectedFilter().equals(that.getSelectedFilter()) : that.getSelectedFilter() != null) {
      return false;
    }
    if (arguments.containsKey("hasNumber") != that.arguments.containsKey("hasNumber")) {
      return false;
    }
    // Compared as unboxed booleans, which needs the key in both maps; the presence check above
    // only ensures that the two maps agree.
    if (getHasNumber() != that.getHasNumber()) {
      return false;
    }
    if (arguments.containsKey("hasPosition") != that.arguments.containsKey("hasPosition")) {
      return false;
    }
    if (getHasPosition() != that.getHasPosition()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the five values with the multiplier 31, counting null and false as 0 and true as 1. It
   * reads the same getters as equals, so equal instances get equal hashes. Example: with all three
   * object hashes 0 and both flags true, result runs 1, 31, 961, 29791, 923522, 28629183.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
    result = 31 * result + (getSelectedSortOption() != null ? getSelectedSortOption().hashCode() : 0);
    result = 31 * result + (getSelectedFilter() != null ? getSelectedFilter().hashCode() : 0);
    result = 31 * result + (getHasNumber() ? 1 : 0);
    result = 31 * result + (getHasPosition() ? 1 : 0);
    return result;
  }

  /**
   * Lists all five values through the getters, so the boolean keys must be present here as well.
   */
  @Override
  public String toString() {
    return "RosterSortFragmentArgs{"
        + "sourceId=" + getSourceId()
        + ", selectedSortOption=" + getSelectedSortOption()
        + ", selectedFilter=" + getSelectedFilter()
        + ", hasNumber=" + getHasNumber()
        + ", hasPosition=" + getHasPosition()
        + "}";
  }

  /**
   * Mutable holder of its own arguments map: either constructor fills it, setters replace single
   * entries and return the same Builder for chaining, and build() hands the map to a new
   * RosterSortFragmentArgs.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RosterSortFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String sourceId, @NonNull RosterSortOption selectedSortOption,
        @NonNull RosterFilter selectedFilter, boolean hasNumber, boolean hasPosition) {
      // Each object argument is checked before it is stored, because @NonNull alone does not stop
      // a null at run time. A null aborts construction, so no half-filled Builder reaches the
      // caller.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      if (selectedSortOption == null) {
        throw new IllegalArgumentException("Argument \"selectedSortOption\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSortOption", selectedSortOption);
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedFilter", selectedFilter);
      // Booleans are autoboxed into the map and need no null check.
      this.arguments.put("hasNumber", hasNumber);
      this.arguments.put("hasPosition", hasPosition);
    }

    @NonNull
    public RosterSortFragmentArgs build() {
      // The constructor copies this map, so two build() calls give independent instances, and
      // setters used after build() affect only later builds.
      RosterSortFragmentArgs result = new RosterSortFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSourceId(@NonNull String sourceId) {
      // Same null rule as the constructor; replacing an earlier value is allowed.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedSortOption(@NonNull RosterSortOption selectedSortOption) {
      if (selectedSortOption == null) {
        throw new IllegalArgumentException("Argument \"selectedSortOption\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSortOption", selectedSortOption);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedFilter(@NonNull RosterFilter selectedFilter) {
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasNumber(boolean hasNumber) {
      // Overwrites any earlier value; a primitive cannot be null, so there is nothing to check.
      this.arguments.put("hasNumber", hasNumber);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasPosition(boolean hasPosition) {
      this.arguments.put("hasPosition", hasPosition);
      return this;
    }

    /**
     * Reads the Builder's current map, so it reflects every setter call made since construction.
     */
    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public RosterSortOption getSelectedSortOption() {
      return (RosterSortOption) arguments.get("selectedSortOption");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public RosterFilter getSelectedFilter() {
      return (RosterFilter) arguments.get("selectedFilter");
    }

    /**
     * The five-value constructor always puts this key, but a Builder copied from an instance that
     * lacks it throws NullPointerException on unboxing.
     */
    @SuppressWarnings({"unchecked","GrazieInspection"})
    public boolean getHasNumber() {
      return (boolean) arguments.get("hasNumber");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    public boolean getHasPosition() {
      return (boolean) arguments.get("hasPosition");
    }
  }
}
