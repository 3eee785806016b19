/*
 * No-op String callback, so any string passed is discarded.
 */
package com.sydatia.ui.components.content

object ContentStreamScreenStringIgnored : (String) -> Unit {
    override fun invoke(it: String) {}
}
