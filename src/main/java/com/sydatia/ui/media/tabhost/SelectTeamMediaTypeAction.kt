/*
 * A no-argument callback that dispatches the SelectTeamMediaType action on every invoke.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract

internal class SelectTeamMediaTypeAction(
    private val dispatch: (MediaListContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() =
        dispatch(MediaListContract.Action.SelectTeamMediaType)
}
