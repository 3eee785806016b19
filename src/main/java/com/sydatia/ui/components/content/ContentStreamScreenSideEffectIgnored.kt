/*
 * No-op side-effect handler for callers that must pass one but drop every effect.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.content.ContentStreamContract

object ContentStreamScreenSideEffectIgnored : (ContentStreamContract.SideEffect) -> Unit {
    override fun invoke(it: ContentStreamContract.SideEffect) {

    }
}
