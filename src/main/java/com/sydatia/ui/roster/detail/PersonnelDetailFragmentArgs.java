/*
 * Carries the five navigation arguments for the personnel detail screen in one string-keyed map,
 * and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read the keys in a fixed order. They throw on the first key that is
 * missing, or that is null where the value must be non-null; only personnel_roster_id may hold
 * null. Getters read straight from the map, so they return null for any key never put. The nested
 * Builder fills its own map, and build() copies that map into a new args object, which toBundle or
 * toSavedStateHandle can write back out.
 */
package com.sydatia.ui.roster.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.presentation.roster.model.PersonnelType;

import java.io.Serializable;
import java.util.HashMap;

public class PersonnelDetailFragmentArgs implements NavArgs {

  /**
   * Maps each argument key to its value, using the same keys fromBundle reads. A key present with
   * a null value differs from an absent key in equals, but not in hashCode.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so every getter returns null until values are put through the public
   * map.
   */
  public PersonnelDetailFragmentArgs() {
  }

  /**
   * Copies the entries of argumentsMap into this object's own map, so later puts into
   * argumentsMap, such as further Builder setter calls, do not reach this object; the values
   * themselves are shared.
   */
  public PersonnelDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PersonnelDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PersonnelDetailFragmentArgs __result = new PersonnelDetailFragmentArgs();
    // Sets the class loader before any get, so that unparceling the PersonnelType value can find
    // this app's classes.
    bundle.setClassLoader(PersonnelDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personnelType")) {
      // Tests the class, not the value, so the answer is the same on every call. An enum passes
      // the Serializable test because every Java enum implements Serializable.
      if (Parcelable.class.isAssignableFrom(PersonnelType.class) ||
          Serializable.class.isAssignableFrom(PersonnelType.class)) {
        // bundle.get returns whatever object is stored, so this cast throws ClassCastException if
        // another type was put under the key.
        PersonnelType personnelType = (PersonnelType) bundle.get("personnelType");
        if (personnelType == null) {
          throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null "
              + "but was passed a null value.");
        }
        __result.arguments.put("personnelType", personnelType);
      } else {
        throw new UnsupportedOperationException(PersonnelType.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Missing keys fail in the order they are read: a bundle lacking both personnelType and
      // roster_id reports only personnelType.
      throw new IllegalArgumentException("Required argument \"personnelType\" is missing and does "
          + "not have an android:defaultValue");
    }
    if (bundle.containsKey("personnel_id")) {
      // getString yields null both for a stored null and for a value of another type, so either
      // case ends in the exception below.
      String personnelId = bundle.getString("personnel_id");
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but "
            + "was passed a null value.");
      }
      __result.arguments.put("personnel_id", personnelId);
    } else {
      throw new IllegalArgumentException("Required argument \"personnel_id\" is missing and does "
          + "not have an android:defaultValue");
    }
    if (bundle.containsKey("roster_id")) {
      String rosterId = bundle.getString("roster_id");
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      __result.arguments.put("roster_id", rosterId);
    } else {
      throw new IllegalArgumentException("Required argument \"roster_id\" is missing and does not "
          + "have an android:defaultValue");
    }
    // personnel_roster_id must be present as a key but may map to null, which is stored as is; its
    // getter is the only one marked Nullable.
    if (bundle.containsKey("personnel_roster_id")) {
      String personnelRosterId = bundle.getString("personnel_roster_id");
      __result.arguments.put("personnel_roster_id", personnelRosterId);
    } else {
      throw new IllegalArgumentException("Required argument \"personnel_roster_id\" is missing and "
          + "does not have an android:defaultValue");
    }
    if (bundle.containsKey("sport_short_name")) {
      String sportShortName = bundle.getString("sport_short_name");
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null "
            + "but was passed a null value.");
      }
      __result.arguments.put("sport_short_name", sportShortName);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_short_name\" is missing and "
          + "does not have an android:defaultValue");
    }
    // Reached only after all five keys passed, so a returned object always holds every key.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PersonnelDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PersonnelDetailFragmentArgs __result = new PersonnelDetailFragmentArgs();
    // Reads the same keys in the same order, with the same null rules as fromBundle, but sets no
    // class loader and does not test the PersonnelType class; the cast is the only type check.
    if (savedStateHandle.contains("personnelType")) {
      PersonnelType personnelType = (PersonnelType) savedStateHandle.get("personnelType");
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but "
            + "was passed a null value.");
      }
      __result.arguments.put("personnelType", personnelType);
    } else {
      throw new IllegalArgumentException("Required argument \"personnelType\" is missing and does "
          + "not have an android:defaultValue");
    }
    if (savedStateHandle.contains("personnel_id")) {
      // The generic get takes String from the assignment, so a value of another type fails here
      // with ClassCastException instead of giving null as Bundle.getString would.
      String personnelId = savedStateHandle.get("personnel_id");
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but "
            + "was passed a null value.");
      }
      __result.arguments.put("personnel_id", personnelId);
    } else {
      throw new IllegalArgumentException("Required argument \"personnel_id\" is missing and does "
          + "not have an android:defaultValue");
    }
    if (savedStateHandle.contains("roster_id")) {
      String rosterId = savedStateHandle.get("roster_id");
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      __result.arguments.put("roster_id", rosterId);
    } else {
      throw new IllegalArgumentException("Required argument \"roster_id\" is missing and does not "
          + "have an android:defaultValue");
    }
    if (savedStateHandle.contains("personnel_roster_id")) {
      String personnelRosterId = savedStateHandle.get("personnel_roster_id");
      __result.arguments.put("personnel_roster_id", personnelRosterId);
    } else {
      throw new IllegalArgumentException("Required argument \"personnel_roster_id\" is missing and "
          + "does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sport_short_name")) {
      String sportShortName = savedStateHandle.get("sport_short_name");
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null "
            + "but was passed a null value.");
      }
      __result.arguments.put("sport_short_name", sportShortName);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_short_name\" is missing and "
          + "does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public PersonnelType getPersonnelType() {
    // Returns null when the key is absent, as with an instance from the no-argument constructor.
    return (PersonnelType) arguments.get("personnelType");
  }

  @NonNull
  public String getPersonnelId() {
    return (String) arguments.get("personnel_id");
  }

  @NonNull
  public String getRosterId() {
    return (String) arguments.get("roster_id");
  }

  @Nullable
  public String getPersonnelRosterId() {
    return (String) arguments.get("personnel_roster_id");
  }

  @NonNull
  public String getSportShortName() {
    return (String) arguments.get("sport_short_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys that are present, so args from the empty constructor give an empty Bundle,
    // which fromBundle would reject for missing personnelType.
    Bundle __result = new Bundle();
    if (arguments.containsKey("personnelType")) {
      PersonnelType personnelType = (PersonnelType) arguments.get("personnelType");
      // A null value takes the Parcelable branch because casting null always succeeds, so
      // putParcelable stores a null. Otherwise the class test picks putParcelable or
      // putSerializable; the second is the path for an enum that is not Parcelable.
      if (Parcelable.class.isAssignableFrom(PersonnelType.class) || personnelType == null) {
        __result.putParcelable("personnelType", Parcelable.class.cast(personnelType));
      } else if (Serializable.class.isAssignableFrom(PersonnelType.class)) {
        __result.putSerializable("personnelType", Serializable.class.cast(personnelType));
      } else {
        throw new UnsupportedOperationException(PersonnelType.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("personnel_id")) {
      String personnelId = (String) arguments.get("personnel_id");
      // Strings are stored as they are; a null personnel_roster_id becomes a null string, which
      // fromBundle accepts.
      __result.putString("personnel_id", personnelId);
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.putString("roster_id", rosterId);
    }
    if (arguments.containsKey("personnel_roster_id")) {
      String personnelRosterId = (String) arguments.get("personnel_roster_id");
      __result.putString("personnel_roster_id", personnelRosterId);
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
    // Mirrors toBundle key for key, storing the values in a new SavedStateHandle so that
    // fromSavedStateHandle can read them back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("personnelType")) {
      PersonnelType personnelType = (PersonnelType) arguments.get("personnelType");
      // Both branches store the same object with set; the casts only check the value's type, and
      // the else branch throws for a class that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(PersonnelType.class) || personnelType == null) {
        __result.set("personnelType", Parcelable.class.cast(personnelType));
      } else if (Serializable.class.isAssignableFrom(PersonnelType.class)) {
        __result.set("personnelType", Serializable.class.cast(personnelType));
      } else {
        throw new UnsupportedOperationException(PersonnelType.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("personnel_id")) {
      String personnelId = (String) arguments.get("personnel_id");
      __result.set("personnel_id", personnelId);
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.set("roster_id", rosterId);
    }
    if (arguments.containsKey("personnel_roster_id")) {
      String personnelRosterId = (String) arguments.get("personnel_roster_id");
      __result.set("personnel_roster_id", personnelRosterId);
    }
    if (arguments.containsKey("sport_short_name")) {
      String sportShortName = (String) arguments.get("sport_short_name");
      __result.set("sport_short_name", sportShortName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a
    // PersonnelDetailFragmentArgs.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PersonnelDetailFragmentArgs that = (PersonnelDetailFragmentArgs) object;
    // For each key in turn, equality needs the same presence in both maps and then equal values by
    // getter, with null matching null; a key put with null therefore differs from an absent key.
    if (arguments.containsKey("personnelType") != that.arguments.containsKey("personnelType")) {
      return false;
    }
    if (getPersonnelType() != null ? !getPersonnelType().equals(that.getPersonnelType()) :
        that.getPersonnelType() != null) {
      return false;
    }
    if (arguments.containsKey("personnel_id") != that.arguments.containsKey("personnel_id")) {
      return false;
    }
    if (getPersonnelId() != null ? !getPersonnelId().equals(that.getPersonnelId()) :
        that.getPersonnelId() != null) {
      return false;
    }
    if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
      return false;
    }
    if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) :
        that.getRosterId() != null) {
      return false;
    }
    if (arguments.containsKey("personnel_roster_id") !=
        that.arguments.containsKey("personnel_roster_id")) {
      return false;
    }
    if (getPersonnelRosterId() != null ? !getPersonnelRosterId().equals(that.getPersonnelRosterId()) :
        that.getPersonnelRosterId() != null) {
      return false;
    }
    if (arguments.containsKey("sport_short_name") != that.arguments.containsKey("sport_short_name")) {
      return false;
    }
    if (getSportShortName() != null ? !getSportShortName().equals(that.getSportShortName()) :
        that.getSportShortName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the five getter values in the same order as equals, with 0 for null. Presence is
    // not hashed, so an absent key and a null one both add 0. With all five absent, the steps give
    // 31, 961, 29791, 923521 and finally 28629151.
    int result = 1;
    result = 31 * result + (getPersonnelType() != null ? getPersonnelType().hashCode() : 0);
    result = 31 * result + (getPersonnelId() != null ? getPersonnelId().hashCode() : 0);
    result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
    result = 31 * result + (getPersonnelRosterId() != null ? getPersonnelRosterId().hashCode() : 0);
    result = 31 * result + (getSportShortName() != null ? getSportShortName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent and null values both print as null.
    return "PersonnelDetailFragmentArgs{"
        + "personnelType=" + getPersonnelType()
        + ", personnelId=" + getPersonnelId()
        + ", rosterId=" + getRosterId()
        + ", personnelRosterId=" + getPersonnelRosterId()
        + ", sportShortName=" + getSportShortName()
        + "}";
  }

  /**
   * Collects the arguments in its own map until build() hands a copy to a new args object; setters
   * return this so that calls can chain.
   */
  public static final class Builder {

    public final HashMap arguments = new HashMap();

    /**
     * Starts from every entry of an existing args object, with absent keys staying absent, so a
     * caller can change one value and rebuild.
     */
    public Builder(@NonNull PersonnelDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and puts each value in parameter order. A null in any NonNull parameter throws at
     * that point, and the half-filled builder is never returned because the constructor does not
     * complete.
     */
    public Builder(@NonNull PersonnelType personnelType, @NonNull String personnelId,
        @NonNull String rosterId, @Nullable String personnelRosterId,
        @NonNull String sportShortName) {
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.arguments.put("personnelType", personnelType);
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.arguments.put("personnel_id", personnelId);
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      // Put even when null, so the key is always present and toBundle writes it.
      this.arguments.put("personnel_roster_id", personnelRosterId);
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null "
            + "but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
    }

    @NonNull
    public PersonnelDetailFragmentArgs build() {
      // Each call makes a new args object with its own copy of the map, so two calls give equal
      // but separate objects.
      PersonnelDetailFragmentArgs result = new PersonnelDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPersonnelType(@NonNull PersonnelType personnelType) {
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but "
            + "was passed a null value.");
      }
      // Replaces any earlier value; setters change only the builder, never args already built.
      this.arguments.put("personnelType", personnelType);
      return this;
    }

    @NonNull
    public Builder setPersonnelId(@NonNull String personnelId) {
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.arguments.put("personnel_id", personnelId);
      return this;
    }

    @NonNull
    public Builder setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was "
            + "passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @NonNull
    public Builder setPersonnelRosterId(@Nullable String personnelRosterId) {
      // No null check, since null is a valid value here; putting it keeps the key present.
      this.arguments.put("personnel_roster_id", personnelRosterId);
      return this;
    }

    @NonNull
    public Builder setSportShortName(@NonNull String sportShortName) {
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null "
            + "but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PersonnelType getPersonnelType() {
      // Returns null only for a builder copied from args that lacked the key; the five-value
      // constructor always fills it.
      return (PersonnelType) arguments.get("personnelType");
    }

    @NonNull
    public String getPersonnelId() {
      return (String) arguments.get("personnel_id");
    }

    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @Nullable
    public String getPersonnelRosterId() {
      return (String) arguments.get("personnel_roster_id");
    }

    @NonNull
    public String getSportShortName() {
      return (String) arguments.get("sport_short_name");
    }
  }
}
