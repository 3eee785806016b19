/*
 * Holds the ad frequency constant used when mapping media categories.
 */
package com.sydatia.shared.presentation.medialist;

public final class MediaListUiMapperKt {
    public static final int MEDIA_CATEGORY_AD_FREQUENCY = 5;
}
