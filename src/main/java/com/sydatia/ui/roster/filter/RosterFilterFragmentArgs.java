/*
 * Carries the three navigation arguments of the roster filter screen (a source id, a sport id and
 * a RosterFilter) in one string-keyed map, and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle demand that every key be present and
 * non-null, while the getters and the two to-methods just read whatever the map holds. The nested
 * Builder fills its own map, and build copies that map into a new instance, so the two never share
 * a map. Every method uses the same key strings, including "sport_id" with its underscore, so
 * renaming a key means renaming it everywhere.
 */
package com.sydatia.ui.roster.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sydatia.shared.domain.roster.model.RosterFilter;

import java.io.Serializable;
import java.util.HashMap;

public class RosterFilterFragmentArgs implements NavArgs {
    /**
     * Raw map from argument key to value, shared by every method of the class. Keys absent from it
     * read back as null through the getters. Because it is public, values put into it directly
     * skip the null checks done elsewhere.
     */
    @SuppressWarnings("unused")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public RosterFilterFragmentArgs() {
    }

    @SuppressWarnings("unused")
    public RosterFilterFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later changes to argumentsMap, such
        // as further Builder setter calls, do not reach this instance; the values themselves are
        // shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static RosterFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RosterFilterFragmentArgs __result = new RosterFilterFragmentArgs();
        // The bundle needs the app's class loader to rebuild a parcelled RosterFilter, and it must
        // be set before the first read because a bundle unparcels its contents lazily on that
        // read.
        bundle.setClassLoader(RosterFilterFragmentArgs.class.getClassLoader());
        // Each key is required: a missing key and a key mapped to null both throw
        // IllegalArgumentException, so a partly filled bundle never yields an instance.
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
        if (bundle.containsKey("sport_id")) {
            String sportId;
            sportId = bundle.getString("sport_id");
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sport_id", sportId);
        } else {
            throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedFilter")) {
            RosterFilter selectedFilter;
            // Tests the RosterFilter class rather than the value, so the outcome depends only on
            // how RosterFilter is declared; if it is neither Parcelable nor Serializable, every
            // call fails here.
            if (Parcelable.class.isAssignableFrom(RosterFilter.class) || Serializable.class.isAssignableFrom(RosterFilter.class)) {
                // bundle.get returns the stored object however it was written, so this reads a
                // value put by either putParcelable or putSerializable in toBundle.
                selectedFilter = (RosterFilter) bundle.get("selectedFilter");
            } else {
                throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (selectedFilter == null) {
                throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedFilter", selectedFilter);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static RosterFilterFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        RosterFilterFragmentArgs __result = new RosterFilterFragmentArgs();
        // Same required and non-null rules as fromBundle. The handle returns the stored objects as
        // they are, so no class loader or type check is done.
        if (savedStateHandle.contains("sourceId")) {
            String sourceId;
            sourceId = savedStateHandle.get("sourceId");
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sourceId", sourceId);
        } else {
            throw new IllegalArgumentException("Required argument \"sourceId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("sport_id")) {
            String sportId;
            sportId = savedStateHandle.get("sport_id");
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sport_id", sportId);
        } else {
            throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("selectedFilter")) {
            RosterFilter selectedFilter;
            selectedFilter = savedStateHandle.get("selectedFilter");
            if (selectedFilter == null) {
                throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedFilter", selectedFilter);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedFilter\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null rather than failing when the key is absent, for example on an instance made
     * with the no-arg constructor.
     */
    @SuppressWarnings("unused")
    @NonNull
    public String getSourceId() {
        return (String) arguments.get("sourceId");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getSportId() {
        return (String) arguments.get("sport_id");
    }

    @SuppressWarnings("unused")
    @NonNull
    public RosterFilter getSelectedFilter() {
        return (RosterFilter) arguments.get("selectedFilter");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only the keys that are present, so an instance from fromBundle round-trips all
        // three, while a partial map yields a bundle that fromBundle would reject.
        if (arguments.containsKey("sourceId")) {
            String sourceId = (String) arguments.get("sourceId");
            __result.putString("sourceId", sourceId);
        }
        if (arguments.containsKey("sport_id")) {
            String sportId = (String) arguments.get("sport_id");
            __result.putString("sport_id", sportId);
        }
        if (arguments.containsKey("selectedFilter")) {
            RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
            // A null value takes this branch, where Parcelable.class.cast(null) returns null, so a
            // null filter is stored as a null entry instead of reaching the exception.
            if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
                __result.putParcelable("selectedFilter", (Parcelable) Parcelable.class.cast(selectedFilter));
            } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
                __result.putSerializable("selectedFilter", (Serializable) Serializable.class.cast(selectedFilter));
            } else {
                // Reached only when the value is non-null and RosterFilter is neither Parcelable
                // nor Serializable.
                throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("sourceId")) {
            String sourceId = (String) arguments.get("sourceId");
            __result.set("sourceId", sourceId);
        }
        if (arguments.containsKey("sport_id")) {
            String sportId = (String) arguments.get("sport_id");
            __result.set("sport_id", sportId);
        }
        if (arguments.containsKey("selectedFilter")) {
            RosterFilter selectedFilter = (RosterFilter) arguments.get("selectedFilter");
            // Chooses the type the same way toBundle does, and null again takes the Parcelable
            // branch.
            if (Parcelable.class.isAssignableFrom(RosterFilter.class) || selectedFilter == null) {
                __result.set("selectedFilter", (Parcelable) Parcelable.class.cast(selectedFilter));
            } else if (Serializable.class.isAssignableFrom(RosterFilter.class)) {
                __result.set("selectedFilter", (Serializable) Serializable.class.cast(selectedFilter));
            } else {
                throw new UnsupportedOperationException(RosterFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RosterFilterFragmentArgs that = (RosterFilterFragmentArgs) object;
        // For each key, presence must match first and then the values are compared with equals,
        // with two nulls counting as equal; the getClass test above keeps a subclass from
        // equalling this class.
        if (arguments.containsKey("sourceId") != that.arguments.containsKey("sourceId")) {
            return false;
        }
        if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
            return false;
        }
        if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
            return false;
        }
        if (getSportId() != null ? !getSportId().equals(that.getSportId()) : that.getSportId() != null) {
            return false;
        }
        if (arguments.containsKey("selectedFilter") != that.arguments.containsKey("selectedFilter")) {
            return false;
        }
        if (getSelectedFilter() != null ? !getSelectedFilter().equals(that.getSelectedFilter()) : that.getSelectedFilter() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode() {
        // Folds the three values in key order with a multiplier of 31, counting null as 0. With
        // all three absent: 1, then 31, 961 and 29791. Presence is not hashed, but this still
        // agrees with equals, because equal instances hold equal values.
        int result = 1;
        result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
        result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
        result = 31 * result + (getSelectedFilter() != null ? getSelectedFilter().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
        // Absent or null values print as the text null.
        return "RosterFilterFragmentArgs{"
            + "sourceId=" + getSourceId()
            + ", sportId=" + getSportId()
            + ", selectedFilter=" + getSelectedFilter()
            + "}";
    }

    /**
     * Mutable builder holding its own argument map, checked value by value, until build copies it
     * out.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(@NonNull RosterFilterFragmentArgs original) {
            // Starts from a copy of another instance's entries, so setters can change single
            // values without touching the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull String sourceId, @NonNull String sportId,
                @NonNull RosterFilter selectedFilter) {
            // Checks and stores each value in turn, so a null sportId throws after sourceId has
            // already been stored; the builder is not returned in that case.
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceId", sourceId);
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sport_id", sportId);
            if (selectedFilter == null) {
                throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedFilter", selectedFilter);
        }

        @SuppressWarnings("unused")
        @NonNull
        public RosterFilterFragmentArgs build() {
            // The constructor copies the map, so the builder can keep changing and build can be
            // called again for further independent instances.
            RosterFilterFragmentArgs result = new RosterFilterFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSourceId(@NonNull String sourceId) {
            // Rejects null with the same message that fromBundle uses, overwrites any earlier
            // value and returns this so calls can be chained.
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"sourceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceId", sourceId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSportId(@NonNull String sportId) {
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sport_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sport_id", sportId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSelectedFilter(@NonNull RosterFilter selectedFilter) {
            if (selectedFilter == null) {
                throw new IllegalArgumentException("Argument \"selectedFilter\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedFilter", selectedFilter);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getSourceId() {
            // Returns null if the key is absent, which the copy constructor allows when the source
            // instance lacked it.
            return (String) arguments.get("sourceId");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getSportId() {
            return (String) arguments.get("sport_id");
        }

        @SuppressWarnings("unused")
        @NonNull
        public RosterFilter getSelectedFilter() {
            return (RosterFilter) arguments.get("selectedFilter");
        }
    }
}
