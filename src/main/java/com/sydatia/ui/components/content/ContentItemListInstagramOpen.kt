/*
 * Adapts a URL-only callback by tagging each opened URL as Instagram before forwarding it to
 * onOpenContentUrl.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.base.model.SocialMediaType

internal class ContentItemListInstagramOpen(
    private val onOpenContentUrl: (String, SocialMediaType) -> Unit,
) {
    operator fun invoke(url: String) {
        onOpenContentUrl(url, SocialMediaType.INSTAGRAM)
    }
}
