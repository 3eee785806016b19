/*
 * Holds the resource name of the splash sponsor logo and one shared instance of the class.
 */
package com.sydatia.commons;

import org.jetbrains.annotations.NotNull;

/**
 * Constants related to resources.
 */
public final class ResourceConstants {

    @NotNull public static final String SPONSOR_LOGO_KEY = "ic_splash_sponsor_logo";
    @NotNull public static final ResourceConstants INSTANCE = new ResourceConstants();
}
