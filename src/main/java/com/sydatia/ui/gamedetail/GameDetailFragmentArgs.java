/*
 * Holds the two arguments a game detail screen needs, a game id string and a flag for whether the
 * screen was opened from the home screen, in one untyped map. The static factories read a Bundle
 * or SavedStateHandle into that map and throw when either key is absent or the id is null. The
 * to-methods write the map back under the same keys. The nested Builder fills its own map and
 * copies it into a new instance on build. Getters, equals, hashCode and toString all work from the
 * map.
 */
package com.sydatia.ui.gamedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GameDetailFragmentArgs implements NavArgs {
  /**
   * Maps gameId to a String and isFromHomeScreen to a boxed Boolean; the getters rely on those
   * types when they cast.
   */
  public final HashMap arguments = new HashMap();

  public GameDetailFragmentArgs() {
  }

  /**
   * putAll into this instance's own map decouples it from the source map, so a Builder reused
   * after build cannot change this object.
   */
  public GameDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GameDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GameDetailFragmentArgs __result = new GameDetailFragmentArgs();
    // The class loader must be set before the bundle is read so its contents unparcel with this
    // app's classes.
    bundle.setClassLoader(GameDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gameId")) {
      String gameId;
      gameId = bundle.getString("gameId");
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gameId", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromHomeScreen")) {
      boolean isFromHomeScreen;
      isFromHomeScreen = bundle.getBoolean("isFromHomeScreen");
      __result.arguments.put("isFromHomeScreen", isFromHomeScreen);
    } else {
      // The flag is required even though it is a primitive: without this check a missing key would
      // be read by getBoolean as false and go unnoticed.
      throw new IllegalArgumentException("Required argument \"isFromHomeScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GameDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GameDetailFragmentArgs __result = new GameDetailFragmentArgs();
    if (savedStateHandle.contains("gameId")) {
      String gameId;
      gameId = savedStateHandle.get("gameId");
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gameId", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFromHomeScreen")) {
      boolean isFromHomeScreen;
      // Assigning the value to a boolean unboxes it, so the handle must hold a Boolean under this
      // key.
      isFromHomeScreen = savedStateHandle.get("isFromHomeScreen");
      __result.arguments.put("isFromHomeScreen", isFromHomeScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromHomeScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getGameId() {
    return (String) arguments.get("gameId");
  }

  /**
   * Precondition: the flag must be in the map; unboxing an absent entry throws
   * NullPointerException.
   */
  public boolean getIsFromHomeScreen() {
    return (boolean) arguments.get("isFromHomeScreen");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Absent keys are skipped rather than written as defaults, so converting an instance to a
    // bundle and back keeps the same set of keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("gameId")) {
      String gameId = (String) arguments.get("gameId");
      __result.putString("gameId", gameId);
    }
    if (arguments.containsKey("isFromHomeScreen")) {
      boolean isFromHomeScreen = (boolean) arguments.get("isFromHomeScreen");
      __result.putBoolean("isFromHomeScreen", isFromHomeScreen);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("gameId")) {
      String gameId = (String) arguments.get("gameId");
      __result.set("gameId", gameId);
    }
    if (arguments.containsKey("isFromHomeScreen")) {
      boolean isFromHomeScreen = (boolean) arguments.get("isFromHomeScreen");
      __result.set("isFromHomeScreen", isFromHomeScreen);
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
    GameDetailFragmentArgs that = (GameDetailFragmentArgs) object;
    // Presence of each key is compared before its value, so instances that differ only in which
    // keys they hold are unequal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The flag contributes 1 or 0; for gameId "a" (hash 97) and true, 31*1+97 = 128, then 31*128+1
    // = 3969.
    result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
    result = 31 * result + (getIsFromHomeScreen() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GameDetailFragmentArgs{"
        + "gameId=" + getGameId()
        + ", isFromHomeScreen=" + getIsFromHomeScreen()
        + "}";
  }

  /**
   * Lets a caller change one argument of an existing instance: the copy constructor takes over its
   * entries, and setters replace values before build produces a new instance.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    public Builder(@NonNull GameDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String gameId, boolean isFromHomeScreen) {
      // The annotation alone does not stop null at run time, so the id is checked here and again
      // in setGameId.
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
    }

    @NonNull
    public GameDetailFragmentArgs build() {
      GameDetailFragmentArgs result = new GameDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    public Builder setIsFromHomeScreen(boolean isFromHomeScreen) {
      this.arguments.put("isFromHomeScreen", isFromHomeScreen);
      return this;
    }

    @NonNull
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    public boolean getIsFromHomeScreen() {
      return (boolean) arguments.get("isFromHomeScreen");
    }
  }
}
