/*
 * Builds the navigation actions that leave the attractions screen. The events action holds one
 * required attraction id in a raw map and refuses null whenever the id is set. When navigation
 * asks for the action's arguments, it copies the id into a Bundle under the same key. Its equality
 * and hash cover the id and the action id, so two actions to the same attraction compare equal.
 * The media player and splash actions come unchanged from MainNavDirections, so their argument
 * handling lives there.
 */
package com.sydatia.ui.ticketmaster.attraction;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

/**
 * Actions from the ticketing attractions screen; the global ones forward to MainNavDirections.
 */
public class TicketMasterAttractionsFragmentDirections {
  @NonNull
  public static ToTicketmasterEvents toTicketmasterEvents(@NonNull String attractionId) {
    return new ToTicketmasterEvents(attractionId);
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
      @NonNull MediaType mediaType, @Nullable String leanStreamUrl) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, leanStreamUrl);
  }

  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  public static class ToTicketmasterEvents implements NavDirections {
    /**
     * Public and keyed by argument name; the constructor and setAttractionId both write
     * attractionId, so the key is present unless outside code removes it.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToTicketmasterEvents(@NonNull String attractionId) {
      // The @NonNull annotation is not enforced at run time, so a null passed from Java would
      // otherwise be stored and later put into the Bundle.
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("attractionId", attractionId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToTicketmasterEvents setAttractionId(@NonNull String attractionId) {
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the id in place and returns this same instance, so setter calls can be chained.
      this.arguments.put("attractionId", attractionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("attractionId")) {
        String attractionId = (String) arguments.get("attractionId");
        __result.putString("attractionId", attractionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_ticketmaster_events;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAttractionId() {
      return (String) arguments.get("attractionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToTicketmasterEvents that = (ToTicketmasterEvents) object;
      if (arguments.containsKey("attractionId") != that.arguments.containsKey("attractionId")) {
        return false;
      }
      // Null-safe comparison: two absent ids match, and an absent id never equals a present one.
      if (getAttractionId() != null ? !getAttractionId().equals(that.getAttractionId()) : that.getAttractionId() != null) {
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
      // For id "a" (hash 97) the result is 31 * (31 * 1 + 97) + actionId, that is 3968 plus the
      // action id.
      result = 31 * result + (getAttractionId() != null ? getAttractionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTicketmasterEvents(actionId=" + getActionId() + "){"
          + "attractionId=" + getAttractionId()
          + "}";
    }
  }
}
