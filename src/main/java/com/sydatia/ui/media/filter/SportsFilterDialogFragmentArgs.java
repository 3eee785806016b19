/*
 * Holds the sports filter dialog's two required string arguments, sourceId and selectedSport, in a
 * string-keyed HashMap that every getter, converter and comparison method reads. fromBundle and
 * fromSavedStateHandle rebuild an instance from stored state and throw IllegalArgumentException
 * when either key is absent or holds null. toBundle and toSavedStateHandle write back only the
 * keys present in the map, so converting out and back yields an equal instance. Builder works on
 * its own map, starting from two values or an existing instance; build() copies that map into a
 * new instance.
 */
package com.sydatia.ui.media.filter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportsFilterDialogFragmentArgs implements NavArgs {
  /**
   * Keys are "sourceId" and "selectedSport", and the same strings are used for the Bundle and
   * SavedStateHandle keys. The map is a raw HashMap, so values are unchecked until the getters
   * cast them to String.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the factory methods fill it afterwards. An instance left empty produces
   * an empty Bundle, which fromBundle would then reject.
   */
  public SportsFilterDialogFragmentArgs() {
  }

  /**
   * Copies the entries, so later puts into argumentsMap (such as Builder setter calls after
   * build()) do not reach this instance.
   */
  public SportsFilterDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SportsFilterDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SportsFilterDialogFragmentArgs __result = new SportsFilterDialogFragmentArgs();
    // Sets the class loader before any read so that values the bundle must unmarshal are resolved
    // with this app's classes.
    bundle.setClassLoader(SportsFilterDialogFragmentArgs.class.getClassLoader());
    // Each key is checked for presence before its value is read, so a missing key and a key mapped
    // to null fail with different messages. sourceId is checked first: a bundle lacking both keys
    // reports sourceId.
    if (bundle.containsKey("sourceId")) {
      String sourceId;
      sourceId = bundle.getString("sourceId");
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceId", sourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedSport")) {
      String selectedSport;
      selectedSport = bundle.getString("selectedSport");
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedSport", selectedSport);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSport\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SportsFilterDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SportsFilterDialogFragmentArgs __result = new SportsFilterDialogFragmentArgs();
    // Applies the same presence and null rules as fromBundle, but skips the class loader step. The
    // (String) cast throws ClassCastException if the handle stores some other type under the key.
    if (savedStateHandle.contains("sourceId")) {
      String sourceId;
      sourceId = (String) savedStateHandle.get("sourceId");
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceId", sourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedSport")) {
      String selectedSport;
      selectedSport = (String) savedStateHandle.get("selectedSport");
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedSport", selectedSport);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedSport\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSourceId() {
    // Reads the map directly. The value is non-null when the instance came from fromBundle,
    // fromSavedStateHandle or the Builder, since all of them reject null.
    return (String) arguments.get("sourceId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedSport() {
    return (String) arguments.get("selectedSport");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, which keeps an absent argument absent rather than
    // turning it into a null entry.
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
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, so fromSavedStateHandle can read the result back with the same keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sourceId")) {
      String sourceId = (String) arguments.get("sourceId");
      __result.set("sourceId", sourceId);
    }
    if (arguments.containsKey("selectedSport")) {
      String selectedSport = (String) arguments.get("selectedSport");
      __result.set("selectedSport", selectedSport);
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
    SportsFilterDialogFragmentArgs that = (SportsFilterDialogFragmentArgs) object;
    // Compares key presence before values, so an instance lacking a key differs from one that maps
    // that key to null, even though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the two hashes as 31 * (31 * 1 + h(sourceId)) + h(selectedSport), which equals 961 +
    // 31 * h(sourceId) + h(selectedSport). A null value counts as 0, so two nulls give 961.
    result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
    result = 31 * result + (getSelectedSport() != null ? getSelectedSport().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SportsFilterDialogFragmentArgs{"
        + "sourceId=" + getSourceId()
        + ", selectedSport=" + getSelectedSport()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder-side map with the same keys. Setters mutate it in place until build() copies it out.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits made through this Builder never change the original
     * instance.
     */
    public Builder(@NonNull SportsFilterDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * sourceId is validated and stored before selectedSport is checked. If both are null, the
     * sourceId error is the one thrown.
     */
    public Builder(@NonNull String sourceId, @NonNull String selectedSport) {
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSport", selectedSport);
    }

    @NonNull
    public SportsFilterDialogFragmentArgs build() {
      // The new instance copies this map, so the Builder can be reused and changed further without
      // affecting instances already built.
      SportsFilterDialogFragmentArgs result = new SportsFilterDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSourceId(@NonNull String sourceId) {
      // Rejects null and returns this for chaining, for example new Builder(id,
      // "football").setSelectedSport("tennis").build() yields selectedSport "tennis".
      if (sourceId == null) {
        throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceId", sourceId);
      return this;
    }

    @NonNull
    public Builder setSelectedSport(@NonNull String selectedSport) {
      if (selectedSport == null) {
        throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedSport", selectedSport);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSourceId() {
      // Reads the Builder's own map, so it reflects any setter calls made since construction.
      return (String) arguments.get("sourceId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSelectedSport() {
      return (String) arguments.get("selectedSport");
    }
  }
}
