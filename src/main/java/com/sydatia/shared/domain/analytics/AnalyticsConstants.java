/*
 * Defines string keys for analytics categories and one shared instance built in the static block,
 * with no methods.
 */
package com.sydatia.shared.domain.analytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConstants {
    
    /**
     * Eight of these values (home, game, story, schedule, more, account, gallery, media) equal
     * route strings in NavigationRoute, so changing one side breaks any comparison between them.
     */
    @NotNull
    public static final String HOME_KEY = "home";
    
    @NotNull
    public static final String GAME_KEY = "game";
    
    @NotNull
    public static final String STORY_KEY = "story";
    
    /**
     * Roster, splash and uncategorized have no route with the same string.
     */
    @NotNull
    public static final String ROSTER_KEY = "roster";
    
    @NotNull
    public static final String SCHEDULE_KEY = "schedule";
    
    @NotNull
    public static final String MORE_KEY = "more";
    
    @NotNull
    public static final String ACCOUNT_KEY = "account";
    
    @NotNull
    public static final String GALLERY_KEY = "gallery";
    
    @NotNull
    public static final String SPLASH_KEY = "splash";
    
    @NotNull
    public static final String UNCATEGORIZED_KEY = "uncategorized";
    
    @NotNull
    public static final String MEDIA_KEY = "media";
    
    @NotNull
    public static final AnalyticsConstants INSTANCE;
    
    private AnalyticsConstants() {
        
    }
    
    static {
        INSTANCE = new AnalyticsConstants();
    }
}
