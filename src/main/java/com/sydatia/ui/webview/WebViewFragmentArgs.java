/*
 * Carries the web-view screen's two navigation arguments in one untyped map: a nullable url and a
 * required hasBackButton flag. fromBundle and fromSavedStateHandle build an instance from
 * navigation state and throw IllegalArgumentException if either key is absent. toBundle and
 * toSavedStateHandle write back only the keys that are present. The nested Builder fills its own
 * map, and build copies that map into a new instance. equals, hashCode and toString all read
 * through the typed getters.
 */
package com.sydatia.ui.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {

    /**
     * The keys are "url" and "hasBackButton". A key that is absent differs from a key mapped to
     * null, and equals relies on that difference.
     */
    public final HashMap arguments = new HashMap();

    public WebViewFragmentArgs() {
    }

    public WebViewFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the passed map, such as further Builder setter
        // calls, do not reach this instance.
        this.arguments.putAll(argumentsMap);

    }

    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // Sets the class loader before any read so that unparcelling uses this app's loader.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url;
            // A url key holding null passes the presence check and is stored as null, which
            // matches the nullable getter.
            url = bundle.getString("url");
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hasBackButton")) {
            boolean hasBackButton;
            hasBackButton = bundle.getBoolean("hasBackButton");
            __result.arguments.put("hasBackButton", hasBackButton);
        } else {
            throw new IllegalArgumentException("Required argument \"hasBackButton\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static WebViewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        if (savedStateHandle.contains("url")) {
            String url;
            // SavedStateHandle offers the same presence-then-get pattern as Bundle, so both
            // factories enforce identical rules.
            url = savedStateHandle.get("url");
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("hasBackButton")) {
            boolean hasBackButton;
            hasBackButton = savedStateHandle.get("hasBackButton");
            __result.arguments.put("hasBackButton", hasBackButton);
        } else {
            throw new IllegalArgumentException("Required argument \"hasBackButton\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasBackButton() {
        // The cast unboxes a Boolean, so this expects the key to be present, as the static
        // factories and the two-value Builder constructor ensure.
        return (boolean) arguments.get("hasBackButton");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only the keys that are present, so fromBundle would reject a bundle made from an
        // instance missing either key.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.set("url", url);
        }
        if (arguments.containsKey("hasBackButton")) {
            boolean hasBackButton = (boolean) arguments.get("hasBackButton");
            __result.set("hasBackButton", hasBackButton);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Compares key presence first, because getUrl returns null both for a missing key and for
        // a stored null.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: url null and hasBackButton true give 31*1+0 = 31, then 31*31+1 = 962.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getHasBackButton() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{"
                + "url=" + getUrl()
                + ", hasBackButton=" + getHasBackButton()
                + "}";
    }

    public static final class Builder {

        public final HashMap arguments = new HashMap();

        public Builder(@NonNull WebViewFragmentArgs original) {
            // Starts from a copy of an existing instance's map, so setters change only the
            // builder.
            this.arguments.putAll(original.arguments);
        }

        /**
         * This constructor sets both keys, so build yields an instance that the presence checks in
         * fromBundle would accept once converted with toBundle.
         */
        public Builder(@Nullable String url, boolean hasBackButton) {
            this.arguments.put("url", url);
            this.arguments.put("hasBackButton", hasBackButton);
        }

        @NonNull
        public WebViewFragmentArgs build() {
            // The constructor copies the map, so setter calls made after build do not alter the
            // returned instance.
            WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUrl(@Nullable String url) {
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setHasBackButton(boolean hasBackButton) {
            this.arguments.put("hasBackButton", hasBackButton);
            return this;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        public boolean getHasBackButton() {
            return (boolean) arguments.get("hasBackButton");
        }
    }
}
