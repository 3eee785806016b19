/*
 * Builds the four navigation actions that leave the Selsatro screen. toSplash and
 * globalToMediaPlayer delegate to MainNavDirections, and toMore sends only an action ID. toHome
 * returns a ToHome whose optional type string is set by chaining setType. ToHome writes the type
 * key into its argument Bundle on every call, as null when it was never set.
 */
package com.sydatia.ui.selsatro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

/**
 * Navigation actions reachable from the Selsatro screen. Each factory returns directions to hand
 * to a NavController.
 */
public class SelsatroFragmentDirections {

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static NavDirections toMore() {
    return new ActionOnlyNavDirections(R.id.to_more);
  }

  @NonNull
  public static ToHome toHome() {
    // ToHome takes no constructor arguments, so type starts absent until setType is called.
    return new ToHome();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String id, @NonNull MediaType mediaType, @Nullable String playlistId) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, playlistId);
  }

  public static class ToHome implements NavDirections {

    /**
     * Holds the optional type; the key is present only after setType, even when it was set to
     * null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public ToHome setType(@Nullable String type) {
      // No null check, since type is optional; setting null still makes the key present.
      this.arguments.put("type", type);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      // The key is written either way, so the destination always sees type; both never set and set
      // to null give a null string.
      if (arguments.containsKey("type")) {
        __outArgs.putString("type", (String) arguments.get("type"));
      } else {
        __outArgs.putString("type", null);
      }
      return __outArgs;
    }

    @Nullable
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToHome that = (ToHome) object;
      // equals tells never set from set to null through containsKey, while hashCode treats both as
      // 0, so equal objects still get equal hashes.
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToHome(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
