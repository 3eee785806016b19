/*
 * Builds the navigation requests that the More screen hands to the Android Navigation component:
 * each static factory returns a NavDirections whose action id names the destination and whose
 * Bundle carries that destination's arguments. Destinations without arguments use
 * ActionOnlyNavDirections, two calls pass through to the shared MainNavDirections, and the rest
 * build a nested class. Each nested class keeps its arguments in a raw HashMap keyed by argument
 * name. The constructor fills the required keys, chained setters overwrite keys, and getArguments
 * copies the map into a fresh Bundle when the navigator asks for it. Typed getters, equals,
 * hashCode and toString all read back from that same map.
 */
package com.sydatia.ui.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.presentation.base.NavParent;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; callers pick the one matching the action they want and pass the
 * result to a navigate call.
 */
public class MoreFragmentDirections {
  /**
   * Delegates to MainNavDirections so this screen reuses the shared splash action instead of
   * declaring its own action id.
   */
  @NonNull
  public static NavDirections toSplash() {
    return MainNavDirections.toSplash();
  }

  /**
   * ActionOnlyNavDirections carries just the action id, so the account settings destination
   * receives an empty Bundle.
   */
  @NonNull
  public static NavDirections toAccountSettings() {
    return new ActionOnlyNavDirections(R.id.to_account_settings);
  }

  /**
   * nav_parent is required here and is checked for null in the ToSignIn constructor; the optional
   * auth code can be added afterwards with setAuthCode.
   */
  @NonNull
  public static ToSignIn toSignIn(@NonNull NavParent nav_parent) {
    return new ToSignIn(nav_parent);
  }

  @NonNull
  public static NavDirections toFavoriteSports() {
    return new ActionOnlyNavDirections(R.id.to_favorite_sports);
  }

  @NonNull
  public static ToMediaTabHost toMediaTabHost() {
    return new ToMediaTabHost();
  }

  /**
   * url may be null, yet both arguments go into the map at construction, so the resulting Bundle
   * always has a url key (possibly null) and a hasBackButton key.
   */
  @NonNull
  public static ToWebview toWebview(@Nullable String url, boolean hasBackButton) {
    return new ToWebview(url, hasBackButton);
  }

  @NonNull
  public static ToTicketmasterAttractions toTicketmasterAttractions(boolean showBackButton) {
    return new ToTicketmasterAttractions(showBackButton);
  }

  /**
   * attractionId is the only argument and is rejected with IllegalArgumentException when null,
   * before any object is returned.
   */
  @NonNull
  public static ToTicketmasterEvents toTicketmasterEvents(@NonNull String attractionId) {
    return new ToTicketmasterEvents(attractionId);
  }

  @NonNull
  public static NavDirections toSchedule() {
    return new ActionOnlyNavDirections(R.id.to_schedule);
  }

  @NonNull
  public static ToFanTypeEdit toFanTypeEdit(@NonNull NavParent nav_parent, boolean isEditScreen) {
    return new ToFanTypeEdit(nav_parent, isEditScreen);
  }

  @NonNull
  public static NavDirections toSelsatroFragment() {
    return new ActionOnlyNavDirections(R.id.to_selsatro_fragment);
  }

