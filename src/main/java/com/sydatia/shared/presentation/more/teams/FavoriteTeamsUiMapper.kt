/*
 * Builds the rows of the favorites screen: a header, then the favorite sports or an empty
 * placeholder, then a divider, then a second header followed by every sport. Each sport goes
 * through mapSport, the rows in each section are sorted by name, and every call gives each row a
 * new random id.
 */
package com.sydatia.shared.presentation.more.teams

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.more.teams.model.FavoriteTeamsUiModel
import com.sydatia.shared.utils.UUID

class FavoriteTeamsUiMapper(
    private val stringResolver: StringResolver,
) {
    fun mapUiModels(
        sports: List<Sport>,
        favoriteSports: List<Sport>
    ): List<FavoriteTeamsUiModel> {
        return buildList {
            // The first header is built without a background and the second with one; apart from
            // the title, that flag is the only difference between them.
            add(FavoriteTeamsUiModel.Header(UUID.randomUUIDAsString(), stringResolver.resolve(StringResource("fav_sports_header", null)).uppercase(), false))
            // Falls back to a placeholder item when there are no favorites
            favoriteSports.map { mapSport(it, true) }
                .sortedBy { it.name }
                .map { FavoriteTeamsUiModel.TeamUiModel(UUID.randomUUIDAsString(), it) }
                .takeIf { it.isNotEmpty() }
                ?.let { addAll(it) } ?: add(FavoriteTeamsUiModel.EmptyFavorites)
            add(FavoriteTeamsUiModel.Divider)
            add(FavoriteTeamsUiModel.Header(UUID.randomUUIDAsString(), stringResolver.resolve(StringResource("choose_favorite_teams", null)).uppercase(), true))
            // Every sport is mapped with isFavorite false, so a sport that is also in
            // favoriteSports shows up in both sections with different flags.
            sports.map { mapSport(it, false) }
                .sortedBy { it.name }
                .map { FavoriteTeamsUiModel.TeamUiModel(id = UUID.randomUUIDAsString(), uiModel = it) }
                .let { addAll(it) }
        }
    }

    /**
     * The icon is looked up from SportIconProvider by the sport's name and short name; id and name
     * are copied across unchanged.
     */
    fun mapSport(sport: Sport, isFavorite: Boolean): SportUiModel {
        return SportUiModel(
            sport.id,
            isFavorite,
            sport.name,
            SportIconProvider.getIcon(sport.name, sport.shortName),
        )
    }
}
