/*
 * Carries the four navigation arguments of the season picker screen in one string-keyed map: a
 * source id, an int sport id, a selected roster id and a source screen. It converts them to and
 * from a Bundle or a SavedStateHandle. The from-methods require every key and reject null strings;
 * the to-methods copy only the keys that are present. Builder keeps its own map, and build copies
 * it into a new instance. The sport id is a primitive, so unlike the three strings it gets no null
 * check, and reading it while it is absent fails on unboxing.
 */
package com.sydatia.ui.roster.picker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SeasonPickerFragmentArgs implements NavArgs {
    /**
     * Holds the keys "source_id", "sport_id", "selected_roster_id" and "sourceScreen", with the
     * sport id stored boxed as an Integer.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public SeasonPickerFragmentArgs() {
    }

    @SuppressWarnings("unused")
    public SeasonPickerFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later changes to argumentsMap,
        // including further Builder calls, do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static SeasonPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SeasonPickerFragmentArgs __result = new SeasonPickerFragmentArgs();
        // Set before the first read, since the bundle may unparcel its contents lazily on that
        // read.
        bundle.setClassLoader(SeasonPickerFragmentArgs.class.getClassLoader());
        // A missing key or a null string throws IllegalArgumentException, so a returned instance
        // holds all four keys.
        if (bundle.containsKey("source_id")) {
            String sourceId;
            sourceId = bundle.getString("source_id");
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source_id", sourceId);
        } else {
            throw new IllegalArgumentException("Required argument \"source_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sport_id")) {
            int sportId;
            // getInt cannot return null, so there is no null check. The containsKey test above is
            // what makes this argument required, because getInt would otherwise quietly return 0
            // for a missing key.
            sportId = bundle.getInt("sport_id");
            __result.arguments.put("sport_id", sportId);
        } else {
            throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selected_roster_id")) {
            String selectedRosterId;
            selectedRosterId = bundle.getString("selected_roster_id");
            if (selectedRosterId == null) {
                throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selected_roster_id", selectedRosterId);
        } else {
            throw new IllegalArgumentException("Required argument \"selected_roster_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sourceScreen")) {
            String sourceScreen;
            sourceScreen = bundle.getString("sourceScreen");
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sourceScreen", sourceScreen);
        } else {
            throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static SeasonPickerFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SeasonPickerFragmentArgs __result = new SeasonPickerFragmentArgs();
        // Same required and non-null rules as fromBundle, with values taken as the objects stored
        // in the handle.
        if (savedStateHandle.contains("source_id")) {
            String sourceId;
            sourceId = savedStateHandle.get("source_id");
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source_id", sourceId);
        } else {
            throw new IllegalArgumentException("Required argument \"source_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("sport_id")) {
            int sportId;
            // The handle returns an Integer that is unboxed here, so a null stored under sport_id
            // throws NullPointerException rather than the IllegalArgumentException used for the
            // strings.
            sportId = savedStateHandle.get("sport_id");
            __result.arguments.put("sport_id", sportId);
        } else {
            throw new IllegalArgumentException("Required argument \"sport_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("selected_roster_id")) {
            String selectedRosterId;
            selectedRosterId = savedStateHandle.get("selected_roster_id");
            if (selectedRosterId == null) {
                throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selected_roster_id", selectedRosterId);
        } else {
            throw new IllegalArgumentException("Required argument \"selected_roster_id\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("sourceScreen")) {
            String sourceScreen;
            sourceScreen = savedStateHandle.get("sourceScreen");
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sourceScreen", sourceScreen);
        } else {
            throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getSourceId() {
        // Returns null when the key is absent, for example on an instance made with the no-arg
        // constructor.
        return (String) arguments.get("source_id");
    }

    @SuppressWarnings("unused")
    public int getSportId() {
        // The cast unboxes an Integer, so this throws NullPointerException when sport_id is
        // absent, where the String getters would just return null.
        return (int) arguments.get("sport_id");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getSelectedRosterId() {
        return (String) arguments.get("selected_roster_id");
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getSourceScreen() {
        return (String) arguments.get("sourceScreen");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Copies only the keys that are present. sport_id is written with putInt, matching the
        // getInt read in fromBundle.
        if (arguments.containsKey("source_id")) {
            String sourceId = (String) arguments.get("source_id");
            __result.putString("source_id", sourceId);
        }
        if (arguments.containsKey("sport_id")) {
            int sportId = (int) arguments.get("sport_id");
            __result.putInt("sport_id", sportId);
        }
        if (arguments.containsKey("selected_roster_id")) {
            String selectedRosterId = (String) arguments.get("selected_roster_id");
            __result.putString("selected_roster_id", selectedRosterId);
        }
        if (arguments.containsKey("sourceScreen")) {
            String sourceScreen = (String) arguments.get("sourceScreen");
            __result.putString("sourceScreen", sourceScreen);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("source_id")) {
            String sourceId = (String) arguments.get("source_id");
            __result.set("source_id", sourceId);
        }
        // The int is boxed again as it is passed to set.
        if (arguments.containsKey("sport_id")) {
            int sportId = (int) arguments.get("sport_id");
            __result.set("sport_id", sportId);
        }
        if (arguments.containsKey("selected_roster_id")) {
            String selectedRosterId = (String) arguments.get("selected_roster_id");
            __result.set("selected_roster_id", selectedRosterId);
        }
        if (arguments.containsKey("sourceScreen")) {
            String sourceScreen = (String) arguments.get("sourceScreen");
            __result.set("sourceScreen", sourceScreen);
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
        SeasonPickerFragmentArgs that = (SeasonPickerFragmentArgs) object;
        // For each key, presence must match before the values are compared. The strings are
        // compared with equals, with two nulls counting as equal, and sport_id is compared as an
        // int. Because getSportId unboxes, two instances that both lack sport_id throw at that
        // value check.
        if (arguments.containsKey("source_id") != that.arguments.containsKey("source_id")) {
            return false;
        }
        if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
            return false;
        }
        if (arguments.containsKey("sport_id") != that.arguments.containsKey("sport_id")) {
            return false;
        }
        if (getSportId() != that.getSportId()) {
            return false;
        }
        if (arguments.containsKey("selected_roster_id") != that.arguments.containsKey("selected_roster_id")) {
            return false;
        }
        if (getSelectedRosterId() != null ? !getSelectedRosterId().equals(that.getSelectedRosterId()) : that.getSelectedRosterId() != null) {
            return false;
        }
        if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
            return false;
        }
        if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode() {
        // Folds the four values in key order with a multiplier of 31, counting a null string as 0
        // and the sport id as its own value. For example, with every string null and sport id 7:
        // 1, then 31, 968, 30008 and 930248.
        int result = 1;
        result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
        result = 31 * result + getSportId();
        result = 31 * result + (getSelectedRosterId() != null ? getSelectedRosterId().hashCode() : 0);
        result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
        // Calls getSportId, so this needs sport_id to be present.
        return "SeasonPickerFragmentArgs{"
            + "sourceId=" + getSourceId()
            + ", sportId=" + getSportId()
            + ", selectedRosterId=" + getSelectedRosterId()
            + ", sourceScreen=" + getSourceScreen()
            + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(@NonNull SeasonPickerFragmentArgs original) {
            // Starts from a copy of another instance's entries, so single values can be changed
            // without touching the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull String sourceId, int sportId, @NonNull String selectedRosterId,
                @NonNull String sourceScreen) {
            // Checks and stores each value in turn; sportId is a primitive and goes in boxed with
            // no check, and a later null throws after earlier values are already stored.
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source_id", sourceId);
            this.arguments.put("sport_id", sportId);
            if (selectedRosterId == null) {
                throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selected_roster_id", selectedRosterId);
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceScreen", sourceScreen);
        }

        @SuppressWarnings("unused")
        @NonNull
        public SeasonPickerFragmentArgs build() {
            // The constructor copies the map, so the builder can keep changing and build can be
            // called again for independent instances.
            SeasonPickerFragmentArgs result = new SeasonPickerFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSourceId(@NonNull String sourceId) {
            // Rejects null, overwrites any earlier value and returns this so calls can be chained.
            if (sourceId == null) {
                throw new IllegalArgumentException("Argument \"source_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source_id", sourceId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSportId(int sportId) {
            // An int cannot be null, so the value is stored boxed with no check.
            this.arguments.put("sport_id", sportId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSelectedRosterId(@NonNull String selectedRosterId) {
            if (selectedRosterId == null) {
                throw new IllegalArgumentException("Argument \"selected_roster_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selected_roster_id", selectedRosterId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setSourceScreen(@NonNull String sourceScreen) {
            if (sourceScreen == null) {
                throw new IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sourceScreen", sourceScreen);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getSourceId() {
            // Returns null if the key is absent, which the copy constructor allows when the source
            // lacked it.
            return (String) arguments.get("source_id");
        }

        @SuppressWarnings("unused")
        public int getSportId() {
            // Unboxes, so this throws NullPointerException if a copied source lacked sport_id.
            return (int) arguments.get("sport_id");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getSelectedRosterId() {
            return (String) arguments.get("selected_roster_id");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getSourceScreen() {
            return (String) arguments.get("sourceScreen");
        }
    }
}
