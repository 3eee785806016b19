/*
 * Builds the navigation actions available from the media category screen: a local action to the
 * sport filter, carried by ToSportFilter, and two global actions forwarded unchanged to
 * MainNavDirections. ToSportFilter keeps its two String arguments in a map and checks each for
 * null on entry. It turns them into a fresh Bundle when getArguments is called. Its action id is a
 * fixed resource id that also takes part in equals, hashCode and toString.
 */
package com.sydatia.ui.media.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class MediaCategoryFragmentDirections {
  /**
   * Both arguments are required, and a null for either throws IllegalArgumentException from the
   * ToSportFilter constructor.
   */
  @NonNull
  public static ToSportFilter toSportFilter(@NonNull String sourceId,
      @NonNull String selectedSport) {
    return new ToSportFilter(sourceId, selectedSport);
  }

  /**
   * Forwards to the shared global action, so this screen can reach it through its own directions
   * class.
   */
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String source, @NonNull MediaType type, @Nullable String from) {
    return MainNavDirections.globalToMediaPlayer(source, type, from);
  }

  public static class ToSportFilter implements NavDirections {
    /**
     * Holds sourceId and selectedSport as Strings. The constructor puts both keys, and the setters
     * replace a value in place.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Each null check runs before its put, so a null sourceId fails before anything is stored and
     * a null selectedSport fails after sourceId is stored.
     */
    public ToSportFilter(@NonNull String sourceId, @NonNull String selectedSport) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSport", selectedSport);
    }

    /**
     * Changes this action rather than a copy and returns it so calls can be chained.
     */
    @NonNull
    public ToSportFilter setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    public ToSportFilter setSelectedSport(@NonNull String selectedSport) {
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSport", selectedSport);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The constructor sets both keys, so both strings are
      // written unless one has been removed from the public map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        __result.putString("sourceId", sourceId);
      }
      if (arguments.containsKey("selectedSport")) {
        String selectedSport = (String) arguments.get("selectedSport");
        __result.putString("selectedSport", selectedSport);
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
    public String getSelectedSport() {
      return (String) arguments.get("selectedSport");
    }

    /**
     * Two actions are equal when both string arguments match and their action ids match. The id is
     * the same constant for every instance, so only the strings can differ.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSportFilter that = (ToSportFilter) object;
      if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
        return false;
      }
      if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedSport") != that.arguments.containsKey("selectedSport")) {
        return false;
      }
      if (getSelectedSport() != null ? !getSelectedSport().equals(that.getSelectedSport()) : that.getSelectedSport() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the two strings and the action id with multiplier 31: result = (31·(31 +
     * h(sourceId)) + h(selectedSport))·31 + actionId, where a null contributes 0 and overflow
     * wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + (getSelectedSport() != null ? getSelectedSport().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSportFilter(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", selectedSport=" + getSelectedSport()
          + "}";
    }

    /**
     * Constant resource id of the sport-filter action. NavController.navigate uses it to pick the
     * action, and equals, hashCode and toString include it.
     */
    @Override
    public int getActionId() {
      return R.id.to_sport_filter;
    }
  }
}
