/*
 * Builds navigation actions that leave the notification selection screen. ToHome goes to the home
 * screen with an optional type string, and the media player and splash actions are forwarded to
 * MainNavDirections. ToHome starts with an empty map and gets a type only through setType.
 */
package com.sydatia.ui.notifications;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class NotificationSelectionFragmentDirections {
  @NonNull
  public static ToHome toHome() {
    return new ToHome();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String id,
      @NonNull MediaType type, @Nullable String title) {
    return MainNavDirections.globalToMediaPlayer(id, type, title);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  public static class ToHome implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ToHome setType(@Nullable String type) {
      // A null type is stored as a key with a null value, which is a different map state from
      // never calling setType (see equals).
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        // The bundle always holds "type", null when unset, so the receiving screen finds the key
        // either way.
        __result.putString("type", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_home;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getType() {
      return (String) arguments.get("type");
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
      ToHome that = (ToHome) object;
      // Presence is checked first, so a fresh ToHome and one after setType(null) both return null
      // from getType but are not equal.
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
      // Those two still share a hash: 31 * (31 * 1 + 0) + R.id.to_home, that is 961 plus the
      // action id.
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
