package com.sydatia.ui.media.tabhost

// ItemsNullKey: default content type for lazy items, always null
private object ItemsNullKey : (Any) -> Nothing? {
    /**
     * Returning null for every item gives all items the same content type.
     */
    override fun invoke(it: Any): Nothing? =
        null
}
