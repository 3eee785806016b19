/*
 * Builds the navigation requests that the team tab host screen can fire. Each static factory
 * returns a NavDirections object that pairs a fixed action id from R.id with the arguments its
 * destination expects. Every nested class keeps its arguments in one raw HashMap keyed by the
 * Bundle key names. Constructors and chainable setters write to that map, getters read it back,
 * and getArguments() copies the entries into a fresh Bundle when navigation runs. Two factories,
 * toSplash and globalToMediaPlayer, delegate to MainNavDirections instead of building a local
 * class.
 */
package com.sydatia.ui.team;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.domain.config.model.MediaNavigationItem;
import com.sydatia.shared.domain.roster.model.RosterFilter;
import com.sydatia.shared.domain.roster.model.RosterSortOption;
import com.sydatia.shared.presentation.roster.model.PersonnelType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and static nested direction classes, with no state of its own, so
 * callers use it without creating an instance.
 */
public class TeamTabHostFragmentDirections {
  /**
   * Delegates to MainNavDirections, so the action id and the Bundle for this route come from that
   * class, not from anything defined below.
   */
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  /**
   * Builds a new ToGallery on each call. A null galleryId throws IllegalArgumentException from the
   * constructor before any navigation can start. photoCount is taken as given with no range check,
   * so zero or negative counts pass straight through to the Bundle.
   */
  @NonNull
  public static ToGallery toGallery(@NonNull String galleryId, int photoCount) {
    return new ToGallery(galleryId, photoCount);
  }

  /**
   * Both arguments are required. The boolean has no default, so every caller states whether the
   * game screen is being opened from home.
   */
  @NonNull
  public static ToGameDetail toGameDetail(@NonNull String gameId, boolean isFromHomeScreen) {
    return new ToGameDetail(gameId, isFromHomeScreen);
  }

  /**
   * Argument order must match the ToRosterSort constructor: id, sort option, filter, then the two
   * flags. Swapping the two booleans compiles silently, because both are plain boolean.
   */
  @NonNull
  public static ToRosterSort toRosterSort(@NonNull String sourceId,
      @NonNull RosterSortOption selectedSortOption, @NonNull RosterFilter selectedFilter,
      boolean hasNumber, boolean hasPosition) {
    return new ToRosterSort(sourceId, selectedSortOption, selectedFilter, hasNumber, hasPosition);
  }

  /**
   * sport_id is a String for this destination, while ToSeasonPicker and ToMediaCategory carry an
   * int under the same key name. An int id therefore has to be turned into a String before calling
   * this.
   */
  @NonNull
  public static ToRosterFilter toRosterFilter(@NonNull String sourceId, @NonNull String sport_id,
      @NonNull RosterFilter selectedFilter) {
    return new ToRosterFilter(sourceId, sport_id, selectedFilter);
  }

  /**
   * The filter passed here ends up under the Bundle key "filter", not "selectedFilter" as in the
   * sort and filter directions.
   */
  @NonNull
  public static ToRosterSearch toRosterSearch(@NonNull RosterFilter filter,
      @NonNull String sport_short_name) {
    return new ToRosterSearch(filter, sport_short_name);
  }

  /**
   * Only personnel_roster_id may be null. It is still stored and later written to the Bundle as a
   * null String, so the destination finds the key present with no value.
   */
  @NonNull
  public static ToPersonnelDetail toPersonnelDetail(@NonNull PersonnelType personnelType,
      @NonNull String personnel_id, @NonNull String roster_id,
      @Nullable String personnel_roster_id, @NonNull String sport_short_name) {
    return new ToPersonnelDetail(personnelType, personnel_id, roster_id, personnel_roster_id, sport_short_name);
  }

  /**
   * Single required id. A null story_id fails in the constructor with IllegalArgumentException.
   */
  @NonNull
  public static ToNewsDetail toNewsDetail(@NonNull String story_id) {
    return new ToNewsDetail(story_id);
  }

  /**
   * Takes the sport id as an int, stored and sent with putInt. sourceScreen is a free-form String
   * checked only for null.
   */
  @NonNull
  public static ToSeasonPicker toSeasonPicker(@NonNull String source_id, int sport_id,
      @NonNull String selected_roster_id, @NonNull String sourceScreen) {
    return new ToSeasonPicker(source_id, sport_id, selected_roster_id, sourceScreen);
  }

  /**
   * The only argument is a primitive int, so this factory and its class never throw on
   * construction.
   */
  @NonNull
  public static ToSportLinks toSportLinks(int sportId) {
    return new ToSportLinks(sportId);
  }

  /**
   * Both Strings are required. selectedSport is passed through as text, with no validation against
   * a list of sports.
   */
  @NonNull
  public static ToSportFilter toSportFilter(@NonNull String sourceId,
      @NonNull String selectedSport) {
    return new ToSportFilter(sourceId, selectedSport);
  }

  /**
   * The array is stored by reference, not copied. Editing its elements after this call changes
   * what getArguments() later writes and what getAvailableTypes() returns.
   */
  @NonNull
  public static ToMediaTypeFilterPicker toMediaTypeFilterPicker(
      @NonNull MediaNavigationItem selectedType,
      @NonNull MediaNavigationItem[] availableTypes) {
    return new ToMediaTypeFilterPicker(selectedType, availableTypes);
  }

  /**
   * is_team_view is not a parameter here. It is written to the Bundle as true unless setIsTeamView
   * is called on the returned object before it is handed to navigation.
   */
  @NonNull
  public static ToMediaCategory toMediaCategory(int category_id, @NonNull MediaType media_type,
      int sport_id, @NonNull String category_name) {
    return new ToMediaCategory(category_id, media_type, sport_id, category_name);
  }

