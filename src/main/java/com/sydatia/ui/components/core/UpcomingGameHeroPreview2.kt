/*
 * A private String-accepting callback whose invoke ignores its argument and returns Unit.
 */
package com.sydatia.ui.components.core

@Suppress("unused")
private object UpcomingGameHeroPreview2 : (String) -> Unit {
    override fun invoke(it: String) {}
}