  /**
   * Passes all three values through to the shared media player action, so argument checks and the
   * Bundle layout are whatever MainNavDirections applies.
   */
  @NonNull
  public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
      @NonNull MediaType mediaType, @Nullable String from) {
    return MainNavDirections.globalToMediaPlayer(mediaId, mediaType, from);
  }

  /**
   * sportId is a primitive and so is always present; roster, start tab and schedule id start unset
   * and are added with the chained setters.
   */
  @NonNull
  public static ToTeamView toTeamView(int sportId) {
    return new ToTeamView(sportId);
  }

  /**
   * Direction to the sign-in destination with a required NavParent and an optional auth code,
   * stored under the keys nav_parent and auth_code.
   */
  public static class ToSignIn implements NavDirections {
    /**
     * Raw map keyed by argument name; the getters cast entries back to their types, so a value of
     * the wrong type placed here directly fails with ClassCastException on the next read or on
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToSignIn(@NonNull NavParent nav_parent) {
      // Enforces the non-null contract at runtime, so getNavParent never returns null unless the
      // public map is changed directly.
      if (nav_parent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("nav_parent", nav_parent);
    }

    /**
     * Replaces the stored NavParent and returns this, so calls can be chained, for example
     * toSignIn(parent).setAuthCode(code).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToSignIn setNavParent(@NonNull NavParent nav_parent) {
      if (nav_parent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("nav_parent", nav_parent);
      return this;
    }

    /**
     * Accepts null; storing null still creates the key, which matters to equals because it
     * compares key presence separately from values.
     */
    @NonNull
    public ToSignIn setAuthCode(@Nullable String authCode) {
      this.arguments.put("auth_code", authCode);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so later setter calls on this object do not alter a Bundle
     * that was already handed out.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent nav_parent = (NavParent) arguments.get("nav_parent");
        // Chooses the Bundle write by the declared type NavParent, not the runtime object; a null
        // value also takes the Parcelable branch because a null reference casts to any type.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || nav_parent == null) {
          __result.putParcelable("nav_parent", Parcelable.class.cast(nav_parent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", Serializable.class.cast(nav_parent));
        } else {
          // Reached only when NavParent implements neither Parcelable nor Serializable, so the
          // failure surfaces when navigation asks for the arguments, not at construction.
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset auth code is still written as an explicit null, so the receiving screen always
      // finds the auth_code key.
      if (arguments.containsKey("auth_code")) {
        String authCode = (String) arguments.get("auth_code");
        __result.putString("auth_code", authCode);
      } else {
        __result.putString("auth_code", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_sign_in;
    }

    /**
     * Returns the stored object itself from the map; the non-null claim rests on the constructor
     * and setter checks.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    @Nullable
    public String getAuthCode() {
      return (String) arguments.get("auth_code");
    }

    /**
     * Two directions are equal only when the same keys are present, their values match, and the
     * action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSignIn that = (ToSignIn) object;
      // Key presence is compared first so that an unset argument and one explicitly set to null
      // count as different.
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      // Null-safe comparison: equal when both values are null or when equals on the left value
      // returns true.
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      if (arguments.containsKey("auth_code") != that.arguments.containsKey("auth_code")) {
        return false;
      }
      if (getAuthCode() != null ? !getAuthCode().equals(that.getAuthCode()) : that.getAuthCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines argument hashes with the usual multiply-by-31 pattern; a null value contributes 0,
     * so unset and null hash alike even though equals separates them.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getAuthCode() != null ? getAuthCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * For debugging only; an empty auth code prints as authCode=null, the same as a missing one.
     */
    @Override
    public String toString() {
      return "ToSignIn(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", authCode=" + getAuthCode()
          + "}";
    }
  }

  /**
   * Direction to the media tab host with a single optional tab argument that starts unset.
   */
  public static class ToMediaTabHost implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; getTab then returns null and getArguments still writes a null tab
     * entry.
     */
    public ToMediaTabHost() {
    }

    @NonNull
    public ToMediaTabHost setTab(@Nullable String tab) {
      this.arguments.put("tab", tab);
      return this;
    }

    /**
     * Either branch puts a tab key in the Bundle, so the receiver can read it without checking for
     * its presence.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: new ToMediaTabHost().setTab("x") yields a Bundle with tab set to "x"; without
      // setTab the Bundle holds tab set to null.
      if (arguments.containsKey("tab")) {
        String tab = (String) arguments.get("tab");
        __result.putString("tab", tab);
      } else {
        __result.putString("tab", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_media_tab_host;
    }

    @Nullable
    public String getTab() {
      return (String) arguments.get("tab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMediaTabHost that = (ToMediaTabHost) object;
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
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
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMediaTabHost(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + "}";
    }
  }

  /**
   * Direction to the web view destination with a nullable url and a primitive hasBackButton flag.
   */
  public static class ToWebview implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are written here, which is what keeps the unboxing in getHasBackButton from
     * meeting a missing value.
     */
    public ToWebview(@Nullable String url, boolean hasBackButton) {
      this.arguments.put("url", url);
      this.arguments.put("hasBackButton", hasBackButton);
    }

    @NonNull
    public ToWebview setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public ToWebview setHasBackButton(boolean hasBackButton) {
      this.arguments.put("hasBackButton", hasBackButton);
      return this;
    }

    /**
     * Unlike the optional arguments of the other directions, keys are copied only when present, so
     * a key removed from the public map is left out of the Bundle rather than written as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null url is still copied, since the check looks for the key, not for a value.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("hasBackButton")) {
        boolean hasBackButton = (boolean) arguments.get("hasBackButton");
        __result.putBoolean("hasBackButton", hasBackButton);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_webview;
    }

    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    /**
     * Unboxes the stored Boolean; a missing key or a null value would throw NullPointerException
     * here and in equals, hashCode and toString.
     */
    public boolean getHasBackButton() {
      return (boolean) arguments.get("hasBackButton");
    }

    /**
     * Compares url null-safely and the flag by value, after checking that each key is present on
     * both sides.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebview that = (ToWebview) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("hasBackButton") != that.arguments.containsKey("hasBackButton")) {
        return false;
      }
      if (getHasBackButton() != that.getHasBackButton()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: url null, flag true gives 31*1+0 = 31, then 31*31+1 = 962, then 962*31 plus the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getHasBackButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWebview(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", hasBackButton=" + getHasBackButton()
          + "}";
    }
  }

  /**
   * Direction to the attractions destination with one primitive flag, showBackButton.
   */
  public static class ToTicketmasterAttractions implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Storing the flag at construction guarantees that getShowBackButton and getArguments find it.
     */
    public ToTicketmasterAttractions(boolean showBackButton) {
      this.arguments.put("showBackButton", showBackButton);
    }

    @NonNull
    public ToTicketmasterAttractions setShowBackButton(boolean showBackButton) {
      this.arguments.put("showBackButton", showBackButton);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showBackButton")) {
        boolean showBackButton = (boolean) arguments.get("showBackButton");
        __result.putBoolean("showBackButton", showBackButton);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_ticketmaster_attractions;
    }

    /**
     * Unboxes the stored value; it throws NullPointerException only if the key was removed from
     * the public map.
     */
    public boolean getShowBackButton() {
      return (boolean) arguments.get("showBackButton");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTicketmasterAttractions that = (ToTicketmasterAttractions) object;
      if (arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
        return false;
      }
      if (getShowBackButton() != that.getShowBackButton()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: showBackButton true gives 31*1+1 = 32, so the result is 32*31 = 992 plus the action
     * id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getShowBackButton() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTicketmasterAttractions(actionId=" + getActionId() + "){"
          + "showBackButton=" + getShowBackButton()
          + "}";
    }
  }

  /**
   * Direction to the events destination carrying one required string, attractionId.
   */
  public static class ToTicketmasterEvents implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so the map always holds a non-null attractionId after
     * construction.
     */
    public ToTicketmasterEvents(@NonNull String attractionId) {
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("attractionId", attractionId);
    }

    @NonNull
    public ToTicketmasterEvents setAttractionId(@NonNull String attractionId) {
      if (attractionId == null) {
        throw new IllegalArgumentException("Argument \"attractionId\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("attractionId", attractionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copied only when the key exists; the constructor check means it normally does and is
      // non-null.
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

    /**
     * Non-null rests on the constructor and setter checks; the cast fails if something other than
     * a String was put in the map.
     */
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

  /**
   * Direction to the fan type edit destination with a required NavParent and a primitive
   * isEditScreen flag.
   */
  public static class ToFanTypeEdit implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToFanTypeEdit(@NonNull NavParent nav_parent, boolean isEditScreen) {
      if (nav_parent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("nav_parent", nav_parent);
      // The flag is stored here alongside nav_parent, so both keys exist as soon as the object is
      // built.
      this.arguments.put("isEditScreen", isEditScreen);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFanTypeEdit setNavParent(@NonNull NavParent nav_parent) {
      if (nav_parent == null) {
        throw new IllegalArgumentException("Argument \"nav_parent\" is marked as non-null but was passed a null"
            + " value.");
      }
      this.arguments.put("nav_parent", nav_parent);
      return this;
    }

    @NonNull
    public ToFanTypeEdit setIsEditScreen(boolean isEditScreen) {
      this.arguments.put("isEditScreen", isEditScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nav_parent")) {
        NavParent nav_parent = (NavParent) arguments.get("nav_parent");
        // Same rule as in ToSignIn: the branch depends on NavParent's declared interfaces, with
        // null routed to putParcelable.
        if (Parcelable.class.isAssignableFrom(NavParent.class) || nav_parent == null) {
          __result.putParcelable("nav_parent", Parcelable.class.cast(nav_parent));
        } else if (Serializable.class.isAssignableFrom(NavParent.class)) {
          __result.putSerializable("nav_parent", Serializable.class.cast(nav_parent));
        } else {
          throw new UnsupportedOperationException(NavParent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Copied when present; since the constructor always sets it, the Bundle normally carries
      // isEditScreen.
      if (arguments.containsKey("isEditScreen")) {
        boolean isEditScreen = (boolean) arguments.get("isEditScreen");
        __result.putBoolean("isEditScreen", isEditScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_fan_type_edit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavParent getNavParent() {
      return (NavParent) arguments.get("nav_parent");
    }

    /**
     * Unboxes the stored Boolean, relying on the constructor having set the key.
     */
    public boolean getIsEditScreen() {
      return (boolean) arguments.get("isEditScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFanTypeEdit that = (ToFanTypeEdit) object;
      if (arguments.containsKey("nav_parent") != that.arguments.containsKey("nav_parent")) {
        return false;
      }
      if (getNavParent() != null ? !getNavParent().equals(that.getNavParent()) : that.getNavParent() != null) {
        return false;
      }
      if (arguments.containsKey("isEditScreen") != that.arguments.containsKey("isEditScreen")) {
        return false;
      }
      if (getIsEditScreen() != that.getIsEditScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: a NavParent hashing to 7 with isEditScreen false gives 31+7 = 38, then 38*31+0 =
     * 1178, then 1178*31 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavParent() != null ? getNavParent().hashCode() : 0);
      result = 31 * result + (getIsEditScreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToFanTypeEdit(actionId=" + getActionId() + "){"
          + "navParent=" + getNavParent()
          + ", isEditScreen=" + getIsEditScreen()
          + "}";
    }
  }

  /**
   * Direction to the team view destination with a required integer sport id and three optional
   * strings for roster, start tab and schedule.
   */
  public static class ToTeamView implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Only sport_id is stored; the optional string keys stay absent until their setters are
     * called.
     */
    public ToTeamView(int sportId) {
      this.arguments.put("sport_id", sportId);
    }

    @NonNull
    public ToTeamView setSportId(int sportId) {
      this.arguments.put("sport_id", sportId);
      return this;
    }

    /**
     * Each optional setter accepts null and returns this, so several can be chained after
     * toTeamView.
     */
    @NonNull
    public ToTeamView setRosterId(@Nullable String rosterId) {
      this.arguments.put("roster_id", rosterId);
      return this;
    }

    @NonNull
    public ToTeamView setStartTab(@Nullable String startTab) {
      this.arguments.put("start_tab", startTab);
      return this;
    }

    @NonNull
    public ToTeamView setScheduleId(@Nullable String scheduleId) {
      this.arguments.put("schedule_id", scheduleId);
      return this;
    }

    /**
     * sport_id is copied when present, while each optional string is always written, as null when
     * never set.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unboxes to int before writing, so a non-Integer value placed in the public map fails with
      // ClassCastException here.
      if (arguments.containsKey("sport_id")) {
        int sportId = (int) arguments.get("sport_id");
        __result.putInt("sport_id", sportId);
      }
      if (arguments.containsKey("roster_id")) {
        String rosterId = (String) arguments.get("roster_id");
        __result.putString("roster_id", rosterId);
      } else {
        __result.putString("roster_id", null);
      }
      if (arguments.containsKey("start_tab")) {
        String startTab = (String) arguments.get("start_tab");
        __result.putString("start_tab", startTab);
      } else {
        __result.putString("start_tab", null);
      }
      if (arguments.containsKey("schedule_id")) {
        String scheduleId = (String) arguments.get("schedule_id");
        __result.putString("schedule_id", scheduleId);
      } else {
        __result.putString("schedule_id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_team_view;
    }

    /**
     * Unboxes the stored Integer; the constructor and setSportId are the only code shown here that
     * writes it.
     */
    public int getSportId() {
      return (int) arguments.get("sport_id");
    }

    @Nullable
    public String getRosterId() {
      return (String) arguments.get("roster_id");
    }

    @Nullable
    public String getStartTab() {
      return (String) arguments.get("start_tab");
    }

    @Nullable
    public String getScheduleId() {
      return (String) arguments.get("schedule_id");
    }

    /**
     * Checks sport_id, then each optional string, then the action id, with key presence compared
     * before each value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTeamView that = (ToTeamView) object;
      if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
        return false;
      }
      if (getSportId() != that.getSportId()) {
        return false;
      }
      if (arguments.containsKey("roster_id") != that.arguments.containsKey("roster_id")) {
        return false;
      }
      if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
        return false;
      }
      if (arguments.containsKey("start_tab") != that.arguments.containsKey("start_tab")) {
        return false;
      }
      if (getStartTab() != null ? !getStartTab().equals(that.getStartTab()) : that.getStartTab() != null) {
        return false;
      }
      if (arguments.containsKey("schedule_id") != that.arguments.containsKey("schedule_id")) {
        return false;
      }
      if (getScheduleId() != null ? !getScheduleId().equals(that.getScheduleId()) : that.getScheduleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: sportId 5 with all strings unset gives 31+5 = 36, then 1116, 34596 and 1072476, and
     * finally 33246756 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSportId();
      result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
      result = 31 * result + (getStartTab() != null ? getStartTab().hashCode() : 0);
      result = 31 * result + (getScheduleId() != null ? getScheduleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every argument in a fixed order; unset strings appear as null, the same as ones
     * explicitly set to null.
     */
    @Override
    public String toString() {
      return "ToTeamView(actionId=" + getActionId() + "){"
          + "sportId=" + getSportId()
          + ", rosterId=" + getRosterId()
          + ", startTab=" + getStartTab()
          + ", scheduleId=" + getScheduleId()
          + "}";
    }
  }
}
