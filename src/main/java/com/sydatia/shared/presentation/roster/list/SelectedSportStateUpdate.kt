/*
 * Returns a state-update function that sets the toolbar title to the selected sport's name and
 * replaces the footer ad metadata. Passing null clears any existing footer ad.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta

internal class SelectedSportStateUpdate(
    private val store: RosterContract.Store,
    private val footerAdMeta: AdvertisementMeta?
) : (RosterContract.State) -> RosterContract.State {
    override fun invoke(state: RosterContract.State): RosterContract.State {
        val selectedSport = store.selectedSport

        return state.copy(
            toolbarTitle = selectedSport.name,
            footerAdMeta = footerAdMeta
        )
    }
}
