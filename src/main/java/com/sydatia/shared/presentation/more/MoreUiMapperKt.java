/*
 * Fixed string ids for the settings entry and the three section headers on the more screen, each
 * distinct so the ids do not clash.
 */
package com.sydatia.shared.presentation.more;

import org.jetbrains.annotations.NotNull;

public final class MoreUiMapperKt {
    @NotNull
    public static final String SETTINGS_ID = "app-settings";
    @NotNull
    public static final String EXPLORE_HEADER_ID = "explore-header";
    @NotNull
    public static final String ALL_SPORTS_HEADER_ID = "all-sports-header";
    @NotNull
    public static final String SETTINGS_HEADER_ID = "settings-header";
}
