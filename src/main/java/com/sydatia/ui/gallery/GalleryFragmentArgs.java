/*
 * Holds the two arguments a gallery screen needs, a gallery id string and a photo count, in one
 * untyped map that every accessor reads. fromBundle and fromSavedStateHandle fill the map and
 * throw on a missing key or a null id. toBundle and toSavedStateHandle write the map back under
 * the same keys. The nested Builder fills a map of its own and copies it into a new instance on
 * build. The typed getters, equals, hashCode and toString all read the map rather than separate
 * fields.
 */
package com.sydatia.ui.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GalleryFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names; galleryId maps to a String and photoCount to a boxed Integer,
   * which the getters cast back.
   */
  public final HashMap arguments = new HashMap();

  public GalleryFragmentArgs() {
  }

  /**
   * Copies the entries into this object's own map, so later changes to the Builder's map do not
   * reach instances already built.
   */
  public GalleryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GalleryFragmentArgs __result = new GalleryFragmentArgs();
    // Sets the class loader before any read so the bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("galleryId")) {
      String galleryId;
      galleryId = bundle.getString("galleryId");
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("galleryId", galleryId);
    } else {
      // Both keys are required and have no default, so a bundle missing either one fails here and
      // no half-filled instance is returned.
      throw new IllegalArgumentException("Required argument \"galleryId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("photoCount")) {
      int photoCount;
      photoCount = bundle.getInt("photoCount");
      __result.arguments.put("photoCount", photoCount);
    } else {
      throw new IllegalArgumentException("Required argument \"photoCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GalleryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GalleryFragmentArgs __result = new GalleryFragmentArgs();
    // Same checks and keys as fromBundle, so arguments restored from saved state are held to the
    // same rules as arguments from navigation.
    if (savedStateHandle.contains("galleryId")) {
      String galleryId;
      galleryId = savedStateHandle.get("galleryId");
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("galleryId", galleryId);
    } else {
      throw new IllegalArgumentException("Required argument \"galleryId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("photoCount")) {
      int photoCount;
      photoCount = savedStateHandle.get("photoCount");
      __result.arguments.put("photoCount", photoCount);
    } else {
      throw new IllegalArgumentException("Required argument \"photoCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getGalleryId() {
    return (String) arguments.get("galleryId");
  }

  /**
   * Precondition: photoCount must be in the map, as fromBundle and the Builder's field constructor
   * ensure; unboxing an absent entry throws NullPointerException.
   */
  public int getPhotoCount() {
    return (int) arguments.get("photoCount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map, so an instance made with the empty constructor
    // yields an empty bundle instead of default values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("galleryId")) {
      String galleryId = (String) arguments.get("galleryId");
      __result.putString("galleryId", galleryId);
    }
    if (arguments.containsKey("photoCount")) {
      int photoCount = (int) arguments.get("photoCount");
      __result.putInt("photoCount", photoCount);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("galleryId")) {
      String galleryId = (String) arguments.get("galleryId");
      __result.set("galleryId", galleryId);
    }
    if (arguments.containsKey("photoCount")) {
      int photoCount = (int) arguments.get("photoCount");
      __result.set("photoCount", photoCount);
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
    GalleryFragmentArgs that = (GalleryFragmentArgs) object;
    // Key presence is compared before the value, so an instance lacking a key never equals one
    // that has it.
    if (arguments.containsKey("galleryId") != that.arguments.containsKey("galleryId")) {
      return false;
    }
    if (getGalleryId() != null ? !getGalleryId().equals(that.getGalleryId()) : that.getGalleryId() != null) {
      return false;
    }
    if (arguments.containsKey("photoCount") != that.arguments.containsKey("photoCount")) {
      return false;
    }
    if (getPhotoCount() != that.getPhotoCount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same fields in the same order as equals, so equal instances hash alike; for
    // galleryId "a" (hash 97) and photoCount 5, 31*1+97 = 128, then 31*128+5 = 3973.
    result = 31 * result + (getGalleryId() != null ? getGalleryId().hashCode() : 0);
    result = 31 * result + getPhotoCount();
    return result;
  }

  @Override
  public String toString() {
    return "GalleryFragmentArgs{"
        + "galleryId=" + getGalleryId()
        + ", photoCount=" + getPhotoCount()
        + "}";
  }

  /**
   * Assembles arguments in its own map. The copy constructor starts from an existing instance's
   * entries so single fields can be replaced, and each build call yields a separate instance.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull GalleryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String galleryId, int photoCount) {
      // The @NonNull annotation is not checked at run time, so a null id is rejected explicitly
      // here and in setGalleryId.
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      this.arguments.put("photoCount", photoCount);
    }

    @NonNull
    public GalleryFragmentArgs build() {
      GalleryFragmentArgs result = new GalleryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGalleryId(@NonNull String galleryId) {
      if (galleryId == null) {
        throw new IllegalArgumentException("Argument \"galleryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("galleryId", galleryId);
      return this;
    }

    @NonNull
    public Builder setPhotoCount(int photoCount) {
      this.arguments.put("photoCount", photoCount);
      return this;
    }

    @NonNull
    public String getGalleryId() {
      return (String) arguments.get("galleryId");
    }

    public int getPhotoCount() {
      return (int) arguments.get("photoCount");
    }
  }
}
