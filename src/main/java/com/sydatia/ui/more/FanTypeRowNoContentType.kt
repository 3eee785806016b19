package com.sydatia.ui.more

// Default content type for the fan type list items: none.
object FanTypeRowNoContentType : (String) -> Nothing? {
    /**
     * Every fan type gets null, so all items share one content type.
     */
    override fun invoke(it: String): Nothing? {
        return null
    }
}
