package com.sydatia.ui.media.tabhost

// CategoryHeaderPreviewAction: no-op callback used by the CategoryHeader preview.
private object CategoryHeaderPreviewAction : () -> Unit {
    /**
     * Returns Unit so the object fits () -> Unit and does nothing when invoked.
     */
    override fun invoke() = Unit
}
