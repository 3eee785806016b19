package com.sydatia.shared.domain.config;

import com.sydatia.shared.domain.config.model.AppIcon;
import com.sydatia.shared.domain.config.model.NavigationId;
import com.sydatia.shared.domain.config.model.NavigationItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigRepositoryKt {
    /**
     * Order follows this list, not NavigationId numbers, and SCHEDULE is absent. Mask 192 (bits 6
     * and 7) selects defaults for the two nulls after the empty string.
     */
    @NotNull
    public static final List<NavigationItem> tvNavigationItems = CollectionsKt.listOf(
        new NavigationItem(NavigationId.HOME, null, AppIcon.HOME, "Home", true, "", null, null, 192, null),
        new NavigationItem(NavigationId.FEATURES, null, AppIcon.LIGHTNINGBOLT, "Features", true, "", null, null, 192, null),
        new NavigationItem(NavigationId.SPORTS, null, AppIcon.SPORTS, "Sports", true, "", null, null, 192, null),
        new NavigationItem(NavigationId.SEARCH, null, AppIcon.SEARCH, "Search", true, "", null, null, 192, null)
    );
}
