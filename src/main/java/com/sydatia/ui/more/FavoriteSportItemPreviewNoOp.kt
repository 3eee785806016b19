/*
 * Parameterless callback whose invocation has no effect at all.
 */
package com.sydatia.ui.more

object FavoriteSportItemPreviewNoOp : () -> Unit {
    override fun invoke() {}
}
