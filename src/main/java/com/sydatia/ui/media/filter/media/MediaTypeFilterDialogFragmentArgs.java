/*
 * Carries the media type filter dialog's two required arguments, the selected MediaNavigationItem
 * and the array of available ones, in a HashMap used by every getter and converter. fromBundle and
 * fromSavedStateHandle require both keys with non-null values and throw IllegalArgumentException
 * otherwise. toBundle and toSavedStateHandle write back whichever keys the map holds; in a Bundle,
 * the single item is stored as Parcelable or Serializable depending on which interface
 * MediaNavigationItem implements, and the array as a Parcelable array. Builder assembles or edits
 * its own map, and build() copies the entries into a new instance, while the array objects
 * themselves are shared by reference.
 */
package com.sydatia.ui.media.filter.media;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.config.model.MediaNavigationItem;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class MediaTypeFilterDialogFragmentArgs implements NavArgs {
  /**
   * Maps "selectedType" to a MediaNavigationItem and "availableTypes" to a MediaNavigationItem[].
   * Because the map is a raw HashMap, the getters cast on every read.
   */
  public final HashMap arguments = new HashMap();

  public MediaTypeFilterDialogFragmentArgs() {
  }

  public MediaTypeFilterDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MediaTypeFilterDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MediaTypeFilterDialogFragmentArgs __result = new MediaTypeFilterDialogFragmentArgs();
    // The class loader matters here because the bundle has to instantiate MediaNavigationItem
    // objects when it unmarshals them.
    bundle.setClassLoader(MediaTypeFilterDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedType")) {
      // This tests the class, not the value. If MediaNavigationItem implemented neither interface,
      // any present selectedType would fail with UnsupportedOperationException before the null
      // check.
      if (Parcelable.class.isAssignableFrom(MediaNavigationItem.class) || Serializable.class.isAssignableFrom(MediaNavigationItem.class)) {
        MediaNavigationItem selectedType = (MediaNavigationItem) bundle.get("selectedType");
        if (selectedType == null) {
          throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedType", selectedType);
      } else {
        throw new UnsupportedOperationException(MediaNavigationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("availableTypes")) {
      MediaNavigationItem[] availableTypes;
      // An unparceled array comes back typed as Parcelable[], so its elements are copied into a
      // new MediaNavigationItem[] instead of being cast. A null array is carried through to the
      // null check below.
      Parcelable[] __array = bundle.getParcelableArray("availableTypes");
      if (__array != null) {
        availableTypes = new MediaNavigationItem[__array.length];
        // System.arraycopy throws ArrayStoreException if any element is not a MediaNavigationItem.
        // An empty array copies to an empty array and passes the null check.
        System.arraycopy(__array, 0, availableTypes, 0, __array.length);
      } else {
        availableTypes = null;
      }
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("availableTypes", availableTypes);
    } else {
      throw new IllegalArgumentException("Required argument \"availableTypes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MediaTypeFilterDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MediaTypeFilterDialogFragmentArgs __result = new MediaTypeFilterDialogFragmentArgs();
    if (savedStateHandle.contains("selectedType")) {
      MediaNavigationItem selectedType;
      // No copy is made here. The handle's stored object is cast directly, so a value of another
      // type throws ClassCastException.
      selectedType = (MediaNavigationItem) savedStateHandle.get("selectedType");
      if (selectedType == null) {
        throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedType", selectedType);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("availableTypes")) {
      MediaNavigationItem[] availableTypes;
      // The cast needs the stored object to be an actual MediaNavigationItem[], which is what
      // toSavedStateHandle stores.
      availableTypes = (MediaNavigationItem[]) savedStateHandle.get("availableTypes");
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("availableTypes", availableTypes);
    } else {
      throw new IllegalArgumentException("Required argument \"availableTypes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MediaNavigationItem getSelectedType() {
    return (MediaNavigationItem) arguments.get("selectedType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MediaNavigationItem[] getAvailableTypes() {
    // Returns the stored array itself, so changing its elements changes what this instance holds
    // and what hashCode computes.
    return (MediaNavigationItem[]) arguments.get("availableTypes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedType")) {
      MediaNavigationItem selectedType = (MediaNavigationItem) arguments.get("selectedType");
      // Picks the Bundle method by the item class's interfaces. A null value goes down the
      // Parcelable path, because Parcelable.class.cast(null) simply returns null.
      if (Parcelable.class.isAssignableFrom(MediaNavigationItem.class) || selectedType == null) {
        __result.putParcelable("selectedType", (Parcelable) Parcelable.class.cast(selectedType));
      } else if (Serializable.class.isAssignableFrom(MediaNavigationItem.class)) {
        __result.putSerializable("selectedType", (Serializable) Serializable.class.cast(selectedType));
      } else {
        throw new UnsupportedOperationException(MediaNavigationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("availableTypes")) {
      MediaNavigationItem[] availableTypes = (MediaNavigationItem[]) arguments.get("availableTypes");
      // The array is written as is, with no copy, under the same key that fromBundle reads with
      // getParcelableArray.
      __result.putParcelableArray("availableTypes", availableTypes);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedType")) {
      MediaNavigationItem selectedType = (MediaNavigationItem) arguments.get("selectedType");
      if (Parcelable.class.isAssignableFrom(MediaNavigationItem.class) || selectedType == null) {
        // Follows the same Parcelable or Serializable choice as toBundle, so the stored type
        // matches the cast in fromSavedStateHandle.
        __result.set("selectedType", (Parcelable) Parcelable.class.cast(selectedType));
      } else if (Serializable.class.isAssignableFrom(MediaNavigationItem.class)) {
        __result.set("selectedType", (Serializable) Serializable.class.cast(selectedType));
      } else {
        throw new UnsupportedOperationException(MediaNavigationItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("availableTypes")) {
      MediaNavigationItem[] availableTypes = (MediaNavigationItem[]) arguments.get("availableTypes");
      // Stores the array reference as is, keeping its MediaNavigationItem[] runtime type for the
      // cast in fromSavedStateHandle.
      __result.set("availableTypes", availableTypes);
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
    MediaTypeFilterDialogFragmentArgs that = (MediaTypeFilterDialogFragmentArgs) object;
    // Compares key presence first, so a missing key and a key mapped to null do not count as
    // equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * (31 + h(selectedType)) + Arrays.hashCode(availableTypes), which hashes the
    // array by its elements. A null item contributes 0, and Arrays.hashCode returns 0 for a null
    // array.
    result = 31 * result + (getSelectedType() != null ? getSelectedType().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getAvailableTypes());
    return result;
  }

  @Override
  public String toString() {
    return "MediaTypeFilterDialogFragmentArgs{"
        + "selectedType=" + getSelectedType()
        + ", availableTypes=" + getAvailableTypes()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder-side map with the same keys. Setters mutate it until build() copies it out.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Copies the map entries but not the array, so the original and this Builder share the same
     * availableTypes array object.
     */
    public Builder(@NonNull MediaTypeFilterDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull MediaNavigationItem selectedType,
        @NonNull MediaNavigationItem[] availableTypes) {
      // selectedType is validated and stored before availableTypes is checked, so a call with two
      // nulls reports selectedType.
      if (selectedType == null) {
        throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedType", selectedType);
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableTypes", availableTypes);
    }

    @NonNull
    public MediaTypeFilterDialogFragmentArgs build() {
      // Copies the entries into the new instance, so later setter calls on this Builder do not
      // alter it. The array reference is still shared.
      MediaTypeFilterDialogFragmentArgs result = new MediaTypeFilterDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedType(@NonNull MediaNavigationItem selectedType) {
      if (selectedType == null) {
        throw new IllegalArgumentException("Argument \"selectedType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedType", selectedType);
      return this;
    }

    @NonNull
    public Builder setAvailableTypes(@NonNull MediaNavigationItem[] availableTypes) {
      if (availableTypes == null) {
        throw new IllegalArgumentException("Argument \"availableTypes\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("availableTypes", availableTypes);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MediaNavigationItem getSelectedType() {
      return (MediaNavigationItem) arguments.get("selectedType");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MediaNavigationItem[] getAvailableTypes() {
      // Reads the Builder's own map, reflecting any setAvailableTypes call made since
      // construction.
      return (MediaNavigationItem[]) arguments.get("availableTypes");
    }
  }
}
