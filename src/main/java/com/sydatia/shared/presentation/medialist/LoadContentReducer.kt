/*
 * Puts the media list into its loading state. It turns on both the live and content loaders and
 * records the sport filter, the selected sport and the toolbar ad for the coming load.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.medialist.MediaListContract.Args
import com.sydatia.shared.presentation.medialist.MediaListContract.State
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

internal class LoadContentReducer(
    private val store: Store,
    private val args: Args,
    private val sportFilterName: String?,
    private val toolbarAdMeta: AdvertisementMeta?,
) : (State) -> State {

    override fun invoke(oldState: State): State {
        // The sport filter shows only when content is filtered or flattened, and never in team
        // view.
        return oldState.copy(
            liveInProgress = true,
            contentInProgress = true,
            showSportFilter = (store.contentIsFiltered || store.contentIsFlattened) && !args.isTeamView,
            selectedSport = sportFilterName,
            toolbarAdMeta = toolbarAdMeta,
        )
    }
}
