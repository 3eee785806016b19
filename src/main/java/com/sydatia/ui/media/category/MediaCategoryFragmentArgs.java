/*
 * Carries the five navigation arguments of the media category screen in one untyped map keyed by
 * their string names, and converts them to and from Bundle and SavedStateHandle. fromBundle and
 * fromSavedStateHandle read each key in turn and throw IllegalArgumentException for a missing
 * category_id, media_type, sport_id or category_name, or for a null media_type or category_name,
 * while a missing is_team_view becomes false. The typed getters cast values out of the same map.
 * toBundle and toSavedStateHandle write back only the keys present, except is_team_view, which
 * they always write. Builder fills its own map and copies it into a new instance on build.
 */
package com.sydatia.ui.media.category;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.base.model.MediaType;

import java.io.Serializable;
import java.util.HashMap;

public class MediaCategoryFragmentArgs implements NavArgs {
  /**
   * Backing store for every getter, converter, equals and hashCode. Keys are the argument names
   * and values are a boxed Integer, Boolean, MediaType or String. The map is public and mutable,
   * so putting a value of the wrong type under a key makes the matching getter throw
   * ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, so the int and boolean getters throw NullPointerException on
   * unboxing until their keys are filled, as fromBundle and fromSavedStateHandle do.
   */
  public MediaCategoryFragmentArgs() {
  }

