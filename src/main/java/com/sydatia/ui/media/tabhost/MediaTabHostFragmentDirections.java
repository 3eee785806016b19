/*
 * Builds the navigation actions that leave the media tab host screen: two local actions, sport
 * filter and category, as NavDirections objects, plus two global actions forwarded to
 * MainNavDirections. Each local action keeps its arguments in a public HashMap filled by its
 * constructor and fluent setters, which throw IllegalArgumentException when a non-null argument
 * gets null. getArguments() copies that map into a Bundle under the same keys, and getActionId()
 * supplies the resource id the navigation controller pairs with that Bundle. equals and hashCode
 * cover the action id and every argument value, and equals also checks key presence.
 */
package com.sydatia.ui.media.tabhost;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.io.Serializable;
import java.util.HashMap;

public class MediaTabHostFragmentDirections {
    /**
     * Forwards to the global splash action so callers on this screen need not reach into
     * MainNavDirections.
     */
    @NonNull
    public static NavDirections toSplash() {
        return MainNavDirections.toSplash();
    }

    @NonNull
    public static ToSportFilter toSportFilter(@NonNull String sourceId,
            @NonNull String selectedSport) {
        return new ToSportFilter(sourceId, selectedSport);
    }

    @NonNull
    public static ToCategory toCategory(int categoryId, @NonNull MediaType mediaType, int sportId,
            @NonNull String categoryName) {
        return new ToCategory(categoryId, mediaType, sportId, categoryName);
    }

