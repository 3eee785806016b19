/*
 * Draws a screen for editing favorite teams from a FavoriteTeamsContract.State and sends user
 * input back as actions through a dispatch callback. FavoriteTeamsScreen places a toolbar and the
 * scrolling list in a column, then lays a save button over the bottom. FavoriteTeamsSelector turns
 * each entry of state.listItems into a header, an empty-state block, a divider or a team row. Team
 * rows dispatch OnFavoriteToggled and the button dispatches SaveClicked. No state is kept here, so
 * every visual change must arrive as a new state, and the previews render the smaller pieces on
 * their own.
 */
package com.sydatia.ui.favoriteteams

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract
import com.sydatia.shared.presentation.more.teams.model.FavoriteTeamsUiModel
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SportListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.width
import com.sydatia.ui.theme.ThemeColor

@Composable
fun FavoriteTeamsScreen(
    state: FavoriteTeamsContract.State,
    dispatch: (FavoriteTeamsContract.Action) -> Unit
) {
    // The Box below calls align with a two-axis Alignment, so it sits inside Screen's box-scoped
    // content and overlaps the column instead of following it.
    Screen {
        Column(
            modifier = Modifier
                .background(ThemeColor.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar.Image()
            FavoriteTeamsSelector(state, dispatch)
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(ThemeColor.surface)
        ) {
            SydatiaButton.Primary(
                modifier = Modifier
                    .padding(R.dimen.space_medium, R.dimen.space_xlarge),
                text = stringResource(id = R.string.save_favorites),
                onClick = { dispatch(FavoriteTeamsContract.Action.SaveClicked) }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoriteTeamsSelector(
    state: FavoriteTeamsContract.State,
    dispatch: (FavoriteTeamsContract.Action) -> Unit
) {
    // The bottom content padding gives the last rows room to scroll clear of the save button that
    // covers the bottom of the screen.
    LazyColumn(
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.space_xxlarge))
    ) {
        // Keys come from each item's id, so ids must be unique across headers, dividers and teams
        // alike, because LazyColumn throws on a duplicate key. Stable keys also let
        // animateItemPlacement slide a team row to its new spot when a toggle reorders the list.
        items(
            items = state.listItems,
            key = { it.id }
        ) { sportItem ->
            when (sportItem) {
                is FavoriteTeamsUiModel.Header -> {
                    // A header with hasBackground uses the background color and any other header
                    // uses surface, so headers can match the rows around them.
                    FavSportHeader(
                        modifier = Modifier.background(if (sportItem.hasBackground) ThemeColor.background else ThemeColor.surface),
                        text = sportItem.title
                    )
                }
                is FavoriteTeamsUiModel.EmptyFavorites ->
                    EmptyFavoritesBlock()
                is FavoriteTeamsUiModel.Divider ->
                    SydatiaDivider(modifier = Modifier.fillMaxWidth())
                is FavoriteTeamsUiModel.TeamUiModel -> {
                    // The toggle lambda ignores the id that the row passes in and always
                    // dispatches the list item's own id.
                    FavoriteTeamBlock(
                        model = sportItem.uiModel,
                        modifier = Modifier.animateItemPlacement(),
                        onToggleFavorite = { dispatch(FavoriteTeamsContract.Action.OnFavoriteToggled(sportItem.id)) }
                    )
                }
            }

        }
    }
}

@Composable
fun FavoriteTeamBlock(
    modifier: Modifier = Modifier,
    model: SportUiModel,
    onToggleFavorite: (id: String) -> Unit
) {
    // A selected team is drawn on surface and an unselected one on background, so the two groups
    // look different while the list is being edited.
    val color = if (model.isSelected) {
        ThemeColor.surface
    } else {
        ThemeColor.background
    }
    Row(
        modifier = modifier
            .background(color = color)
            .padding(vertical = R.dimen.space),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Matching space_xxlarge spacers on both sides inset the list item equally from each edge.
        Spacer(modifier = Modifier.width(R.dimen.space_xxlarge))
        SportListItem(
            sport = model,
            onToggleFavorite = onToggleFavorite
        )
        Spacer(modifier = Modifier.width(R.dimen.space_xxlarge))
    }
}

@Composable
fun FavSportHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied before fillMaxWidth, so the full-width text still keeps its
        // horizontal inset.
        SydatiaText.HeadingH2(
            modifier = Modifier.padding(
                horizontal = R.dimen.space_medium,
                vertical = R.dimen.space_xxlarge
            ).fillMaxWidth(),
            text = text
        )
    }
}

@Composable
fun EmptyFavoritesBlock() {
    // The block fills the row's width so the centered message lines up with the full-width
    // headers.
    Box(
        modifier = Modifier
            .background(ThemeColor.surface)
            .padding(horizontal = R.dimen.space_xlarge)
            .fillMaxWidth()
    ) {
        SydatiaText.ParagraphP2Regular(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.add_your_favorite_teams)
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun FavSportHeader_Preview() {
    FavSportHeader(text = "FAVORITE TEAMS")
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun EmptyFavoritesBlock_Preview() {
    EmptyFavoritesBlock()
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun FavoriteTeamBlock_Preview() {
    val items = listOf(
        SportUiModel("1", true, "Football", SportIcon.FOOTBALL),
        SportUiModel("2", false, "Baseball", SportIcon.BASEBALL)
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in items) {
            // The trailing lambda is empty, so tapping the favorite control in the preview does
            // nothing.
            FavoriteTeamBlock(
                model = item
            ) {

            }
        }
    }
}
