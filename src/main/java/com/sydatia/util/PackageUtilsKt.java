/*
 * Holds the Android application IDs of external apps as string constants, so callers share one
 * value instead of repeating the literals.
 */
package com.sydatia.util;

import org.jetbrains.annotations.NotNull;

public final class PackageUtilsKt {
   @NotNull
   public static final String CAMEO_PACKAGE = "com.baronapp.cameo";
   @NotNull
   public static final String INFLCR_PACKAGE = "com.inflcr.athlete";
   @NotNull
   public static final String NILSTORE_PACKAGE = "com.nilstore.android";
   @NotNull
   public static final String OPENDORSE_PACKAGE = "com.opendorse";
   @NotNull
   public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
   @NotNull
   public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
   @NotNull
   public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";
   @NotNull
   public static final String TWITTER_PACKAGE = "com.twitter.android";
   @NotNull
   public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
   @NotNull
   public static final String SHOP_PACKAGE = "com.ma.android";
   @NotNull
   public static final String TIKTOK_PACKAGE = "com.zhiliaoapp.musically";
   @NotNull
   public static final String LINKEDIN_PACKAGE = "com.linkedin.android";
   /**
    * Unlike the others, this ID starts with tv., since Android application IDs need not begin with
    * com.
    */
   @NotNull
   public static final String TWITCH_PACKAGE = "tv.twitch.android.app";
}
