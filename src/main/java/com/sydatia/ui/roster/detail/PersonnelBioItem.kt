/*
 * Renders the bio tab's content as a lazy list item by passing the held tab data and dispatch
 * function on to PersonnelBio.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailContract
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabData

class PersonnelBioItem(
    private val data: PersonnelDetailTabData,
    private val dispatch: (PersonnelDetailContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            // The cast throws a ClassCastException unless data is the Bio variant, so build this
            // only with bio tab data.
            PersonnelBio(
                data = data as PersonnelDetailTabData.Bio,
                dispatch = dispatch,
            )
        }
    }
}
