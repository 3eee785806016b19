/*
 * Exposes the navigation actions available from the web-view screen as static factories that
 * return NavDirections. toMore is an action-only direction with no arguments. toSplash and
 * globalToMediaPlayer delegate to the shared MainNavDirections. toHome returns a ToHome object
 * that keeps an optional type string in its own map and turns it into a Bundle when navigation
 * asks for its arguments.
 */
package com.sydatia.ui.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.R;
import com.sydatia.shared.domain.base.model.MediaType;

import java.util.HashMap;

public class WebViewFragmentDirections {

    @NonNull
    public static NavDirections toMore() {
        return new ActionOnlyNavDirections(R.id.to_more);
    }

    @NonNull
    public static ToHome toHome() {
        return new ToHome();
    }

    @NonNull
    public static NavDirections toSplash() {
        // Reuses the app-wide direction, so this screen reaches splash through the same action as
        // others.
        return MainNavDirections.toSplash();
    }

    @NonNull
    public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(
            @NonNull final String mediaType, @NonNull final MediaType lineType,
            @Nullable final String contentId) {
        // Passes all three values through unchanged; the nullability rules are those of
        // MainNavDirections.
        return MainNavDirections.globalToMediaPlayer(mediaType, lineType, contentId);
    }

    /**
     * Callers may chain setType on the returned instance before navigating, while the action ID
     * stays fixed.
     */
    public static class ToHome implements NavDirections {

        public final HashMap arguments = new HashMap();

        @NonNull
        public ToHome setType(@Nullable String type) {
            this.arguments.put("type", type);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always writes a type entry, null when setType was never called, so the destination
            // finds the key either way.
            Bundle __result = new Bundle();
            if (arguments.containsKey("type")) {
                String type = (String) arguments.get("type");
                __result.putString("type", type);
            } else {
                __result.putString("type", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_home;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getType() {
            return (String) arguments.get("type");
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
            ToHome that = (ToHome) object;
            // Checks presence first, since getType returns null both when type is unset and when
            // it is set to null.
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
            // Example: with no type this gives 31*1+0 = 31, then 31*31 plus the action ID.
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