  /**
   * Passes the three values unchanged to MainNavDirections; the nullable mediaTitle is forwarded
   * as is, and the returned type belongs to that class.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String mediaId, @NonNull MediaType mediaType, @Nullable String mediaTitle) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, mediaTitle);
  }

  /**
   * Direction to the gallery destination, carrying a String id and an int count. Both keys are
   * present from construction on, because the constructor stores them both.
   */
  public static class ToGallery implements NavDirections {
    /**
     * Raw map shared by the setters, getters, getArguments(), equals and hashCode. Primitives are
     * boxed on put, so the int and boolean getters unbox with a cast. The field is public and
     * final: the reference can't change, but its entries can.
     */
    public final HashMap arguments = new HashMap();

    public ToGallery(@NonNull String galleryId, int photoCount) {
      // @NonNull is only an annotation and does not stop a null at run time, so the explicit check
      // is what keeps null out of the map. As a result, getGalleryId() does not return null after
      // the constructor or setter runs.
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      // The int is autoboxed to Integer for the raw map; getPhotoCount() and getArguments() unbox
      // it again.
      this.arguments.put("photoCount", photoCount);
    }

    /**
     * Overwrites the stored entry and returns this for chaining. For example, toGallery("a",
     * 3).setPhotoCount(4) ends with galleryId "a" and photoCount 4.
     */
    @NonNull
    public ToGallery setGalleryId(@NonNull String galleryId) {
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      return this;
    }

    /**
     * No check is needed for a primitive. The new value replaces the old one under the same key.
     */
    @NonNull
    public ToGallery setPhotoCount(int photoCount) {
      this.arguments.put("photoCount", photoCount);
      return this;
    }

    /**
     * NavController.navigate(NavDirections) reads this Bundle together with getActionId(). A new
     * Bundle is built on each call from the current map, so a setter called after an earlier
     * getArguments() shows up in the next one. Absent keys are skipped rather than given a
     * default.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("galleryId")) {
        String galleryId = (String) arguments.get("galleryId");
        _args.putString("galleryId", galleryId);
      }
      if (arguments.containsKey("photoCount")) {
        // The cast goes from Object through Integer to int. The constructor always stores
        // photoCount, so the unboxing has a value to work with.
        int photoCount = (int) arguments.get("photoCount");
        _args.putInt("photoCount", photoCount);
      }
      return _args;
    }

    /**
     * Constant navigation action resource for this direction. It is the same for every ToGallery
     * and is folded into equals and hashCode as the last step.
     */
    @Override
    public int getActionId() {
      return R.id.to_gallery;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getGalleryId() {
      return (String) arguments.get("galleryId");
    }

    /**
     * Unboxes the stored Integer. It would throw NullPointerException only if the key had been
     * removed from the public map.
     */
    @SuppressWarnings("unchecked")
    public int getPhotoCount() {
      return (int) arguments.get("photoCount");
    }

    /**
     * Two directions are equal when they are the same class, hold the same keys, have equal values
     * key by key, and fire the same action. Key presence is compared before the value at each
     * step, so a missing key never matches a stored one.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass() rather than instanceof, so an instance of a subclass never equals a plain
      // ToGallery, and equality stays symmetric.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToGallery that = (ToGallery) object;
      if (arguments.containsKey("galleryId") != that.arguments.containsKey("galleryId")) {
        return false;
      }
      // Null-safe String comparison: true when both are null or when String.equals holds.
      if (getGalleryId() != null ? !getGalleryId().equals(that.getGalleryId()) : that.getGalleryId() != null) {
        return false;
      }
      if (arguments.containsKey("photoCount") != that.arguments.containsKey("photoCount")) {
        return false;
      }
      if (getPhotoCount() != that.getPhotoCount()) {
        return false;
      }
      // Both sides return the same constant here, so this check never changes the result for two
      // ToGallery objects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier, starting at 1. With a
     * galleryId hash h and photoCount 3, the steps are 31+h, then 31*(31+h)+3, then that value
     * times 31 plus the action id. int overflow wraps, as Java defines, and this keeps the result
     * consistent with equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGalleryId() != null ? getGalleryId().hashCode() : 0);
      result = 31 * result + getPhotoCount();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text for logs and debugging. It reads every value through the getters, so it shows the
     * current map contents.
     */
    @Override
    public String toString() {
      return "ToGallery(actionId=" + getActionId() + "){"
          + "galleryId=" + getGalleryId()
          + ", photoCount=" + getPhotoCount()
          + "}";
    }
  }

  /**
   * Direction to a game detail screen with a required String id and a boolean flag. The
   * constructor always stores both keys.
   */
  public static class ToGameDetail implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToGameDetail(@NonNull String gameId, boolean isFromHomeScreen) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      // The boolean is boxed to Boolean in the raw map and unboxed by getIsFromHomeScreen().
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
    }

    /**
     * Chainable like every setter here. A null id is rejected so the map keeps a usable String
     * under "gameId".
     */
    @NonNull
    public ToGameDetail setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    public ToGameDetail setIsFromHomeScreen(boolean isFromHomeScreen) {
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
      return this;
    }

