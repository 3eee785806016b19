/*
 * Lists route strings for navigation destinations as constants, and marks a subset as empty routes
 * in a list read through the shared instance's getter.
 */
package com.sydatia.shared.domain.config.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NavigationRoute {
    @NotNull
    public static final String HOME = "home";
    @NotNull
    public static final String SPORT = "sport";
    @NotNull
    public static final String GAME = "game";
    @NotNull
    public static final String SCHEDULE = "schedule";
    @NotNull
    public static final String MEDIA = "media";
    @NotNull
    public static final String MORE = "more";

    /**
     * Name and value differ, so matching on the string means comparing against account, not
     * account-settings.
     */
    @NotNull
    public static final String ACCOUNT_SETTINGS = "account";
    @NotNull
    public static final String CUE_AUDIO = "cue-audio";
    @NotNull
    public static final String FAN_MAKER = "fanmaker";

    @NotNull
    public static final String FIFTEEN_SECS_OF_FAME = "15sof";
    @NotNull
    public static final String SELSATRO = "selsatro";
    @NotNull
    public static final String SPORTFILE = "sportfile";
    @NotNull
    public static final String TICKETMASTER = "tmpsdk";
    @NotNull
    public static final String TICKETMASTER_ATTRACTIONS = "tmattractions";
    @NotNull
    public static final String TICKETMASTER_EVENTS = "tmevents";
    @NotNull
    public static final String TICKETMASTER_PURCHASE = "tmpurchasesdk";

    @NotNull
    public static final String SIGNUP = "signup";
    /**
     * Values mix lowercase words with hyphens and digits, so string comparisons must match them
     * exactly.
     */
    @NotNull
    public static final String FAVOURITE_TEAMS = "fav-teams";

    @NotNull
    public static final String VENUE_NEXT = "venuenext";

    @NotNull
    public static final String OAUTH_CALLBACK = "oauth-callback";

    @NotNull
    public static final String NEWS = "news";
    @NotNull
    public static final String STORY = "story";
    @NotNull
    public static final String GALLERY = "gallery";

    /**
     * Created before EMPTY_ROUTES during static initialization; the constructor reads no fields,
     * so this order does not matter.
     */
    @NotNull
    public static final NavigationRoute INSTANCE = new NavigationRoute();

    /**
     * Holds only the VENUE_NEXT value; Kotlin's single-element listOf gives an immutable list, so
     * adding a route means editing this call.
     */
    @NotNull
    public static final List<String> EMPTY_ROUTES = CollectionsKt.listOf(VENUE_NEXT);

    private NavigationRoute() {
    }

    /**
     * Instance getter that returns the same static list on every call, letting callers reach it
     * through INSTANCE.
     */
    @NotNull
    public final List<String> getEMPTY_ROUTES() {
        return EMPTY_ROUTES;
    }
}
