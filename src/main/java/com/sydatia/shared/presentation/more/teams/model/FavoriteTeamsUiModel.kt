/*
 * Defines the row types of the favorites list, and each type carries a string id.
 */
package com.sydatia.shared.presentation.more.teams.model

import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.utils.UUID

sealed class FavoriteTeamsUiModel(
    open val id: String,
) {
    data class TeamUiModel(
        override val id: String,
        val uiModel: SportUiModel,
    ) : FavoriteTeamsUiModel(id)

    data class Header(
        override val id: String,
        val title: String,
        val hasBackground: Boolean,
    ) : FavoriteTeamsUiModel(id)

    /**
     * These singletons draw their id once, when the object is first initialized, so it stays the
     * same in every list, unlike the ids of mapper-built rows.
     */
    object EmptyFavorites : FavoriteTeamsUiModel(UUID.randomUUIDAsString())
    object Divider : FavoriteTeamsUiModel(UUID.randomUUIDAsString())
}
