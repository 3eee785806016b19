/*
 * A side-effect handler that discards every side effect it receives, for callers that need no
 * reaction.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract

private object IgnoreSideEffect : (MediaListContract.SideEffect) -> Unit {
    override fun invoke(sideEffect: MediaListContract.SideEffect) = Unit
}
