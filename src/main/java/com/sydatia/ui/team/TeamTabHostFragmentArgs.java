/*
 * Holds the team tab host screen's navigation arguments in one untyped map keyed "sport_id",
 * "roster_id", "start_tab" and "schedule_id", and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle require sport_id and store each absent
 * string key as null, so a parsed instance has all four keys. toBundle and toSavedStateHandle
 * write the entries back under the same keys. Builder fills a map of the same shape, build copies
 * it into a new instance, and the typed getters cast entries back out.
 */
package com.sydatia.ui.team;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TeamTabHostFragmentArgs implements NavArgs {
  /**
   * Values are a boxed Integer under sport_id and a String or null under the other keys. The map
   * is public and mutable, so it can be changed after construction.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TeamTabHostFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public TeamTabHostFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the passed map, such as further Builder calls, do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TeamTabHostFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TeamTabHostFragmentArgs __result = new TeamTabHostFragmentArgs();
    // Set before any read so the bundle can unparcel values with this app's class loader.
    bundle.setClassLoader(TeamTabHostFragmentArgs.class.getClassLoader());
    // sport_id has no default, so an absent key fails at once with IllegalArgumentException
    // instead of quietly becoming 0 from getInt.
    if (bundle.containsKey("sport_id")) {
      int sportId;
      sportId = bundle.getInt("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("roster_id")) {
      String rosterId;
      rosterId = bundle.getString("roster_id");
      __result.arguments.put("roster_id", rosterId);
    } else {
      // An absent optional key is stored as an explicit null, so containsKey reports it as present
      // and toBundle writes it back.
      __result.arguments.put("roster_id", null);
    }
    if (bundle.containsKey("start_tab")) {
      String startTab;
      startTab = bundle.getString("start_tab");
      __result.arguments.put("start_tab", startTab);
    } else {
      __result.arguments.put("start_tab", null);
    }
    if (bundle.containsKey("schedule_id")) {
      String scheduleId;
      scheduleId = bundle.getString("schedule_id");
      __result.arguments.put("schedule_id", scheduleId);
    } else {
      __result.arguments.put("schedule_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TeamTabHostFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TeamTabHostFragmentArgs __result = new TeamTabHostFragmentArgs();
    if (savedStateHandle.contains("sport_id")) {
      int sportId;
      // get returns the stored Object, which is unboxed to int here, so the handle must hold an
      // Integer under this key.
      sportId = savedStateHandle.get("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("roster_id")) {
      String rosterId;
      rosterId = savedStateHandle.get("roster_id");
      __result.arguments.put("roster_id", rosterId);
    } else {
      __result.arguments.put("roster_id", null);
    }
    if (savedStateHandle.contains("start_tab")) {
      String startTab;
      startTab = savedStateHandle.get("start_tab");
      __result.arguments.put("start_tab", startTab);
    } else {
      __result.arguments.put("start_tab", null);
    }
    if (savedStateHandle.contains("schedule_id")) {
      String scheduleId;
      scheduleId = savedStateHandle.get("schedule_id");
      __result.arguments.put("schedule_id", scheduleId);
    } else {
      __result.arguments.put("schedule_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // Unboxes the stored Integer. The key is always present after fromBundle, fromSavedStateHandle
    // or Builder(int).
    return (int) arguments.get("sport_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRosterId() {
    return (String) arguments.get("roster_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getStartTab() {
    return (String) arguments.get("start_tab");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getScheduleId() {
    return (String) arguments.get("schedule_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // sport_id is written only when present, but each string key is always written, as null when
    // missing. For example, args built from Builder(7) alone yield a bundle with sport_id=7 and
    // three null strings.
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.putInt("sport_id", sportId);
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.putString("roster_id", rosterId);
    } else {
      __result.putString("roster_id", null);
    }
    if (arguments.containsKey("start_tab")) {
      String startTab = (String) arguments.get("start_tab");
      __result.putString("start_tab", startTab);
    } else {
      __result.putString("start_tab", null);
    }
    if (arguments.containsKey("schedule_id")) {
      String scheduleId = (String) arguments.get("schedule_id");
      __result.putString("schedule_id", scheduleId);
    } else {
      __result.putString("schedule_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: the same keys and the same rule for absent entries.
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.set("sport_id", sportId);
    }
    if (arguments.containsKey("roster_id")) {
      String rosterId = (String) arguments.get("roster_id");
      __result.set("roster_id", rosterId);
    } else {
      __result.set("roster_id", null);
    }
    if (arguments.containsKey("start_tab")) {
      String startTab = (String) arguments.get("start_tab");
      __result.set("start_tab", startTab);
    } else {
      __result.set("start_tab", null);
    }
    if (arguments.containsKey("schedule_id")) {
      String scheduleId = (String) arguments.get("schedule_id");
      __result.set("schedule_id", scheduleId);
    } else {
      __result.set("schedule_id", null);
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
    TeamTabHostFragmentArgs that = (TeamTabHostFragmentArgs) object;
    // Both key presence and the int value of sport_id must match.
    if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    // Key presence counts as well as the value. An instance holding roster_id=null therefore
    // differs from one without the key, even though both getters return null.
    if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
      return false;
    }
    // Two nulls count as equal; otherwise String.equals compares the contents.
    if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
      return false;
    }
    if (arguments.containsKey("start_tab") != that.arguments.containsKey("start_tab")) {
      return false;
    }
    if (getStartTab() != null ? !getStartTab().equals(that.getStartTab()) : that.getStartTab() != null) {
      return false;
    }
    if (arguments.containsKey("schedule_id") != that.arguments.containsKey("schedule_id")) {
      return false;
    }
    if (getScheduleId() != null ? !getScheduleId().equals(that.getScheduleId()) : that.getScheduleId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four getter values with multiplier 31, using 0 for a null string. For example,
    // sportId 3 with all strings null gives ((1*31+3)*31)*31*31 = 1012894. Key presence is not
    // hashed, which is consistent with equals because equal instances have equal values.
    int result = 1;
    result = 31 * result + getSportId();
    result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
    result = 31 * result + (getStartTab() != null ? getStartTab().hashCode() : 0);
    result = 31 * result + (getScheduleId() != null ? getScheduleId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TeamTabHostFragmentArgs{"
        + "sportId=" + getSportId()
        + ", rosterId=" + getRosterId()
        + ", startTab=" + getStartTab()
        + ", scheduleId=" + getScheduleId()
        + "}";
  }

  /**
   * Starts from a required sport id or from a copy of an existing instance's map. Each setter then
   * overwrites one key and returns this for chaining.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int sportId) {
      this.arguments.put("sport_id", sportId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TeamTabHostFragmentArgs original) {
      // Copies the map, so edits to the builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TeamTabHostFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting instances it built earlier.
      TeamTabHostFragmentArgs result = new TeamTabHostFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSportId(int sportId) {
      this.arguments.put("sport_id", sportId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRosterId(@Nullable String rosterId) {
      // Puts the key even when rosterId is null, so the built instance counts roster_id as
      // present.
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setStartTab(@Nullable String startTab) {
      this.arguments.put("start_tab", startTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScheduleId(@Nullable String scheduleId) {
      this.arguments.put("schedule_id", scheduleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      // Reads the builder's own map, so it reflects every setter call made so far.
      return (int) arguments.get("sport_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStartTab() {
      return (String) arguments.get("start_tab");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getScheduleId() {
      return (String) arguments.get("schedule_id");
    }
  }
}
