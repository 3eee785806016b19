/*
 * Describes the navigation actions available from the segment selection screen as NavDirections
 * objects, each pairing a fixed action id with a Bundle of arguments. Two static methods delegate
 * to MainNavDirections, and two return inner classes that keep their arguments in an untyped map.
 * Those classes turn the map into a Bundle in getArguments. ToSportSelection requires a non-null
 * NavParent at construction. The home action has a single optional string that getArguments always
 * writes, as null when unset. Both inner classes include the action id in equals and hashCode.
 */
package com.sydatia.ui.segmentselection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

public class SegmentSelectionFragmentDirections {
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
      @NonNull String id, @NonNull MediaType mediaType,
      @Nullable String portraitThumbUrl) {
    return MainNavDirections.globalToMediaPlayer(id, mediaType, portraitThumbUrl);
  }

  @NonNull
  public static ToSportSelection toSportSelection(@NonNull NavParent navParent) {
    return new ToSportSelection(navParent);
  }

  @NonNull
  public static ActionSegmentSelectionFragmentToHomeFragment actionSegmentSelectionFragmentToHomeFragment(
      ) {
    return new ActionSegmentSelectionFragmentToHomeFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class ToSportSelection implements NavDirections {
    /**
     * Holds the arguments until getArguments copies them into a new Bundle on each call.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSportSelection(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToSportSelection setNavParent(@NonNull NavParent navParent) {
      if (navParent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nav_parent", navParent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent navParent = (NavParent) arguments.get("nav_parent");
        // The constructor and setter keep null out, but this branch would still let null pass as a
        // Parcelable. The Serializable branch is used only when NavParent is not Parcelable.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || navParent == null) {
          __result.putParcelable("nav_parent", (Parcelable) Parcelable.class.cast(navParent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", (Serializable) Serializable.class.cast(navParent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @Override
    public int getActionId() {
      // The resource id of this action, which the navigation controller looks up in the navigation
      // graph.
      return R.id.to_sport_selection;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSportSelection that = (ToSportSelection) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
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
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      // Folds in the NavParent hash and the action id; with a NavParent hash of 7 the result is 31
      // * (31 + 7) + actionId = 1178 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSportSelection(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + "}";
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class ActionSegmentSelectionFragmentToHomeFragment implements NavDirections {
    /**
     * Starts empty; "type" is added only by setType, and setType(null) still makes the key
     * present.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSegmentSelectionFragmentToHomeFragment setType(@Nullable String type) {
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike ToSportSelection, the type key is always written: when setType was never called,
      // the Bundle still contains the key with a null value.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      } else {
        __result.putString("type", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getType() {
      return (String) arguments.get("type");
    }

    @Override
    public int getActionId() {
      return R.id.action_segmentSelectionFragment_to_home_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSegmentSelectionFragmentToHomeFragment that = (ActionSegmentSelectionFragmentToHomeFragment) object;
      // An action that never called setType differs from one given setType(null), although getType
      // returns null for both and both produce the same Bundle.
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
      // An unset type and a null type both contribute 0, so both cases hash to 31 * 31 + actionId
      // = 961 + actionId.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSegmentSelectionFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
