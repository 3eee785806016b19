/*
 * Holds a single shared long timeout constant for gallery fullscreen.
 */
package com.sydatia.shared.presentation.gallery;

public final class GalleryContractKt {
    public static final long FULLSCREEN_TIMEOUT = 3000;
}
