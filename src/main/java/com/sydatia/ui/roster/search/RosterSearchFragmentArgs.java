/*
 * Carries the two arguments for the roster search screen, a RosterFilter under key "filter" and a
 * String under key "sport_short_name", in one untyped HashMap. Values come in three ways.
 * fromBundle and fromSavedStateHandle reject a missing or null value for either key. The Builder
 * checks each value as it is set. The typed getters cast entries back out of the map, and toBundle
 * and toSavedStateHandle write the same keys out again. equals, hashCode and toString all read
 * through the getters, so they see exactly what the map holds.
 */
package com.sydatia.ui.roster.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.roster.model.RosterFilter;

import java.io.Serializable;
import java.util.HashMap;

public class RosterSearchFragmentArgs implements NavArgs {
  /**
   * Single store for every argument, keyed by the same strings used in Bundle and
   * SavedStateHandle; the no-argument constructor leaves it empty, so getters return null until a
   * factory fills it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public RosterSearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public RosterSearchFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this object's own map, so later changes to the passed map do
    // not reach this instance. This includes a Builder that keeps being used after build. The
    // values themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterSearchFragmentArgs __result = new RosterSearchFragmentArgs();
    // The class loader is set before any value is read so the Bundle can unmarshal the app's own
    // RosterFilter class when get is called.
    bundle.setClassLoader(RosterSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filter")) {
      // Throws when RosterFilter implements neither Parcelable nor Serializable, since a Bundle
      // can hold it only in one of those forms; every Java enum is Serializable, so enums pass
      // this check.
      if (!Parcelable.class.isAssignableFrom(RosterFilter.class) && !Serializable.class.isAssignableFrom(RosterFilter.class)) {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RosterFilter filter;
      // The cast throws ClassCastException if the key holds another type; a key present but mapped
      // to null is caught just below.
      filter = (RosterFilter)bundle.get("filter");
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    // Both keys are required: either one missing or null throws IllegalArgumentException, and
    // filter is checked first, so a bundle lacking both reports filter.
    if (bundle.containsKey("sport_short_name")) {
      String sportShortName;
      sportShortName = bundle.getString("sport_short_name");
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sport_short_name", sportShortName);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_short_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterSearchFragmentArgs __result = new RosterSearchFragmentArgs();
    // Same two keys and the same missing and null rules as fromBundle, but with no class loader
    // step and no Parcelable/Serializable check; the value from get is assigned to RosterFilter as
    // is.
    if (savedStateHandle.contains("filter")) {
      RosterFilter filter;
      filter = savedStateHandle.get("filter");
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sport_short_name")) {
      String sportShortName;
      sportShortName = savedStateHandle.get("sport_short_name");
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sport_short_name", sportShortName);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_short_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RosterFilter getFilter() {
    // Casts the stored entry back; it is null only if nothing was put under "filter", which the
    // factories and Builder do not allow.
    return (RosterFilter) arguments.get("filter");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSportShortName() {
    return (String) arguments.get("sport_short_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present in the map, so an instance made with the empty
    // constructor yields an empty Bundle.
    if (arguments.containsKey("filter")) {
      RosterFilter filter = (RosterFilter) arguments.get("filter");
      // The storage form is chosen from the declared type RosterFilter, not the runtime object.
      // Parcelable wins if implemented, then Serializable, otherwise it throws. A null filter also
      // takes the Parcelable branch, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(RosterFilter.class) || filter == null) {
        __result.putParcelable("filter", Parcelable.class.cast(filter));
      } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
        __result.putSerializable("filter", Serializable.class.cast(filter));
      } else {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sport_short_name")) {
      String sportShortName = (String) arguments.get("sport_short_name");
      __result.putString("sport_short_name", sportShortName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("filter")) {
      RosterFilter filter = (RosterFilter) arguments.get("filter");
      // Same type-based choice as toBundle, though both branches pass the object to set under the
      // same key, so the branch mainly decides whether the unsupported-type exception is thrown.
      if (Parcelable.class.isAssignableFrom(RosterFilter.class) || filter == null) {
        __result.set("filter", Parcelable.class.cast(filter));
      } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
        __result.set("filter", Serializable.class.cast(filter));
      } else {
        throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sport_short_name")) {
      String sportShortName = (String) arguments.get("sport_short_name");
      __result.set("sport_short_name", sportShortName);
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
    RosterSearchFragmentArgs that = (RosterSearchFragmentArgs) object;
    // Key presence is compared before values so that a missing key and a key mapped to null are
    // told apart, even though both make the getter return null.
    if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
      return false;
    }
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    if (arguments.containsKey("sport_short_name") != that.arguments.containsKey("sport_short_name")) {
      return false;
    }
    if (getSportShortName() != null ? !getSportShortName().equals(that.getSportShortName()) : that.getSportShortName() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Folds the two values with multiplier 31 in the order equals checks them. With a filter hash
    // of 2 and sport name "a" (hash 97): 31*1+2=33, then 31*33+97=1120. Overflow wraps.
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    result = 31 * result + (getSportShortName() != null ? getSportShortName().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RosterSearchFragmentArgs{"
        + "filter=" + getFilter()
        + ", sportShortName=" + getSportShortName()
        + "}";
  }

  public static final class Builder {
    /**
     * The Builder keeps its own map; the two-value constructor is the only way to start without an
     * existing instance, and it requires both values.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RosterSearchFragmentArgs original) {
      // Copies the original's entries so the setters below change only this Builder, never the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RosterFilter filter, @NonNull String sportShortName) {
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RosterSearchFragmentArgs build() {
      // The constructor copies this map, so the Builder can keep being changed and built again
      // without altering earlier results.
      RosterSearchFragmentArgs result = new RosterSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFilter(@NonNull RosterFilter filter) {
      // Setters reject null with IllegalArgumentException, keeping the rule that neither key maps
      // to null, and return this so calls can be chained.
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSportShortName(@NonNull String sportShortName) {
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RosterFilter getFilter() {
      return (RosterFilter) arguments.get("filter");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSportShortName() {
      return (String) arguments.get("sport_short_name");
    }
  }
}
