/*
 * String path segments for deep links to audio, media, video and YouTube content, also reachable
 * through the singleton INSTANCE.
 */
package com.sydatia.shared.presentation.main;

import org.jetbrains.annotations.NotNull;

public final class DeepLinkPath {
    @NotNull
    public static final String AUDIO = "audio";
    @NotNull
    public static final DeepLinkPath INSTANCE = new DeepLinkPath();
    @NotNull
    public static final String MEDIA = "media";
    @NotNull
    public static final String VIDEO = "video";
    @NotNull
    public static final String YOUTUBE = "youtube";
}
