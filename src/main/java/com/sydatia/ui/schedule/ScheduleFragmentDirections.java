/*
 * Builds the navigation actions that lead away from the schedule screen. The static factories
 * either forward to the shared global actions in MainNavDirections or create one of four nested
 * NavDirections classes. Each nested class keeps its arguments in a raw HashMap, keyed by the
 * names the destination reads. Its setters can be chained, and getArguments copies the map into a
 * Bundle for the navigation controller, paired with the class's fixed R.id action. equals and
 * hashCode look at the same map contents plus the action id, so two instances built with the same
 * arguments count as equal.
 */
package com.sydatia.ui.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.domain.schedule.model.GameLocation;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduleFragmentDirections {

  /**
   * Forwards to the global action, so this screen can open the media player without its own action
   * definition. Only title may be null.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
      @NonNull MediaType mediaType, @Nullable String title) {
    return MainNavDirections.globalToMediaPlayer(mediaId,mediaType,title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  /**
   * Only sportId is required here. The other three team-view arguments are optional strings that
   * can be added later through the chained setters.
   */
  @NonNull
  public static ScheduleFragmentDirections.ToTeamView toTeamView(int sportId) {
    return new ScheduleFragmentDirections.ToTeamView(sportId);
  }

  @NonNull
  public static ScheduleFragmentDirections.ToScheduleFilter toScheduleFilter(
      @NonNull String sourceId, @NonNull GameLocation filter) {
    return new ScheduleFragmentDirections.ToScheduleFilter(sourceId,filter);
  }

  @NonNull
  public static ScheduleFragmentDirections.ToCalendar toCalendar(@NonNull String sourceId,
      @NonNull String selectedDayId) {
    return new ScheduleFragmentDirections.ToCalendar(sourceId,selectedDayId);
  }

  @NonNull
  public static ScheduleFragmentDirections.ToGameDetail toGameDetail(@NonNull String gameId,
      boolean isFromHomeScreen) {
    return new ScheduleFragmentDirections.ToGameDetail(gameId,isFromHomeScreen);
  }

  /**
   * Action to the team view with one required int and three optional strings.
   */
  public static class ToTeamView implements NavDirections {
    /**
     * Public, untyped map shared by the setters, getters, getArguments, equals and hashCode.
     * Whether a key is present matters to equals, not only its value.
     */
    public final HashMap arguments = new HashMap();

    public ToTeamView(int sportId) {
      // The int is boxed to an Integer. getSportId and getArguments cast it back, which is safe
      // because every constructor call puts this key.
      arguments.put("sport_id", sportId);
    }

    @NonNull
    public ScheduleFragmentDirections.ToTeamView setSportId(int sportId) {
      arguments.put("sport_id", sportId);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToTeamView setRosterId(@Nullable String rosterId) {
      // Passing null still stores the key, so containsKey becomes true even though the value is
      // null.
      arguments.put("roster_id", rosterId);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToTeamView setStartTab(@Nullable String startTab) {
      arguments.put("start_tab", startTab);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToTeamView setScheduleId(@Nullable String scheduleId) {
      arguments.put("schedule_id", scheduleId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // sport_id is always present after construction, so in practice this branch always runs.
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

    @Override
    public int getActionId() {
      return R.id.to_team_view;
    }

    public int getSportId() {
      // Unboxes the stored Integer. This only works because the key is always present and
      // setSportId takes a primitive, so the value can never be null.
      return (int) arguments.get("sport_id");
    }

    @Nullable
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @Nullable
    public String getStartTab() {
      return (String) arguments.get("start_tab");
    }

    @Nullable
    public String getScheduleId() {
      return (String) arguments.get("schedule_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScheduleFragmentDirections.ToTeamView that = (ScheduleFragmentDirections.ToTeamView) object;
      // Key presence is compared before the values. So new ToTeamView(1) does not equal new
      // ToTeamView(1).setRosterId(null), even though their getters and Bundles are the same.
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
        return false;
      }
      if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
        return false;
      }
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
      // The getClass check above already made both objects the same class, so this compares the
      // same R.id constant on both sides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier hash over the fields in declaration order, with null strings adding
      // 0. With sportId 2 and no strings, the steps are 1*31+2=33, then 1023, 31713, 983103,
      // 30476193, plus the action id. Larger values wrap silently in int arithmetic.
      result = 31 * result + getSportId();
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + (getStartTab() != null ? getStartTab().hashCode() : 0);
      result = 31 * result + (getScheduleId() != null ? getScheduleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTeamView(actionId=" + getActionId() + "){"
          + "sportId=" + getSportId()
          + ", rosterId=" + getRosterId()
          + ", startTab=" + getStartTab()
          + ", scheduleId=" + getScheduleId()
          + "}";
    }
  }

  /**
   * Action to the schedule filter screen. Both of its arguments are required and cannot be null.
   */
  public static class ToScheduleFilter implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToScheduleFilter(@NonNull String sourceId, @NonNull GameLocation filter) {
      // The @NonNull annotation does not stop a Java caller from passing null, so the check is
      // enforced at runtime. sourceId is stored before filter is checked, but a throw here aborts
      // construction, so the half-filled map is never seen.
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sourceId", sourceId);
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      arguments.put("filter", filter);
    }

    @NonNull
    public ScheduleFragmentDirections.ToScheduleFilter setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToScheduleFilter setFilter(@NonNull GameLocation filter) {
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      arguments.put("filter", filter);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        __result.putString("sourceId", sourceId);
      }
      if (arguments.containsKey("filter")) {
        GameLocation filter = (GameLocation) arguments.get("filter");
        // The Bundle encoding is chosen from GameLocation's declared type each time this runs.
        // Parcelable wins, and a null filter also takes this branch, since casting null succeeds.
        // Serializable, which covers enums, is the fallback. Any other type fails here, when
        // getArguments is called, not at construction.
        if (Parcelable.class.isAssignableFrom(GameLocation.class) ||
            filter == null) {
          __result.putParcelable("filter", (Parcelable) Parcelable.class.cast(filter));
        } else if (Serializable.class.isAssignableFrom(GameLocation.class)) {
          __result.putSerializable("filter", (Serializable) Serializable.class.cast(filter));
        } else {
          throw new UnsupportedOperationException(GameLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_schedule_filter;
    }

    @NonNull
    public String getSourceId() {
      // This cast can only return null if the key was never stored, which the constructor and
      // setSourceId both prevent.
      return (String) arguments.get("sourceId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GameLocation getFilter() {
      return (GameLocation) arguments.get("filter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScheduleFragmentDirections.ToScheduleFilter that = (ScheduleFragmentDirections.ToScheduleFilter) object;
      if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
        return false;
      }
      if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
        return false;
      }
      // The constructor always puts both keys, so between two instances these presence checks only
      // matter if the public map was edited directly.
      if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
        return false;
      }
      if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToScheduleFilter(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", filter=" + getFilter()
          + "}";
    }
  }

  /**
   * Action to the calendar, carrying the source id and the currently selected day id as required
   * strings.
   */
  public static class ToCalendar implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToCalendar(@NonNull String sourceId, @NonNull String selectedDayId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sourceId", sourceId);
      if (selectedDayId == null) {
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("selectedDayId", selectedDayId);
    }

    @NonNull
    public ScheduleFragmentDirections.ToCalendar setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToCalendar setSelectedDayId(@NonNull String selectedDayId) {
      if (selectedDayId == null) {
        // Same runtime null guard as the constructor, so a chained setter cannot replace a valid
        // id with null.
        throw new IllegalArgumentException("Argument \"selectedDayId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("selectedDayId", selectedDayId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        __result.putString("sourceId", sourceId);
      }
      // Both keys always exist after construction, so the Bundle always contains sourceId and
      // selectedDayId.
      if (arguments.containsKey("selectedDayId")) {
        String selectedDayId = (String) arguments.get("selectedDayId");
        __result.putString("selectedDayId", selectedDayId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_calendar;
    }

    @NonNull
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    @NonNull
    public String getSelectedDayId() {
      return (String) arguments.get("selectedDayId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScheduleFragmentDirections.ToCalendar that = (ScheduleFragmentDirections.ToCalendar) object;
      if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
        return false;
      }
      if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedDayId") != that.arguments.containsKey("selectedDayId")) {
        return false;
      }
      // Strings are compared by value with equals, so two separately built actions with equal ids
      // match.
      if (getSelectedDayId() != null ? !getSelectedDayId().equals(that.getSelectedDayId()) : that.getSelectedDayId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + (getSelectedDayId() != null ? getSelectedDayId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCalendar(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", selectedDayId=" + getSelectedDayId()
          + "}";
    }
  }

  /**
   * Action to the game detail screen. It carries a required game id and a flag that is stored as a
   * boxed Boolean.
   */
  public static class ToGameDetail implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToGameDetail(@NonNull String gameId, boolean isFromHomeScreen) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("gameId", gameId);
      // The primitive flag is boxed into a Boolean. The casts in getArguments and
      // getIsFromHomeScreen unbox it again, and they depend on this key always being present.
      arguments.put("isFromHomeScreen", isFromHomeScreen);
    }

    @NonNull
    public ScheduleFragmentDirections.ToGameDetail setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    public ScheduleFragmentDirections.ToGameDetail setIsFromHomeScreen(boolean isFromHomeScreen) {
      // There is no null check, because a primitive boolean argument can never be null.
      arguments.put("isFromHomeScreen", isFromHomeScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("gameId")) {
        String gameId = (String) arguments.get("gameId");
        __result.putString("gameId", gameId);
      }
      if (arguments.containsKey("isFromHomeScreen")) {
        // Casting the Object straight to boolean unboxes the stored Boolean.
        boolean isFromHomeScreen = (boolean) arguments.get("isFromHomeScreen");
        __result.putBoolean("isFromHomeScreen", isFromHomeScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_game_detail;
    }

    @NonNull
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromHomeScreen() {
      // Unboxes the stored value. A NullPointerException could only occur if the key were removed
      // from the public map.
      return (boolean) arguments.get("isFromHomeScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ScheduleFragmentDirections.ToGameDetail that = (ScheduleFragmentDirections.ToGameDetail) object;
      if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
        return false;
      }
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromHomeScreen") != that.arguments.containsKey("isFromHomeScreen")) {
        return false;
      }
      // Primitive comparison, so no null handling is needed, unlike the string fields.
      if (getIsFromHomeScreen() != that.getIsFromHomeScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      // The flag adds 1 when true and 0 when false. For example, gameId "a" (hash 97) with the
      // flag true gives 1*31+97=128, then 128*31+1=3969, then 3969*31 plus the action id.
      result = 31 * result + (getIsFromHomeScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id first, then each argument as read through its getter, with
      // nulls printed as "null".
      return "ToGameDetail(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", isFromHomeScreen=" + getIsFromHomeScreen()
          + "}";
    }
  }
}
