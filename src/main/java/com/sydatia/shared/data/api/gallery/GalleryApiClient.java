package com.sydatia.shared.data.api.gallery;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.gallery.model.GalleryResultSetApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for gallery content.
 */
public interface GalleryApiClient {

    /**
     * No range for page is set at this level. Callers supply both stringId and page.
     */
    @Nullable
    Object fetchGalleryContent(@NotNull String stringId, int page, @NotNull Continuation<? super ApiResult<GalleryResultSetApiModel>> $completion);
}
