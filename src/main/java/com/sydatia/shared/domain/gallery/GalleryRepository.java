package com.sydatia.shared.domain.gallery;

import com.sydatia.shared.domain.base.RepositoryResult;
import com.sydatia.shared.domain.gallery.model.GalleryItem;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GalleryRepository {
    /**
     * Suspend call: returns either the result or the coroutine suspension marker.
     */
    @Nullable
    Object getGallery(@NotNull String mediaId,
                      int page, @NotNull Continuation<? super RepositoryResult<List<GalleryItem>>> completion);

}
