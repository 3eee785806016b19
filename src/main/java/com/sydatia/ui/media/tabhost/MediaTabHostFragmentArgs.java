/*
 * Carries the one optional "tab" string for the media tab host screen and converts it between a
 * HashMap, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the value in,
 * toBundle and toSavedStateHandle write it out, and the nested Builder assembles an instance from
 * nothing or from a copy of another. Reading from a Bundle or handle always stores a "tab" entry,
 * null when absent, so only the two constructors and the Builder can produce an instance without
 * the key.
 */
package com.sydatia.ui.media.tabhost;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MediaTabHostFragmentArgs implements NavArgs {
    /**
     * Single store behind every getter, converter and equality check; the only key used is "tab".
     */
    public final HashMap arguments = new HashMap();

    public MediaTabHostFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the caller's map do not reach this instance.
     */
    public MediaTabHostFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MediaTabHostFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MediaTabHostFragmentArgs __result = new MediaTabHostFragmentArgs();
        // Sets the class loader before any read, so any values the bundle has to unparcel are
        // resolved with this app's classes.
        bundle.setClassLoader(MediaTabHostFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tab")) {
            String tab;
            tab = bundle.getString("tab");
            __result.arguments.put("tab", tab);
        } else {
            // A missing key is stored as an explicit null, so the result reports the key as
            // present just like one read with a value.
            __result.arguments.put("tab", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MediaTabHostFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        MediaTabHostFragmentArgs __result = new MediaTabHostFragmentArgs();
        if (savedStateHandle.contains("tab")) {
            String tab;
            tab = savedStateHandle.get("tab");
            __result.arguments.put("tab", tab);
        } else {
            __result.arguments.put("tab", null);
        }
        return __result;
    }

    @Nullable
    public String getTab() {
        return (String) arguments.get("tab");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tab")) {
            String tab = (String) arguments.get("tab");
            __result.putString("tab", tab);
        } else {
            // The key is written even when absent from the map, so fromBundle on this output
            // always finds "tab".
            __result.putString("tab", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("tab")) {
            String tab = (String) arguments.get("tab");
            __result.set("tab", tab);
        } else {
            __result.set("tab", null);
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
        MediaTabHostFragmentArgs that = (MediaTabHostFragmentArgs) object;
        // Key presence is compared before the value, so a Builder instance with no setTab call is
        // not equal to a fromBundle result with a null tab, though both return null and hash to
        // 31.
        if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: tab "a" has hashCode 97, giving 31 * 1 + 97 = 128; a null tab gives 31.
        result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaTabHostFragmentArgs{"
                + "tab=" + getTab()
                + "}";
    }

    public static final class Builder {
        public final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of the original's entries, so setters here never change the original.
         */
        public Builder(@NonNull MediaTabHostFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public MediaTabHostFragmentArgs build() {
            // The constructor copies the map, so further setter calls on this Builder do not alter
            // instances it has already built.
            MediaTabHostFragmentArgs result = new MediaTabHostFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTab(@Nullable String tab) {
            this.arguments.put("tab", tab);
            return this;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getTab() {
            return (String) arguments.get("tab");
        }
    }
}
