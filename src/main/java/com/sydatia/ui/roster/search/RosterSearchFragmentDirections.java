/*
 * Builds the navigation requests that leave the roster search screen. toPersonnelDetail creates a
 * ToPersonnelDetail, which validates and stores five arguments in a HashMap and reports the action
 * id R.id.to_personnel_detail. A NavController navigating with it reads getActionId and
 * getArguments. The media player and splash factories forward to MainNavDirections, so those
 * requests take their action and arguments from there. Setters on ToPersonnelDetail change the
 * same map that the getters and getArguments read, so changes made before navigating are what gets
 * sent.
 */
package com.sydatia.ui.roster.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.presentation.roster.model.PersonnelType;

import java.io.Serializable;
import java.util.HashMap;

public class RosterSearchFragmentDirections {
  @NonNull
  @SuppressWarnings("unchecked")
  public static ToPersonnelDetail toPersonnelDetail(@NonNull PersonnelType personnelType,
      @NonNull String personnelId, @NonNull String rosterId,
      @Nullable String personnelRosterId, @NonNull String sportShortName) {
    // Argument order matches the ToPersonnelDetail constructor; personnelRosterId is the only one
    // that may be null.
    return new ToPersonnelDetail(personnelType, personnelId, rosterId, personnelRosterId, sportShortName);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String mediaTitle) {
    // Forwards unchanged to MainNavDirections; mediaTitle may be null while mediaId and mediaType
    // are declared non-null.
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, mediaTitle);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NavDirections toSplash() {
    // Returns the splash direction from MainNavDirections as is; it takes no arguments.
    return MainNavDirections.toSplash();
  }

  public static class ToPersonnelDetail implements NavDirections {
    /**
     * Holds every argument under its Bundle key, and getArguments copies from here. The keys must
     * match exactly the names used to read the Bundle back, including personnelType in camelCase
     * beside the underscored keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToPersonnelDetail(@NonNull PersonnelType personnelType, @NonNull String personnelId,
        @NonNull String rosterId, @Nullable String personnelRosterId,
        @NonNull String sportShortName) {
      // Each non-null argument is checked just before it is stored. A failing check throws from
      // the constructor after earlier keys are already in the map, but that partly filled object
      // is never returned.
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnelType", personnelType);
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnel_id", personnelId);
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      // personnelRosterId is stored even when null, so this key is always present and getArguments
      // always writes it, possibly as a null String.
      this.arguments.put("personnel_roster_id", personnelRosterId);
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPersonnelDetail setPersonnelType(@NonNull PersonnelType personnelType) {
      // Setters repeat the constructor's null rules, overwrite the existing entry and return this
      // for chaining, e.g. toPersonnelDetail(...).setRosterId(id).
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnelType", personnelType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPersonnelDetail setPersonnelId(@NonNull String personnelId) {
      if (personnelId == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnel_id", personnelId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPersonnelDetail setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPersonnelDetail setPersonnelRosterId(@Nullable String personnelRosterId) {
      // No null check: null replaces any earlier value, and the key stays present.
      this.arguments.put("personnel_roster_id", personnelRosterId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPersonnelDetail setSportShortName(@NonNull String sportShortName) {
      if (sportShortName == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sportShortName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // This class always returns this one id. It also feeds equals and hashCode, so instances
      // match only when both their arguments and this id agree.
      return R.id.to_personnel_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // PersonnelType is stored by its declared type. It goes in as Parcelable if that type
      // implements Parcelable or the value is null, otherwise as Serializable. Failing both,
      // getArguments throws UnsupportedOperationException.
      if (arguments.containsKey("personnelType")) {
        PersonnelType personnelType = (PersonnelType) arguments.get("personnelType");
        if (Parcelable.class.isAssignableFrom(PersonnelType.class) || personnelType == null) {
          __result.putParcelable("personnelType", Parcelable.class.cast(personnelType));
        } else if (Serializable.class.isAssignableFrom(PersonnelType.class)) {
          __result.putSerializable("personnelType", Serializable.class.cast(personnelType));
        } else {
          throw new UnsupportedOperationException(PersonnelType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // String keys are written with putString when present; since the constructor puts all five
      // keys, a constructed object always yields a Bundle with five entries.
      if (arguments.containsKey("personnel_id")) {
        String personnelId = (String) arguments.get("personnel_id");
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
    public PersonnelType getPersonnelType() {
      // Getters cast map entries back, so a wrong-typed value placed in the public map fails here
      // with ClassCastException rather than when it was stored.
      return (PersonnelType) arguments.get("personnelType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPersonnelId() {
      return (String) arguments.get("personnel_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPersonnelRosterId() {
      // Returns null when null was passed in; the constructor always puts this key, so absence is
      // not the usual cause.
      return (String) arguments.get("personnel_roster_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSportShortName() {
      return (String) arguments.get("sport_short_name");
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
      ToPersonnelDetail that = (ToPersonnelDetail) object;
      // For each key, presence is compared first and then the value, with null equal only to null;
      // the action id is compared last.
      if (arguments.containsKey("personnelType") != that.arguments.containsKey("personnelType")) {
        return false;
      }
      if (getPersonnelType() != null ? !getPersonnelType().equals(that.getPersonnelType()) : that.getPersonnelType() != null) {
        return false;
      }
      if (arguments.containsKey("personnel_id") != that.arguments.containsKey("personnel_id")) {
        return false;
      }
      if (getPersonnelId() != null ? !getPersonnelId().equals(that.getPersonnelId()) : that.getPersonnelId() != null) {
        return false;
      }
      if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
        return false;
      }
      if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
        return false;
      }
      if (arguments.containsKey("personnel_roster_id") != that.arguments.containsKey("personnel_roster_id")) {
        return false;
      }
      if (getPersonnelRosterId() != null ? !getPersonnelRosterId().equals(that.getPersonnelRosterId()) : that.getPersonnelRosterId() != null) {
        return false;
      }
      if (arguments.containsKey("sport_short_name") != that.arguments.containsKey("sport_short_name")) {
        return false;
      }
      if (getSportShortName() != null ? !getSportShortName().equals(that.getSportShortName()) : that.getSportShortName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Folds the five values in equals order with multiplier 31, counting null as 0, then adds
      // the action id. One value gives 31*1+h, and each further step multiplies by 31 and adds,
      // wrapping on overflow.
      result = 31 * result + (getPersonnelType() != null ? getPersonnelType().hashCode() : 0);
      result = 31 * result + (getPersonnelId() != null ? getPersonnelId().hashCode() : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + (getPersonnelRosterId() != null ? getPersonnelRosterId().hashCode() : 0);
      result = 31 * result + (getSportShortName() != null ? getSportShortName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the action id and every argument through the getters; null values appear as "null".
      return "ToPersonnelDetail(actionId=" + getActionId() + "){"
          + "personnelType=" + getPersonnelType()
          + ", personnelId=" + getPersonnelId()
          + ", rosterId=" + getRosterId()
          + ", personnelRosterId=" + getPersonnelRosterId()
          + ", sportShortName=" + getSportShortName()
          + "}";
    }
  }
}