  /**
   * Copies the entries of argumentsMap, so later puts into that map, such as from a Builder used
   * again after build, do not reach this instance. The values themselves are shared, not copied.
   */
  public MediaCategoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MediaCategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MediaCategoryFragmentArgs __result = new MediaCategoryFragmentArgs();
    // Sets the class loader before any read, so the bundle can resolve the MediaType value against
    // the app's classes when it unparcels it.
    bundle.setClassLoader(MediaCategoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category_id")) {
      int categoryId;
      // Bundle.getInt returns 0 when the key holds a value that is not an int, so only a missing
      // key ends in the exception below.
      categoryId = bundle.getInt("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("media_type")) {
      MediaType mediaType;
      // The test is made on the class, not the value, so it gives the same answer on every call.
      // An enum passes because every Java enum is Serializable.
      if (Parcelable.class.isAssignableFrom(MediaType.class) || Serializable.class.isAssignableFrom(MediaType.class)) {
        mediaType = (MediaType) bundle.get("media_type");
      } else {
        throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected like a missing one, which keeps getMediaType
      // non-null for instances built here.
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("media_type", mediaType);
    } else {
      throw new IllegalArgumentException("Required argument \"media_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sport_id")) {
      int sportId;
      sportId = bundle.getInt("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    // is_team_view is the only optional argument. An absent key becomes false, so getIsTeamView
    // never unboxes null on an instance from this method.
    if (bundle.containsKey("is_team_view")) {
      boolean isTeamView;
      isTeamView = bundle.getBoolean("is_team_view");
      __result.arguments.put("is_team_view", isTeamView);
    } else {
      __result.arguments.put("is_team_view", false);
    }
    if (bundle.containsKey("category_name")) {
      String categoryName;
      // getString returns null both for an explicit null and for a value under this key that is
      // not a String, so both cases end in the exception below.
      categoryName = bundle.getString("category_name");
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_name", categoryName);
    } else {
      throw new IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MediaCategoryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MediaCategoryFragmentArgs __result = new MediaCategoryFragmentArgs();
    if (savedStateHandle.contains("category_id")) {
      int categoryId;
      // SavedStateHandle.get casts without checking. A null or non-Integer value under this key
      // therefore throws NullPointerException or ClassCastException here, not
      // IllegalArgumentException. The other keys follow the same rules and default as fromBundle,
      // without fromBundle's class-loader step or MediaType type test.
      categoryId = savedStateHandle.get("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("media_type")) {
      MediaType mediaType;
      mediaType = savedStateHandle.get("media_type");
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("media_type", mediaType);
    } else {
      throw new IllegalArgumentException("Required argument \"media_type\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sport_id")) {
      int sportId;
      sportId = savedStateHandle.get("sport_id");
      __result.arguments.put("sport_id", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_team_view")) {
      boolean isTeamView;
      isTeamView = savedStateHandle.get("is_team_view");
      __result.arguments.put("is_team_view", isTeamView);
    } else {
      __result.arguments.put("is_team_view", false);
    }
    if (savedStateHandle.contains("category_name")) {
      String categoryName;
      categoryName = savedStateHandle.get("category_name");
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_name", categoryName);
    } else {
      throw new IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCategoryId() {
    // Unboxes the stored Integer, so it throws NullPointerException when category_id was never
    // put, for example on an instance from the no-argument constructor.
    return (int) arguments.get("category_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MediaType getMediaType() {
    return (MediaType) arguments.get("media_type");
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    return (int) arguments.get("sport_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsTeamView() {
    return (boolean) arguments.get("is_team_view");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCategoryName() {
    return (String) arguments.get("category_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in arguments, so an instance read by fromBundle produces a
    // Bundle holding the same five entries. is_team_view is always written, as false when absent.
    Bundle __result = new Bundle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.putInt("category_id", categoryId);
    }
    if (arguments.containsKey("media_type")) {
      MediaType mediaType = (MediaType) arguments.get("media_type");
      // A null MediaType goes to putParcelable, because casting null to Parcelable succeeds and
      // stores null. If MediaType is a plain enum that is not Parcelable, a non-null value takes
      // the putSerializable branch.
      if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
        __result.putParcelable("media_type", Parcelable.class.cast(mediaType));
      } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
        __result.putSerializable("media_type", Serializable.class.cast(mediaType));
      } else {
        throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.putInt("sport_id", sportId);
    }
    if (arguments.containsKey("is_team_view")) {
      boolean isTeamView = (boolean) arguments.get("is_team_view");
      __result.putBoolean("is_team_view", isTeamView);
    } else {
      __result.putBoolean("is_team_view", false);
    }
    if (arguments.containsKey("category_name")) {
      String categoryName = (String) arguments.get("category_name");
      __result.putString("category_name", categoryName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, writing with set into a fresh SavedStateHandle. It follows the
    // same is_team_view default and the same MediaType branch order.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.set("category_id", categoryId);
    }
    if (arguments.containsKey("media_type")) {
      MediaType mediaType = (MediaType) arguments.get("media_type");
      if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
        __result.set("media_type", Parcelable.class.cast(mediaType));
      } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
        __result.set("media_type", Serializable.class.cast(mediaType));
      } else {
        throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sport_id")) {
      int sportId = (int) arguments.get("sport_id");
      __result.set("sport_id", sportId);
    }
    if (arguments.containsKey("is_team_view")) {
      boolean isTeamView = (boolean) arguments.get("is_team_view");
      __result.set("is_team_view", isTeamView);
    } else {
      __result.set("is_team_view", false);
    }
    if (arguments.containsKey("category_name")) {
      String categoryName = (String) arguments.get("category_name");
      __result.set("category_name", categoryName);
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
    MediaCategoryFragmentArgs that = (MediaCategoryFragmentArgs) object;
    // Each key is checked twice: first that both maps agree on whether it is present, then that
    // the values read through the getters match.
    if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    if (arguments.containsKey("media_type") != that.arguments.containsKey("media_type")) {
      return false;
    }
    // Null-safe comparison: the values are equal when both are null or when equals holds.
    if (getMediaType() != null ? !getMediaType().equals(that.getMediaType()) : that.getMediaType() != null) {
      return false;
    }
    if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    if (arguments.containsKey("is_team_view") != that.arguments.containsKey("is_team_view")) {
      return false;
    }
    if (getIsTeamView() != that.getIsTeamView()) {
      return false;
    }
    if (arguments.containsKey("category_name") != that.arguments.containsKey("category_name")) {
      return false;
    }
    if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same five values that equals compares, in the same order, so equal instances get
    // equal hashes. The result is ((((31 + categoryId)·31 + h(mediaType))·31 + sportId)·31 +
    // teamBit)·31 + h(categoryName). A null contributes 0, teamBit is 1 for true, and int overflow
    // wraps.
    int result = 1;
    result = 31 * result + getCategoryId();
    result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
    result = 31 * result + getSportId();
    result = 31 * result + (getIsTeamView() ? 1 : 0);
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an instance missing category_id, sport_id or is_team_view
    // throws here as well.
    return "MediaCategoryFragmentArgs{"
        + "categoryId=" + getCategoryId()
        + ", mediaType=" + getMediaType()
        + ", sportId=" + getSportId()
        + ", isTeamView=" + getIsTeamView()
        + ", categoryName=" + getCategoryName()
        + "}";
  }

  /**
   * Collects arguments in its own map and copies that map into a new MediaCategoryFragmentArgs on
   * each build, so one builder can produce several independent instances.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Takes the four required arguments and rejects a null mediaType or categoryName. is_team_view
     * stays unset, so call setIsTeamView before reading getIsTeamView on the builder or the built
     * instance. toBundle still writes false for it.
     */
    public Builder(int categoryId, @NonNull MediaType mediaType, int sportId,
        @NonNull String categoryName) {
      this.arguments.put("category_id", categoryId);
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      this.arguments.put("sport_id", sportId);
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_name", categoryName);
    }

    /**
     * Copies the original's entries, so setters called here leave the original unchanged.
     */
    public Builder(@NonNull MediaCategoryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MediaCategoryFragmentArgs build() {
      MediaCategoryFragmentArgs result = new MediaCategoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @NonNull
    public Builder setMediaType(@NonNull MediaType mediaType) {
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      return this;
    }

    @NonNull
    public Builder setSportId(int sportId) {
      this.arguments.put("sport_id", sportId);
      return this;
    }

    @NonNull
    public Builder setIsTeamView(boolean isTeamView) {
      this.arguments.put("is_team_view", isTeamView);
      return this;
    }

    @NonNull
    public Builder setCategoryName(@NonNull String categoryName) {
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_name", categoryName);
      return this;
    }

    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @NonNull
    public MediaType getMediaType() {
      return (MediaType) arguments.get("media_type");
    }

    public int getSportId() {
      return (int) arguments.get("sport_id");
    }

    public boolean getIsTeamView() {
      return (boolean) arguments.get("is_team_view");
    }

    @NonNull
    public String getCategoryName() {
      return (String) arguments.get("category_name");
    }
  }
}
