/*
 * Holds the three media player arguments in one string-keyed map and converts them between that
 * map, an Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read
 * media_id, media_type and lean_stream_url, and throw IllegalArgumentException if any key is
 * missing or if a non-null argument holds null. toBundle and toSavedStateHandle write back only
 * the keys present in the map. The nested Builder starts from an existing instance or from the
 * three values, lets setters replace entries, and build copies its map into a new instance.
 * Getters read the map and cast, so each value must sit under the matching key with the matching
 * type.
 */
package com.sydatia.ui.media.player;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.base.model.MediaType;

import java.io.Serializable;
import java.util.HashMap;

public class MediaPlayerFragmentArgs implements NavArgs {
  /**
   * Single store for every argument, keyed by the same strings used in bundles; a key that is
   * absent differs from a key mapped to null, which equals() relies on.
   */
  public final HashMap arguments = new HashMap();

  public MediaPlayerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public MediaPlayerFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later changes to argumentsMap,
    // such as further Builder setters, do not reach this object; the values themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MediaPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MediaPlayerFragmentArgs __result = new MediaPlayerFragmentArgs();
    // The class loader is set before any read so the Bundle can unmarshal the MediaType value,
    // which may be a Parcelable or Serializable class from the app rather than the platform.
    bundle.setClassLoader(MediaPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("media_id")) {
      String mediaId;
      mediaId = bundle.getString("media_id");
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("media_id", mediaId);
    } else {
      throw new IllegalArgumentException("Required argument \"media_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("media_type")) {
      MediaType mediaType;
      // This tests the declared MediaType class, not the stored value; a Java enum passes the
      // Serializable test because every enum is Serializable. If neither interface applies, the
      // call throws UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(MediaType.class) || Serializable.class.isAssignableFrom(MediaType.class)) {
        mediaType = (MediaType) bundle.get("media_type");
      } else {
        throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("media_type", mediaType);
    } else {
      throw new IllegalArgumentException("Required argument \"media_type\" is missing and does not have an android:defaultValue");
    }
    // lean_stream_url may hold null, but the key itself must be present. A Bundle made with
    // putString("lean_stream_url", null) is accepted, while one that never had the key throws. An
    // instance from the Builder always has the key, so its toBundle output passes here.
    if (bundle.containsKey("lean_stream_url")) {
      String leanStreamUrl;
      leanStreamUrl = bundle.getString("lean_stream_url");
      __result.arguments.put("lean_stream_url", leanStreamUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"lean_stream_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MediaPlayerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same order and null rules as fromBundle, reading from the handle instead; values are cast
    // from whatever objects the handle holds, with no class loader step.
    MediaPlayerFragmentArgs __result = new MediaPlayerFragmentArgs();
    if (savedStateHandle.contains("media_id")) {
      String mediaId;
      mediaId = savedStateHandle.get("media_id");
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("media_id", mediaId);
    } else {
      throw new IllegalArgumentException("Required argument \"media_id\" is missing and does not have an android:defaultValue");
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
    if (savedStateHandle.contains("lean_stream_url")) {
      String leanStreamUrl;
      leanStreamUrl = savedStateHandle.get("lean_stream_url");
      __result.arguments.put("lean_stream_url", leanStreamUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"lean_stream_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMediaId() {
    // Returns null if the map has no media_id entry, as with an instance from the no-argument
    // constructor.
    return (String) arguments.get("media_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MediaType getMediaType() {
    return (MediaType) arguments.get("media_type");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLeanStreamUrl() {
    // Returns null both when the key maps to null and when it is absent; only equals() tells these
    // two cases apart.
    return (String) arguments.get("lean_stream_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so an instance from the no-argument constructor
    // yields an empty Bundle, and fromBundle rejects that Bundle.
    if (arguments.containsKey("media_id")) {
      String mediaId = (String) arguments.get("media_id");
      __result.putString("media_id", mediaId);
    }
    if (arguments.containsKey("media_type")) {
      MediaType mediaType = (MediaType) arguments.get("media_type");
      // A null value goes to putParcelable, so the key is still written, holding null. Otherwise
      // the value is stored as Parcelable when the class implements it, else as Serializable.
      if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
        __result.putParcelable("media_type", Parcelable.class.cast(mediaType));
      } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
        __result.putSerializable("media_type", Serializable.class.cast(mediaType));
      } else {
        throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("lean_stream_url")) {
      String leanStreamUrl = (String) arguments.get("lean_stream_url");
      __result.putString("lean_stream_url", leanStreamUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, with set() in place of the typed put calls; media_type follows the same
    // Parcelable-first, then Serializable, choice.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("media_id")) {
      String mediaId = (String) arguments.get("media_id");
      __result.set("media_id", mediaId);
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
    if (arguments.containsKey("lean_stream_url")) {
      String leanStreamUrl = (String) arguments.get("lean_stream_url");
      __result.set("lean_stream_url", leanStreamUrl);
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
    MediaPlayerFragmentArgs that = (MediaPlayerFragmentArgs) object;
    // Key presence is compared before the values. An instance whose map lacks lean_stream_url and
    // one built with a null URL are therefore unequal, even though both getters return null.
    if (arguments.containsKey("media_id") != that.arguments.containsKey("media_id")) {
        return false;
    }
    if (getMediaId() != null ? !getMediaId().equals(that.getMediaId()) : that.getMediaId() != null) {
        return false;
    }
    if (arguments.containsKey("media_type") != that.arguments.containsKey("media_type")) {
        return false;
    }
    if (getMediaType() != null ? !getMediaType().equals(that.getMediaType()) : that.getMediaType() != null) {
        return false;
    }
    if (arguments.containsKey("lean_stream_url") != that.arguments.containsKey("lean_stream_url")) {
        return false;
    }
    if (getLeanStreamUrl() != null ? !getLeanStreamUrl().equals(that.getLeanStreamUrl()) : that.getLeanStreamUrl() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the 31-multiplier scheme, counting null as 0; with all three
    // null the result is ((1*31)*31)*31 = 29791. Key presence is left out, and equal objects still
    // get equal hashes because equals also requires equal values.
    int result = 1;
    result = 31 * result + (getMediaId() != null ? getMediaId().hashCode() : 0);
    result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
    result = 31 * result + (getLeanStreamUrl() != null ? getLeanStreamUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaPlayerFragmentArgs{"
        + "mediaId=" + getMediaId()
        + ", mediaType=" + getMediaType()
        + ", leanStreamUrl=" + getLeanStreamUrl()
        + "}";
  }

  /**
   * Mutable companion for making or altering an argument set; its map is separate from any
   * instance it was copied from or builds.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MediaPlayerFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String mediaId, @NonNull MediaType mediaType,
        @Nullable String leanStreamUrl) {
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      // Stored even when null so the key exists; toBundle then writes it, and fromBundle, which
      // requires the key, accepts the result.
      this.arguments.put("lean_stream_url", leanStreamUrl);
    }

    @NonNull
    public MediaPlayerFragmentArgs build() {
      // The new instance copies this map, so setters called after build() affect only later
      // builds.
      MediaPlayerFragmentArgs result = new MediaPlayerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMediaId(@NonNull String mediaId) {
      if (mediaId == null) {
        throw new IllegalArgumentException("Argument \"media_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_id", mediaId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMediaType(@NonNull MediaType mediaType) {
      if (mediaType == null) {
        throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("media_type", mediaType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLeanStreamUrl(@Nullable String leanStreamUrl) {
      // There is no null check because null is a valid URL value; the key stays present either
      // way.
      this.arguments.put("lean_stream_url", leanStreamUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMediaId() {
      return (String) arguments.get("media_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaType getMediaType() {
      return (MediaType) arguments.get("media_type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLeanStreamUrl() {
      return (String) arguments.get("lean_stream_url");
    }
  }
}
