/*
 * Splits media previews by whether they are video, keeping the side that matches the given type.
 * The result is a new list in input order, and an empty input gives an empty list.
 */
package com.sydatia.shared.presentation.mediaplayer;

import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.domain.media.model.MediaPreview;

import java.util.ArrayList;
import java.util.List;

public final class MediaPlayerContractKt {
    // Keeps only video previews when the given type is video, otherwise only non-video previews.
    public static final List<MediaPreview> filterByMediaType(List<MediaPreview> list, MediaType mediaType) {
        List<MediaPreview> filtered = new ArrayList<>();
        for (MediaPreview preview : list) {
            // With a video type, a list of one video and one non-video preview yields only the
            // video preview.
            if (mediaType.isVideo() ? preview.getMediaType().isVideo() : !preview.getMediaType().isVideo()) {
                filtered.add(preview);
            }
        }
        return filtered;
    }
}
