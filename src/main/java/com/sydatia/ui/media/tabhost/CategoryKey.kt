/*
 * Uses each category's own key() result as its lazy list item key, and Compose needs these keys to
 * be unique within one list.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.media.model.MediaCategoryContent

private object CategoryKey : (MediaCategoryContent) -> Any {
    override fun invoke(category: MediaCategoryContent): Any = category.key()
}