    /**
     * Returns the global action's own type unchanged; only detailId may be null.
     */
    @NonNull
    public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
            @NonNull String sourceId, @NonNull MediaType mediaType, @Nullable String detailId) {
        return MainNavDirections.globalToMediaPlayer(sourceId, mediaType, detailId);
    }

    public static class ToSportFilter implements NavDirections {
        /**
         * Holds "sourceId" and "selectedSport"; the constructor always puts both, so the getters
         * never read an unset key on an object made through this class's methods.
         */
        public final HashMap arguments = new HashMap();

        public ToSportFilter(@NonNull String sourceId, @NonNull String selectedSport) {
            // Each argument is checked before it is stored, so a failed check throws before the
            // map holds a partial or null value for that argument.
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceId", sourceId);
            if (selectedSport == null) {
                throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedSport", selectedSport);
        }

        /**
         * Setters return this so several changes can be chained before navigating.
         */
        @NonNull
        public ToSportFilter setSourceId(@NonNull String sourceId) {
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceId", sourceId);
            return this;
        }

        @NonNull
        public ToSportFilter setSelectedSport(@NonNull String selectedSport) {
            if (selectedSport == null) {
                throw new IllegalArgumentException("Argument \"selectedSport\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedSport", selectedSport);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Both keys are present after construction, so both strings are written; the
            // containsKey guards only skip a key removed directly from the public map.
            Bundle __result = new Bundle();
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

        @Override
        public int getActionId() {
            return R.id.to_sport_filter;
        }

        @NonNull
        public String getSourceId() {
            return (String) arguments.get("sourceId");
        }

        @NonNull
        public String getSelectedSport() {
            return (String) arguments.get("selectedSport");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSportFilter that = (ToSportFilter) object;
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
            // The action id is part of equality, so this action never equals another NavDirections
            // type with the same argument values.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds fields in order: with sourceId "a" (97) and selectedSport "b" (98), 31 + 97 =
            // 128, then 128 * 31 + 98 = 4066, then 4066 * 31 + actionId.
            result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
            result = 31 * result + (getSelectedSport() != null ? getSelectedSport().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSportFilter(actionId=" + getActionId() + "){"
                    + "sourceId=" + getSourceId()
                    + ", selectedSport=" + getSelectedSport()
                    + "}";
        }
    }

    public static class ToCategory implements NavDirections {
        /**
         * Uses snake_case keys; "category_id", "media_type", "sport_id" and "category_name" are
         * always set by the constructor, while "is_team_view" appears only after setIsTeamView.
         */
        public final HashMap arguments = new HashMap();

        public ToCategory(int categoryId, @NonNull MediaType mediaType, int sportId,
                @NonNull String categoryName) {
            // Primitive ints are boxed into Integer in the map, so no null check is needed here or
            // for sport_id.
            this.arguments.put("category_id", categoryId);
            if (mediaType == null) {
                throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("media_type", mediaType);
            this.arguments.put("sport_id", sportId);
            if (categoryName == null) {
                throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_name", categoryName);
        }

        @NonNull
        public ToCategory setCategoryId(int categoryId) {
            this.arguments.put("category_id", categoryId);
            return this;
        }

        @NonNull
        public ToCategory setMediaType(@NonNull MediaType mediaType) {
            if (mediaType == null) {
                throw new IllegalArgumentException("Argument \"media_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("media_type", mediaType);
            return this;
        }

        @NonNull
        public ToCategory setSportId(int sportId) {
            this.arguments.put("sport_id", sportId);
            return this;
        }

        @NonNull
        public ToCategory setIsTeamView(boolean isTeamView) {
            this.arguments.put("is_team_view", isTeamView);
            return this;
        }

        @NonNull
        public ToCategory setCategoryName(@NonNull String categoryName) {
            if (categoryName == null) {
                throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_name", categoryName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("category_id")) {
                // The cast unboxes the stored Integer back to int for putInt.
                int categoryId = (int) arguments.get("category_id");
                __result.putInt("category_id", categoryId);
            }
            if (arguments.containsKey("media_type")) {
                MediaType mediaType = (MediaType) arguments.get("media_type");
                // Chooses Bundle storage from MediaType's declared interfaces at runtime:
                // Parcelable first, then Serializable, else UnsupportedOperationException. A null
                // value also takes the Parcelable branch, since casting null succeeds, so the key
                // is stored with null. Because every Java enum implements Serializable, an enum
                // MediaType that is not Parcelable lands in the putSerializable branch.
                if (Parcelable.class.isAssignableFrom(MediaType.class) || mediaType == null) {
                    __result.putParcelable("media_type", (Parcelable) Parcelable.class.cast(mediaType));
                } else if (Serializable.class.isAssignableFrom(MediaType.class)) {
                    __result.putSerializable("media_type", (Serializable) Serializable.class.cast(mediaType));
                } else {
                    throw new UnsupportedOperationException(MediaType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("sport_id")) {
                int sportId = (int) arguments.get("sport_id");
                __result.putInt("sport_id", sportId);
            }
            if (arguments.containsKey("is_team_view")) {
                boolean isTeamView = (boolean) arguments.get("is_team_view");
                __result.putBoolean("is_team_view", isTeamView);
            } else {
                // The Bundle always carries "is_team_view", false when unset, so the destination
                // never sees the key missing.
                __result.putBoolean("is_team_view", false);
            }
            if (arguments.containsKey("category_name")) {
                String categoryName = (String) arguments.get("category_name");
                __result.putString("category_name", categoryName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_category;
        }

        @SuppressWarnings("unchecked")
        public int getCategoryId() {
            // Unboxing the stored Integer would throw NullPointerException if "category_id" were
            // removed from the public map; the constructor always sets it.
            return (int) arguments.get("category_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MediaType getMediaType() {
            return (MediaType) arguments.get("media_type");
        }

        @SuppressWarnings("unchecked")
        public int getSportId() {
            return (int) arguments.get("sport_id");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsTeamView() {
            // Unset means the default of false, as in getArguments()
            Boolean isTeamView = (Boolean) arguments.get("is_team_view");
            return isTeamView != null && isTeamView;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCategoryName() {
            return (String) arguments.get("category_name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategory that = (ToCategory) object;
            if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
                return false;
            }
            if (getCategoryId() != that.getCategoryId()) {
                return false;
            }
            if (arguments.containsKey("media_type") != that.arguments.containsKey("media_type")) {
                return false;
            }
            if (getMediaType() != null ? !getMediaType().equals(that.getMediaType()) : that.getMediaType() != null) {
                return false;
            }
            if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
                return false;
            }
            if (getSportId() != that.getSportId()) {
                return false;
            }
            // Key presence counts here: an action never given setIsTeamView is not equal to one
            // given setIsTeamView(false), although both return false from getIsTeamView and share
            // a hash code.
            if (arguments.containsKey("is_team_view") != that.arguments.containsKey("is_team_view")) {
                return false;
            }
            if (getIsTeamView() != that.getIsTeamView()) {
                return false;
            }
            if (arguments.containsKey("category_name") != that.arguments.containsKey("category_name")) {
                return false;
            }
            if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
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
            // Ints are added directly: categoryId 2 gives 31 * 1 + 2 = 33, and each later field
            // multiplies the running total by 31 before adding its own value.
            result = 31 * result + getCategoryId();
            result = 31 * result + (getMediaType() != null ? getMediaType().hashCode() : 0);
            result = 31 * result + getSportId();
            // The boolean contributes 1 or 0, so an unset flag hashes the same as false.
            result = 31 * result + (getIsTeamView() ? 1 : 0);
            result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so an unset team-view flag prints as false rather than as
            // missing.
            return "ToCategory(actionId=" + getActionId() + "){"
                    + "categoryId=" + getCategoryId()
                    + ", mediaType=" + getMediaType()
                    + ", sportId=" + getSportId()
                    + ", isTeamView=" + getIsTeamView()
                    + ", categoryName=" + getCategoryName()
                    + "}";
        }
    }
}
