/*
 * Keys each preview by its id, so lazy items keep their identity when the list reorders.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.media.model.MediaPreview

private object CategoryRowItemKey : (MediaPreview) -> Any {
    override fun invoke(preview: MediaPreview): Any =
        preview.id
}
