/*
 * Filters a list of media previews by media type into a new list, keeping the input order and
 * leaving the input list unchanged.
 */
package com.sydatia.shared.domain.media;

import com.sydatia.shared.domain.base.model.MediaType;
import com.sydatia.shared.domain.media.model.MediaPreview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MediaRepositoryKt {
   @NotNull
   public static final List<MediaPreview> filterByMediaType(@NotNull List<MediaPreview> list, @NotNull MediaType mediaType) {
      // A fresh ArrayList, so the caller can change the result without affecting the input.
      List<MediaPreview> destination = new ArrayList<>();
      Iterator<MediaPreview> iterator = list.iterator();

      while(iterator.hasNext()) {
         MediaPreview element = iterator.next();
         // MediaType.MEDIA matches every preview
         boolean matches;
         // A preview is dropped only when the requested type is not MEDIA and differs from the
         // preview's own type; an empty input gives an empty list.
         if (mediaType != MediaType.MEDIA && element.getMediaType() != mediaType) {
            matches = false;
         } else {
            matches = true;
         }

         if (matches) {
            destination.add(element);
         }
      }

      return destination;
   }
}
