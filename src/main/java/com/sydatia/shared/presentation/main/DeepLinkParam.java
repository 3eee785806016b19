/*
 * String keys for deep link parameters, reachable as static constants or through the singleton
 * INSTANCE. A few constant names differ from their values: SIGNUP_EMAIL is "email" and MEDIA_TAB
 * is "tab". Code that reads incoming links therefore matches on these literal values, so changing
 * a value breaks links built with the old key.
 */
package com.sydatia.shared.presentation.main;

import org.jetbrains.annotations.NotNull;

public final class DeepLinkParam {
    @NotNull
    public static final String AUTH_CODE = "auth_code";
    @NotNull
    public static final String CATEGORY_ID = "category_id";
    @NotNull
    public static final String CATEGORY_NAME = "category_name";
    @NotNull
    public static final String CODE = "code";
    @NotNull
    public static final String GALLERY_ID = "gallery_id";
    @NotNull
    public static final DeepLinkParam INSTANCE = new DeepLinkParam();
    @NotNull
    public static final String MEDIA_ID = "media_id";
    @NotNull
    public static final String MEDIA_TAB = "tab";
    @NotNull
    public static final String MEDIA_TYPE = "media_type";
    @NotNull
    public static final String NAV_PARENT = "nav_parent";
    @NotNull
    public static final String ROSTER_ID = "roster_id";
    @NotNull
    public static final String SIGNUP_EMAIL = "email";
    @NotNull
    public static final String SPORT_ID = "sport_id";
    @NotNull
    public static final String STORY_ID = "story_id";
}