    /**
     * Writes the id with putString and the flag with putBoolean under the same key names the map
     * uses, so the destination reads "gameId" and "isFromHomeScreen".
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("gameId")) {
        String gameId = (String) arguments.get("gameId");
        _args.putString("gameId", gameId);
      }
      if (arguments.containsKey("isFromHomeScreen")) {
        boolean isFromHomeScreen = (boolean) arguments.get("isFromHomeScreen");
        _args.putBoolean("isFromHomeScreen", isFromHomeScreen);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      return R.id.to_game_detail;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromHomeScreen() {
      // The cast unboxes the stored Boolean. The key always exists after construction, so this
      // returns the last value written.
      return (boolean) arguments.get("isFromHomeScreen");
    }

    /**
     * Compares the id, then the flag, then the action id, and stops at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToGameDetail that = (ToGameDetail) object;
      if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
        return false;
      }
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromHomeScreen") != that.arguments.containsKey("isFromHomeScreen")) {
        return false;
      }
      if (getIsFromHomeScreen() != that.getIsFromHomeScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A boolean folds in as 1 or 0. With a gameId hash h and isFromHomeScreen true, the result is
     * (31*(31+h)+1)*31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      result = 31 * result + (getIsFromHomeScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints both arguments under their map key names, next to the action id.
     */
    @Override
    public String toString() {
      return "ToGameDetail(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", isFromHomeScreen=" + getIsFromHomeScreen()
          + "}";
    }
  }

  /**
   * Direction to a roster sort screen. It carries the current sort option and filter as model
   * objects, plus two booleans, all of them set by the constructor.
   */
  public static class ToRosterSort implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToRosterSort(@NonNull String sourceId,
        @NonNull RosterSortOption selectedSortOption, @NonNull RosterFilter selectedFilter,
        boolean hasNumber, boolean hasPosition) {
      // Each check sits right before its put. If a later check throws, construction fails and the
      // partly filled map is discarded together with the object.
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
      // The two booleans take no null check and have no default. They are boxed into the map as
      // given.
      this.arguments.put("hasNumber", hasNumber);
      this.arguments.put("hasPosition", hasPosition);
    }

    @NonNull
    public ToRosterSort setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    /**
     * Replaces the sort option in place. The object itself is stored, not a copy, so later changes
     * to it are visible through this direction.
     */
    @NonNull
    public ToRosterSort setSelectedSortOption(@NonNull RosterSortOption selectedSortOption) {
      if (selectedSortOption == null) {
        throw new IllegalArgumentException("Argument \"selectedSortOption\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSortOption", selectedSortOption);
      return this;
    }

    @NonNull
    public ToRosterSort setSelectedFilter(@NonNull RosterFilter selectedFilter) {
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    @NonNull
    public ToRosterSort setHasNumber(boolean hasNumber) {
      this.arguments.put("hasNumber", hasNumber);
      return this;
    }

    @NonNull
    public ToRosterSort setHasPosition(boolean hasPosition) {
      this.arguments.put("hasPosition", hasPosition);
      return this;
    }

    /**
     * Model objects can't go into a Bundle as plain values, so each is routed by type. Parcelable
     * types use putParcelable, other Serializable types use putSerializable, and any other type
     * throws UnsupportedOperationException. That failure happens here, at navigation time, not at
     * construction.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        _args.putString("sourceId", sourceId);
      }
      if (arguments.containsKey("selectedSortOption")) {
        RosterSortOption selectedSortOption = (RosterSortOption) arguments.get("selectedSortOption");
        // The type test is on the declared class, not on the instance, so the branch is fixed for
        // RosterSortOption. A null value would take the first branch and store a null entry. A
        // Java enum that does not implement Parcelable lands in the Serializable branch, since
        // every enum is Serializable.
        if (Parcelable.class.isAssignableFrom(RosterSortOption.class) || selectedSortOption == null) {
          _args.putParcelable("selectedSortOption", (Parcelable) Parcelable.class.cast(selectedSortOption));
        } else if (Serializable.class.isAssignableFrom(RosterSortOption.class)) {
          _args.putSerializable("selectedSortOption", (Serializable) Serializable.class.cast(selectedSortOption));
        } else {
          throw new UnsupportedOperationException(RosterSortOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedFilter")) {
        RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
        // RosterFilter goes through the same routing. The branch chosen here decides whether the
        // destination must read the key back as a Parcelable or as a Serializable.
        if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
          _args.putParcelable("selectedFilter", (Parcelable) Parcelable.class.cast(selectedFilter));
        } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
          _args.putSerializable("selectedFilter", (Serializable) Serializable.class.cast(selectedFilter));
        } else {
          throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Plain booleans go in with putBoolean, each under its own map key.
      if (arguments.containsKey("hasNumber")) {
        boolean hasNumber = (boolean) arguments.get("hasNumber");
        _args.putBoolean("hasNumber", hasNumber);
      }
      if (arguments.containsKey("hasPosition")) {
        boolean hasPosition = (boolean) arguments.get("hasPosition");
        _args.putBoolean("hasPosition", hasPosition);
      }
      return _args;
    }

    /**
     * Constant action resource for the roster sort route; used by navigation and by equals and
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.to_roster_sort;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    /**
     * Returns the stored object itself. Whoever changes it also changes what equals, hashCode and
     * getArguments() see.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public RosterSortOption getSelectedSortOption() {
      return (RosterSortOption) arguments.get("selectedSortOption");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RosterFilter getSelectedFilter() {
      return (RosterFilter) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasNumber() {
      return (boolean) arguments.get("hasNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasPosition() {
      return (boolean) arguments.get("hasPosition");
    }

    /**
     * Compares all five arguments in declaration order, then the action id. The sort option and
     * filter are compared with their own equals, so their rules decide equality here.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRosterSort that = (ToRosterSort) object;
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
      if (getHasNumber() != that.getHasNumber()) {
        return false;
      }
      if (arguments.containsKey("hasPosition") != that.arguments.containsKey("hasPosition")) {
        return false;
      }
      if (getHasPosition() != that.getHasPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Five fields are folded in, then the action id, each step multiplying the running value by
     * 31. If every field contributed 0, the value before the action id would be 31 to the sixth
     * power, 887503681. Adding the action id can overflow, and the result simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + (getSelectedSortOption() != null ? getSelectedSortOption().hashCode() : 0);
      result = 31 * result + (getSelectedFilter() != null ? getSelectedFilter().hashCode() : 0);
      result = 31 * result + (getHasNumber() ? 1 : 0);
      result = 31 * result + (getHasPosition() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists all five arguments through the getters. The two model objects appear through their own
     * toString.
     */
    @Override
    public String toString() {
      return "ToRosterSort(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", selectedSortOption=" + getSelectedSortOption()
          + ", selectedFilter=" + getSelectedFilter()
          + ", hasNumber=" + getHasNumber()
          + ", hasPosition=" + getHasPosition()
          + "}";
    }
  }

  /**
   * Direction to a roster filter screen. The sport id travels as a String here, under the key
   * "sport_id".
   */
  public static class ToRosterFilter implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToRosterFilter(@NonNull String sourceId, @NonNull String sport_id,
        @NonNull RosterFilter selectedFilter) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      // Checked before the put, like the other required arguments, so a null never reaches the
      // map.
      if (sport_id == null) {
        throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_id", sport_id);
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedFilter", selectedFilter);
    }

    @NonNull
    public ToRosterFilter setSourceId(@NonNull String sourceId) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    /**
     * Setter name in camel case, but it writes the snake_case key "sport_id", the same entry the
     * constructor and getSportId() use.
     */
    @NonNull
    public ToRosterFilter setSportId(@NonNull String sport_id) {
      if (sport_id == null) {
        throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_id", sport_id);
      return this;
    }

    @NonNull
    public ToRosterFilter setSelectedFilter(@NonNull RosterFilter selectedFilter) {
      if (selectedFilter == null) {
        throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedFilter", selectedFilter);
      return this;
    }

    /**
     * The two Strings go straight in with putString. Only selectedFilter needs the Parcelable or
     * Serializable routing.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        _args.putString("sourceId", sourceId);
      }
      if (arguments.containsKey("sport_id")) {
        String sport_id = (String) arguments.get("sport_id");
        _args.putString("sport_id", sport_id);
      }
      if (arguments.containsKey("selectedFilter")) {
        RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
        // The branch depends only on the declared type RosterFilter, so every ToRosterFilter
        // stores its filter the same way.
        if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
          _args.putParcelable("selectedFilter", (Parcelable) Parcelable.class.cast(selectedFilter));
        } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
          _args.putSerializable("selectedFilter", (Serializable) Serializable.class.cast(selectedFilter));
        } else {
          throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the roster filter route.
      return R.id.to_roster_filter;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    /**
     * Reads the key "sport_id" as a String. The cast matches what the constructor and setter
     * store.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getSportId() {
      return (String) arguments.get("sport_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RosterFilter getSelectedFilter() {
      return (RosterFilter) arguments.get("selectedFilter");
    }

    /**
     * Compares sourceId, then sport id, then filter, and finally the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRosterFilter that = (ToRosterFilter) object;
      if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
        return false;
      }
      if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
        return false;
      }
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != null ? !getSportId().equals(that.getSportId()) : that.getSportId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
        return false;
      }
      if (getSelectedFilter() != null ? !getSelectedFilter().equals(that.getSelectedFilter()) : that.getSelectedFilter() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With sourceId hash a, sport id hash b and filter hash c, this gives ((31+a)*31+b)*31+c, and
     * that result times 31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
      result = 31 * result + (getSelectedFilter() != null ? getSelectedFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Labels the sport id as sportId although the Bundle key is sport_id. The text is meant for
     * reading, not for parsing keys back.
     */
    @Override
    public String toString() {
      return "ToRosterFilter(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", sportId=" + getSportId()
          + ", selectedFilter=" + getSelectedFilter()
          + "}";
    }
  }

  /**
   * Direction to roster search, carrying a filter object and a sport short name, both required.
   */
  public static class ToRosterSearch implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToRosterSearch(@NonNull RosterFilter filter, @NonNull String sport_short_name) {
      // This filter uses the key "filter", not the "selectedFilter" used by ToRosterSort and
      // ToRosterFilter, so the destination must read that exact key.
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      if (sport_short_name == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sport_short_name);
    }

    @NonNull
    public ToRosterSearch setFilter(@NonNull RosterFilter filter) {
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filter", filter);
      return this;
    }

    @NonNull
    public ToRosterSearch setSportShortName(@NonNull String sport_short_name) {
      if (sport_short_name == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sport_short_name);
      return this;
    }

    /**
     * The filter is routed by its declared type before the String name is added. Both keys are
     * always written, because the constructor sets both.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("filter")) {
        RosterFilter filter = (RosterFilter) arguments.get("filter");
        // The same type routing as the other RosterFilter arguments, so the stored form matches
        // theirs.
        if (Parcelable.class.isAssignableFrom(RosterFilter.class) || filter == null) {
          _args.putParcelable("filter", (Parcelable) Parcelable.class.cast(filter));
        } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
          _args.putSerializable("filter", (Serializable) Serializable.class.cast(filter));
        } else {
          throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("sport_short_name")) {
        String sport_short_name = (String) arguments.get("sport_short_name");
        _args.putString("sport_short_name", sport_short_name);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the roster search route.
      return R.id.to_roster_search;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RosterFilter getFilter() {
      return (RosterFilter) arguments.get("filter");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSportShortName() {
      return (String) arguments.get("sport_short_name");
    }

    /**
     * Compares the filter by its own equals and the name by String.equals, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRosterSearch that = (ToRosterSearch) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a filter hash f and name hash n, the result is ((31+f)*31+n)*31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
      result = 31 * result + (getSportShortName() != null ? getSportShortName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRosterSearch(actionId=" + getActionId() + "){"
          + "filter=" + getFilter()
          + ", sportShortName=" + getSportShortName()
          + "}";
    }
  }

  /**
   * Direction to a personnel detail screen, with four required arguments and one optional
   * personnel roster id.
   */
  public static class ToPersonnelDetail implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToPersonnelDetail(@NonNull PersonnelType personnelType, @NonNull String personnel_id,
        @NonNull String roster_id, @Nullable String personnel_roster_id,
        @NonNull String sport_short_name) {
      // The type object is checked first. If it is null, nothing else is stored and construction
      // fails.
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnelType", personnelType);
      if (personnel_id == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnel_id", personnel_id);
      if (roster_id == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", roster_id);
      // No null check here: personnel_roster_id is the optional argument. A null is stored as a
      // real map entry, so containsKey reports it as present.
      this.arguments.put("personnel_roster_id", personnel_roster_id);
      if (sport_short_name == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sport_short_name);
    }

    @NonNull
    public ToPersonnelDetail setPersonnelType(@NonNull PersonnelType personnelType) {
      if (personnelType == null) {
        throw new IllegalArgumentException("Argument \"personnelType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnelType", personnelType);
      return this;
    }

    @NonNull
    public ToPersonnelDetail setPersonnelId(@NonNull String personnel_id) {
      if (personnel_id == null) {
        throw new IllegalArgumentException("Argument \"personnel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("personnel_id", personnel_id);
      return this;
    }

    @NonNull
    public ToPersonnelDetail setRosterId(@NonNull String roster_id) {
      if (roster_id == null) {
        throw new IllegalArgumentException("Argument \"roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roster_id", roster_id);
      return this;
    }

    /**
     * Accepts null and keeps the key. No method here removes it, so the Bundle always gets a
     * personnel_roster_id entry, possibly null.
     */
    @NonNull
    public ToPersonnelDetail setPersonnelRosterId(@Nullable String personnel_roster_id) {
      this.arguments.put("personnel_roster_id", personnel_roster_id);
      return this;
    }

    @NonNull
    public ToPersonnelDetail setSportShortName(@NonNull String sport_short_name) {
      if (sport_short_name == null) {
        throw new IllegalArgumentException("Argument \"sport_short_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sport_short_name", sport_short_name);
      return this;
    }

    /**
     * Routes personnelType by its declared type. The four Strings go in with putString, including
     * a possibly null personnel_roster_id.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("personnelType")) {
        PersonnelType personnelType = (PersonnelType) arguments.get("personnelType");
        // PersonnelType takes the same Parcelable, then Serializable, then exception order. An
        // enum without Parcelable ends up in the Serializable branch.
        if (Parcelable.class.isAssignableFrom(PersonnelType.class) || personnelType == null) {
          _args.putParcelable("personnelType", (Parcelable) Parcelable.class.cast(personnelType));
        } else if (Serializable.class.isAssignableFrom(PersonnelType.class)) {
          _args.putSerializable("personnelType", (Serializable) Serializable.class.cast(personnelType));
        } else {
          throw new UnsupportedOperationException(PersonnelType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("personnel_id")) {
        String personnel_id = (String) arguments.get("personnel_id");
        _args.putString("personnel_id", personnel_id);
      }
      if (arguments.containsKey("roster_id")) {
        String roster_id = (String) arguments.get("roster_id");
        _args.putString("roster_id", roster_id);
      }
      // Runs even when the value is null and writes a null String under the key. The destination
      // then finds the key with a null value, not a missing key.
      if (arguments.containsKey("personnel_roster_id")) {
        String personnel_roster_id = (String) arguments.get("personnel_roster_id");
        _args.putString("personnel_roster_id", personnel_roster_id);
      }
      if (arguments.containsKey("sport_short_name")) {
        String sport_short_name = (String) arguments.get("sport_short_name");
        _args.putString("sport_short_name", sport_short_name);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the personnel detail route.
      return R.id.to_personnel_detail;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PersonnelType getPersonnelType() {
      return (PersonnelType) arguments.get("personnelType");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPersonnelId() {
      return (String) arguments.get("personnel_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    /**
     * The only getter in this class that can return null in normal use, because the constructor
     * and setter both accept null.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getPersonnelRosterId() {
      return (String) arguments.get("personnel_roster_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSportShortName() {
      return (String) arguments.get("sport_short_name");
    }

    /**
     * Compares all five arguments in order, then the action id, and stops at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPersonnelDetail that = (ToPersonnelDetail) object;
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
      // The presence check matters for this key. A null value and a missing key both make the
      // getter return null, but only the first counts as present, so the two are unequal.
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

    /**
     * A null personnel_roster_id adds 0 at its step. Null and any String whose hash is 0 therefore
     * give the same code there, which is allowed for unequal objects.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPersonnelType() != null ? getPersonnelType().hashCode() : 0);
      result = 31 * result + (getPersonnelId() != null ? getPersonnelId().hashCode() : 0);
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + (getPersonnelRosterId() != null ? getPersonnelRosterId().hashCode() : 0);
      result = 31 * result + (getSportShortName() != null ? getSportShortName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every argument through the getters, so a null personnel roster id shows as "null".
     */
    @Override
    public String toString() {
      return "ToPersonnelDetail(actionId=" + getActionId() + "){"
          + "personnelType=" + getPersonnelType()
          + ", personnelId=" + getPersonnelId()
          + ", rosterId=" + getRosterId()
          + ", personnelRosterId=" + getPersonnelRosterId()
          + ", sportShortName=" + getSportShortName()
          + "}";
    }
  }

  /**
   * Direction to a news story detail screen with a single required id.
   */
  public static class ToNewsDetail implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToNewsDetail(@NonNull String story_id) {
      if (story_id == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", story_id);
    }

    /**
     * Chainable. It replaces the one stored id, and a null id is rejected.
     */
    @NonNull
    public ToNewsDetail setStoryId(@NonNull String story_id) {
      if (story_id == null) {
        throw new IllegalArgumentException("Argument \"story_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("story_id", story_id);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Writes the single id under "story_id". The constructor always sets the key, so the Bundle
      // always contains it.
      Bundle _args = new Bundle();
      if (arguments.containsKey("story_id")) {
        String story_id = (String) arguments.get("story_id");
        _args.putString("story_id", story_id);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the news detail route.
      return R.id.to_news_detail;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getStoryId() {
      return (String) arguments.get("story_id");
    }

    /**
     * Equal when the story ids match; the action id is the same constant on both sides.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToNewsDetail that = (ToNewsDetail) object;
      if (arguments.containsKey("story_id") != that.arguments.containsKey("story_id")) {
        return false;
      }
      if (getStoryId() != null ? !getStoryId().equals(that.getStoryId()) : that.getStoryId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Computes (31 + story id hash) * 31 + action id. A story id hashing to 5 gives 36*31 = 1116,
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStoryId() != null ? getStoryId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNewsDetail(actionId=" + getActionId() + "){"
          + "storyId=" + getStoryId()
          + "}";
    }
  }

  /**
   * Direction to a season picker that combines three required Strings with an int sport id.
   */
  public static class ToSeasonPicker implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSeasonPicker(@NonNull String source_id, int sport_id,
        @NonNull String selected_roster_id, @NonNull String sourceScreen) {
      if (source_id == null) {
        throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source_id", source_id);
      // The int is boxed without a range check, so any value, zero or negative included, reaches
      // the Bundle.
      this.arguments.put("sport_id", sport_id);
      if (selected_roster_id == null) {
        throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_roster_id", selected_roster_id);
      // sourceScreen is stored under a camel-case key, while its neighbours use snake_case. The
      // destination has to read each key exactly as spelled here.
      if (sourceScreen == null) {
        throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceScreen", sourceScreen);
    }

    @NonNull
    public ToSeasonPicker setSourceId(@NonNull String source_id) {
      if (source_id == null) {
        throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source_id", source_id);
      return this;
    }

    /**
     * Replaces the boxed int in place and returns this for chaining.
     */
    @NonNull
    public ToSeasonPicker setSportId(int sport_id) {
      this.arguments.put("sport_id", sport_id);
      return this;
    }

    @NonNull
    public ToSeasonPicker setSelectedRosterId(@NonNull String selected_roster_id) {
      if (selected_roster_id == null) {
        throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_roster_id", selected_roster_id);
      return this;
    }

    @NonNull
    public ToSeasonPicker setSourceScreen(@NonNull String sourceScreen) {
      if (sourceScreen == null) {
        throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceScreen", sourceScreen);
      return this;
    }

    /**
     * Writes sport_id with putInt, so the destination must read it as an int. ToRosterFilter
     * writes the same key name as a String.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("source_id")) {
        String source_id = (String) arguments.get("source_id");
        _args.putString("source_id", source_id);
      }
      if (arguments.containsKey("sport_id")) {
        int sport_id = (int) arguments.get("sport_id");
        _args.putInt("sport_id", sport_id);
      }
      if (arguments.containsKey("selected_roster_id")) {
        String selected_roster_id = (String) arguments.get("selected_roster_id");
        _args.putString("selected_roster_id", selected_roster_id);
      }
      if (arguments.containsKey("sourceScreen")) {
        String sourceScreen = (String) arguments.get("sourceScreen");
        _args.putString("sourceScreen", sourceScreen);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      return R.id.to_season_picker;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceId() {
      return (String) arguments.get("source_id");
    }

    /**
     * Unboxes the Integer that the constructor or setSportId stored.
     */
    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sport_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSelectedRosterId() {
      return (String) arguments.get("selected_roster_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceScreen() {
      return (String) arguments.get("sourceScreen");
    }

    /**
     * Compares the three Strings and the int in declaration order, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSeasonPicker that = (ToSeasonPicker) object;
      if (arguments.containsKey("source_id") != that.arguments.containsKey("source_id")) {
        return false;
      }
      if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
        return false;
      }
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
        return false;
      }
      if (arguments.containsKey("selected_roster_id") != that.arguments.containsKey("selected_roster_id")) {
        return false;
      }
      if (getSelectedRosterId() != null ? !getSelectedRosterId().equals(that.getSelectedRosterId()) : that.getSelectedRosterId() != null) {
        return false;
      }
      if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
        return false;
      }
      if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The int sport id is added as is, with no hashing step: sport_id 7 contributes exactly 7 at
     * its position in the fold.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
      result = 31 * result + getSportId();
      result = 31 * result + (getSelectedRosterId() != null ? getSelectedRosterId().hashCode() : 0);
      result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints all four arguments with camel-case labels, whatever their Bundle key spelling.
     */
    @Override
    public String toString() {
      return "ToSeasonPicker(actionId=" + getActionId() + "){"
          + "sourceId=" + getSourceId()
          + ", sportId=" + getSportId()
          + ", selectedRosterId=" + getSelectedRosterId()
          + ", sourceScreen=" + getSourceScreen()
          + "}";
    }
  }

  /**
   * Direction to a sport links screen. Its only argument is an int, so neither construction nor
   * the setter can throw.
   */
  public static class ToSportLinks implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Autoboxes the id into the map. There is no validation, so any int is accepted.
     */
    public ToSportLinks(int sportId) {
      this.arguments.put("sportId", sportId);
    }

    @NonNull
    public ToSportLinks setSportId(int sportId) {
      this.arguments.put("sportId", sportId);
      return this;
    }

    /**
     * Copies the one int into the Bundle with putInt under "sportId".
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("sportId")) {
        int sportId = (int) arguments.get("sportId");
        _args.putInt("sportId", sportId);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the sport links route.
      return R.id.to_sport_links;
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sportId");
    }

    /**
     * With the key set by the constructor and a fixed action id, two ToSportLinks are equal
     * exactly when their sport ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSportLinks that = (ToSportLinks) object;
      if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starting at 1, a sportId of 2 gives 31+2 = 33, then 33*31 = 1023, plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSportId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSportLinks(actionId=" + getActionId() + "){"
          + "sportId=" + getSportId()
          + "}";
    }
  }

  /**
   * Direction to a sport filter screen, carrying the source id and the currently selected sport as
   * Strings.
   */
  public static class ToSportFilter implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToSportFilter(@NonNull String sourceId, @NonNull String selectedSport) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      // The second required String is checked only after sourceId has been stored. A failure here
      // still discards the whole object.
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSport", selectedSport);
    }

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

    /**
     * Both values go in with putString under their map keys.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("sourceId")) {
        String sourceId = (String) arguments.get("sourceId");
        _args.putString("sourceId", sourceId);
      }
      if (arguments.containsKey("selectedSport")) {
        String selectedSport = (String) arguments.get("selectedSport");
        _args.putString("selectedSport", selectedSport);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the sport filter route.
      return R.id.to_sport_filter;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceId() {
      return (String) arguments.get("sourceId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSelectedSport() {
      return (String) arguments.get("selectedSport");
    }

    /**
     * Compares sourceId, then selectedSport, with String.equals, then the action id.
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
     * With a sourceId hash s and selectedSport hash t, the result is ((31+s)*31+t)*31 plus the
     * action id.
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
  }

  /**
   * Direction to a media type picker, carrying the current choice and the array of choices.
   */
  public static class ToMediaTypeFilterPicker implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToMediaTypeFilterPicker(@NonNull MediaNavigationItem selectedType,
        @NonNull MediaNavigationItem[] availableTypes) {
      if (selectedType == null) {
        throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedType", selectedType);
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      // Stores the caller's array reference. Later edits to its elements show up in getArguments()
      // and getAvailableTypes().
      this.arguments.put("availableTypes", availableTypes);
    }

    @NonNull
    public ToMediaTypeFilterPicker setSelectedType(@NonNull MediaNavigationItem selectedType) {
      if (selectedType == null) {
        throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedType", selectedType);
      return this;
    }

    /**
     * Replaces the whole array reference. A null array is rejected, but null elements inside it
     * are not checked.
     */
    @NonNull
    public ToMediaTypeFilterPicker setAvailableTypes(
        @NonNull MediaNavigationItem[] availableTypes) {
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableTypes", availableTypes);
      return this;
    }

    /**
     * Writes the selected item as a single Parcelable and the choices as a Parcelable array.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("selectedType")) {
        MediaNavigationItem selectedType = (MediaNavigationItem) arguments.get("selectedType");
        // The code below compiles only because MediaNavigationItem is Parcelable, so this test is
        // true and the selected item is always stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(MediaNavigationItem.class) || selectedType == null) {
          _args.putParcelable("selectedType", (Parcelable) Parcelable.class.cast(selectedType));
        } else if (Serializable.class.isAssignableFrom(MediaNavigationItem.class)) {
          _args.putSerializable("selectedType", (Serializable) Serializable.class.cast(selectedType));
        } else {
          throw new UnsupportedOperationException(MediaNavigationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("availableTypes")) {
        MediaNavigationItem[] availableTypes = (MediaNavigationItem[]) arguments.get("availableTypes");
        // Passed straight to putParcelableArray. Java array covariance accepts a
        // MediaNavigationItem[] as a Parcelable[], which requires MediaNavigationItem to implement
        // Parcelable.
        _args.putParcelableArray("availableTypes", availableTypes);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the media type picker route.
      return R.id.to_media_type_filter_picker;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MediaNavigationItem getSelectedType() {
      return (MediaNavigationItem) arguments.get("selectedType");
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it affect this
     * direction.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public MediaNavigationItem[] getAvailableTypes() {
      return (MediaNavigationItem[]) arguments.get("availableTypes");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMediaTypeFilterPicker that = (ToMediaTypeFilterPicker) object;
      if (arguments.containsKey("selectedType") != that.arguments.containsKey("selectedType")) {
        return false;
      }
      if (getSelectedType() != null ? !getSelectedType().equals(that.getSelectedType()) : that.getSelectedType() != null) {
        return false;
      }
      if (arguments.containsKey("availableTypes") != that.arguments.containsKey("availableTypes")) {
        return false;
      }
      if (getAvailableTypes() != null ? !getAvailableTypes().equals(that.getAvailableTypes()) : that.getAvailableTypes() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Arrays.hashCode folds the elements' hash codes in order. This step therefore depends on the
     * array's contents and their order, not on which array object is stored.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedType() != null ? getSelectedType().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getAvailableTypes());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMediaTypeFilterPicker(actionId=" + getActionId() + "){"
          + "selectedType=" + getSelectedType()
          + ", availableTypes=" + getAvailableTypes()
          + "}";
    }
  }

  /**
   * Direction to a media category screen. Besides its four constructor arguments, it has an
   * optional is_team_view flag that only a setter writes.
   */
  public static class ToMediaCategory implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToMediaCategory(int category_id, @NonNull MediaType media_type, int sport_id,
        @NonNull String category_name) {
      // category_id and sport_id are ints stored without range checks. The null checks apply only
      // to media_type and category_name.
      this.arguments.put("category_id", category_id);
      if (media_type == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", media_type);
      this.arguments.put("sport_id", sport_id);
      if (category_name == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_name", category_name);
    }

    /**
     * Once this is called, the key exists with the given value, and this class offers no way back
     * to the unset state. Until then, getArguments() writes true.
     */
    @NonNull
    public ToMediaCategory setIsTeamView(boolean isTeamView) {
      this.arguments.put("is_team_view", isTeamView);
      return this;
    }

    @NonNull
    public ToMediaCategory setCategoryId(int category_id) {
      this.arguments.put("category_id", category_id);
      return this;
    }

    @NonNull
    public ToMediaCategory setMediaType(@NonNull MediaType media_type) {
      if (media_type == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", media_type);
      return this;
    }

    @NonNull
    public ToMediaCategory setSportId(int sport_id) {
      this.arguments.put("sport_id", sport_id);
      return this;
    }

    @NonNull
    public ToMediaCategory setCategoryName(@NonNull String category_name) {
      if (category_name == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_name", category_name);
      return this;
    }

    /**
     * Builds the Bundle with is_team_view first, then the four constructor arguments. Absent keys
     * other than is_team_view are skipped.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      // The only argument with a default: an unset is_team_view still reaches the Bundle as true,
      // so the destination always finds the key.
      if (arguments.containsKey("is_team_view")) {
        boolean isTeamView = (boolean) arguments.get("is_team_view");
        _args.putBoolean("is_team_view", isTeamView);
      } else {
        _args.putBoolean("is_team_view", true);
      }
      if (arguments.containsKey("category_id")) {
        int category_id = (int) arguments.get("category_id");
        _args.putInt("category_id", category_id);
      }
      if (arguments.containsKey("media_type")) {
        MediaType media_type = (MediaType) arguments.get("media_type");
        // MediaType is routed by its declared class. An enum without Parcelable takes the
        // Serializable branch.
        if (Parcelable.class.isAssignableFrom(MediaType.class) || media_type == null) {
          _args.putParcelable("media_type", (Parcelable) Parcelable.class.cast(media_type));
        } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
          _args.putSerializable("media_type", (Serializable) Serializable.class.cast(media_type));
        } else {
          throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("sport_id")) {
        int sport_id = (int) arguments.get("sport_id");
        _args.putInt("sport_id", sport_id);
      }
      if (arguments.containsKey("category_name")) {
        String category_name = (String) arguments.get("category_name");
        _args.putString("category_name", category_name);
      }
      return _args;
    }

    @Override
    public int getActionId() {
      // Constant action resource for the media category route.
      return R.id.to_media_category;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsTeamView() {
      // Same default as getArguments() when the flag was never set
      if (!arguments.containsKey("is_team_view")) {
        return true;
      }
      return (boolean) arguments.get("is_team_view");
    }

    /**
     * Unboxes the int that the constructor or setCategoryId stored.
     */
    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MediaType getMediaType() {
      return (MediaType) arguments.get("media_type");
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sport_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCategoryName() {
      return (String) arguments.get("category_name");
    }

    /**
     * Key presence is compared for is_team_view too. A direction with setIsTeamView(true) is
     * therefore not equal to one where the flag was never set, even though both report true and
     * produce the same Bundle. Their hash codes still match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMediaCategory that = (ToMediaCategory) object;
      if (arguments.containsKey("is_team_view") != that.arguments.containsKey("is_team_view")) {
        return false;
      }
      if (getIsTeamView() != that.getIsTeamView()) {
        return false;
      }
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (arguments.containsKey("media_type") != that.arguments.containsKey("media_type")) {
        return false;
      }
      if (getMediaType() != null ? !getMediaType().equals(that.getMediaType()) : that.getMediaType() != null) {
        return false;
      }
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
        return false;
      }
      if (arguments.containsKey("category_name") != that.arguments.containsKey("category_name")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses getIsTeamView(), so an unset flag hashes as true, or 1. With no setter call, the first
     * step is 31*1+1 = 32.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsTeamView() ? 1 : 0);
      result = 31 * result + getCategoryId();
      result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
      result = 31 * result + getSportId();
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows isTeamView through the getter, so a flag that was never set prints as true.
     */
    @Override
    public String toString() {
      return "ToMediaCategory(actionId=" + getActionId() + "){"
          + "isTeamView=" + getIsTeamView()
          + ", categoryId=" + getCategoryId()
          + ", mediaType=" + getMediaType()
          + ", sportId=" + getSportId()
          + ", categoryName=" + getCategoryName()
          + "}";
    }
  }
}
