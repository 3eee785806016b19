/*
 * Lists the navigation actions available from the season picker screen. Each is a static call
 * passed unchanged to MainNavDirections.
 */
package com.sydatia.ui.roster.picker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sydatia.MainNavDirections;
import com.sydatia.shared.domain.base.model.MediaType;

public class SeasonPickerFragmentDirections {
    @SuppressWarnings("unused")
    @NonNull
    public static MainNavDirections.GlobalToMediaPlayer globalToMediaPlayer(@NonNull String mediaId,
            @NonNull MediaType type, @Nullable String pageUrl) {
        // pageUrl may be null; mediaId and type are marked non-null.
        return MainNavDirections.globalToMediaPlayer(mediaId, type, pageUrl);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections toSplash() {
        return MainNavDirections.toSplash();
    }
}
