/*
 * Defines the lowercase strings that serve as content-stream type identifiers, as public static
 * final constants, so callers pass and compare them as plain strings.
 */
package com.sydatia.shared.data.api.contentstream.model;

import org.jetbrains.annotations.NotNull;

public final class ContentStreamType {
   @NotNull
   public static final String ALL = "all";
   @NotNull
   public static final String TWEET = "tweet";
   @NotNull
   public static final String STORY = "story";
   @NotNull
   public static final String YOUTUBE = "youtube";
   @NotNull
   public static final String FACEBOOK = "facebook";
   @NotNull
   public static final String INSTAGRAM = "instagram";
   @NotNull
   public static final String PODCAST = "podcast";
   /**
    * Distinct from PODCAST, so a string comparison treats the two values as separate types.
    */
   @NotNull
   public static final String PODCASTS = "podcasts";
   @NotNull
   public static final String GALLERY = "gallery";
   @NotNull
   public static final String AD = "ad";
   @NotNull
   public static final String ALLACCESS = "allaccess";
   /**
    * Shared instance of a class whose only fields are constants, so it carries no state.
    */
   @NotNull
   public static final ContentStreamType INSTANCE = new ContentStreamType();
}
