/*
 * Renders a roster search screen from a state object and reports every user interaction back
 * through the dispatch callback as an action. RosterSearchScreen stacks a toolbar holding the
 * search field above a result area, and appends a progress mask only while state.inProgress is
 * true. SearchResult chooses one of four views from the SearchResultUiModel case: a placeholder,
 * an empty-state message, a list of recent searches, or a list of staff. Typing, submitting,
 * clearing, going back, tapping a recent search and tapping a staff row each dispatch an action,
 * and the query shown in the field is always the searchQuery passed in from state.
 */
package com.sydatia.ui.roster.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sydatia.R
import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel
import com.sydatia.shared.presentation.roster.search.RosterSearchContract
import com.sydatia.shared.presentation.roster.search.model.SearchResultUiModel
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaSearchTextField
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.roster.components.RosterStaffItem
import com.sydatia.ui.theme.ThemeColor

/**
 * Ime padding on the outer Screen lifts the content above the soft keyboard while the search field
 * has focus.
 */
@Composable
fun RosterSearchScreen(
    state: RosterSearchContract.State,
    dispatch: (RosterSearchContract.Action) -> Unit
) {
    Screen(
        modifier = Modifier.imePadding()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RosterSearchToolbar(
                searchQuery = state.searchQuery,
                dispatch = dispatch
            )
            SearchResult(
                searchResult = state.searchResult,
                dispatch = dispatch
            )
            // The mask is added as the last child of the column, after the results, and is removed
            // again as soon as inProgress turns false.
            if (state.inProgress) {
                ProgressMask()
            }
        }
    }
}

/**
 * Toolbar row whose field, clear icon and back icon all act by dispatching actions.
 */
@Composable
fun RosterSearchToolbar(
    searchQuery: String,
    dispatch: (RosterSearchContract.Action) -> Unit
) {
    Row(
        modifier = Modifier
            .background(ThemeColor.background)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Read during composition because the IME callback below is not composable; the controller
        // can be null, hence the safe call when hiding.
        val keyboardController = LocalSoftwareKeyboardController.current
        // onImeAction submits searchQuery, the query from the state passed into this composition,
        // not text held inside the field.
        SydatiaSearchTextField(
            labelText = stringResource(id = R.string.roster_search),
            text = searchQuery,
            onTextChange = { dispatch(RosterSearchContract.Action.QueryTextTyped(it)) },
            onImeAction = {
                dispatch(RosterSearchContract.Action.OnSubmitClicked(searchQuery))
                keyboardController?.hide()
            },
            trailingIcon = {
                if (searchQuery.isNotBlank()) {
                    // Shown only for a non-blank query, so a query of only spaces hides the clear
                    // icon.
                    SydatiaIcon(
                        modifier = Modifier.clickable {
                            dispatch(RosterSearchContract.Action.ClearSearchClicked)
                        },
                        size = dimensionResource(id = R.dimen.roster_search_cancel_size),
                        drawableRes = R.drawable.ic_cancel,
                        tint = ThemeColor.border
                    )
                }
            },
            leadingIcon = {
                SydatiaIcon(
                    modifier = Modifier.clickable {
                        // The leading icon serves as the back button.
                        dispatch(RosterSearchContract.Action.NavigateBack)
                    },
                    size = dimensionResource(id = R.dimen.roster_search_back_size),
                    drawableRes = R.drawable.ic_back,
                    tint = ThemeColor.primaryOnShade
                )
            }
        )
    }
}

/**
 * Maps each SearchResultUiModel case to the view that renders it.
 */
@Composable
fun SearchResult(
    searchResult: SearchResultUiModel,
    dispatch: (RosterSearchContract.Action) -> Unit
) {
    when (searchResult) {
        // None shows the same no-recent placeholder that RecentSearchesBlock uses for an empty
        // list.
        SearchResultUiModel.None -> NoSearchResult(
            text = stringResource(id = R.string.roster_search_no_recent)
        )
        is SearchResultUiModel.Empty -> EmptyState(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.5f),
            iconRes = R.drawable.ic_jersey,
            iconSize = dpSize(
                widthRes = R.dimen.roster_empty_icon_width,
                heightRes = R.dimen.roster_empty_icon_height
            ),
            titleText = searchResult.message
        )
        is SearchResultUiModel.RecentSearches -> RecentSearchesBlock(
            list = searchResult.searches,
            dispatch = dispatch
        )
        is SearchResultUiModel.Result -> RosterList(
            staff = searchResult.personnel,
            dispatch = dispatch
        )
    }
}

/**
 * Lists past searches newest first under a header, or falls back to the no-recent placeholder when
 * the list is empty.
 */
@Composable
fun RecentSearchesBlock(list: List<String>, dispatch: (RosterSearchContract.Action) -> Unit) {
    // An empty list never builds the LazyColumn at all.
    if (list.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.space_large))
        ) {
            item {
                // The header string is uppercased at runtime, not in the resource.
                SydatiaText.HeadingH2(text = stringResource(id = R.string.roster_search_recent_header).uppercase())
                Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.space_large)))
            }
            // Most recent searches first
            itemsIndexed(
                items = list.reversed(),
                key = { _, search -> search }
            ) { idx, search ->
                RecentSearch(search = search, dispatch = dispatch)
                // idx counts through the reversed list, which has the same size, so the divider is
                // skipped only under the last row shown, the oldest search; for stored
                // ["a","b","c"] the rows are c, b, a and idx 2 equals lastIndex 2 at "a". The
                // strings themselves are the item keys, so each entry must be distinct.
                if (idx != list.lastIndex) {
                    SydatiaDivider()
                }
                // A spacer follows every row, including the last one, which has no divider.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_large)))
            }
        }
    } else {
        NoSearchResult(stringResource(id = R.string.roster_search_no_recent))
    }
}

/**
 * One tappable recent-search row: the query text with a chevron on the trailing side.
 */
@Composable
fun RecentSearch(search: String, dispatch: (RosterSearchContract.Action) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Tapping dispatches QueryTextTyped rather than OnSubmitClicked, so it fills the
                // query the same way typing would.
                dispatch(RosterSearchContract.Action.QueryTextTyped(search))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            SydatiaText.HeadingH2(
                text = search,
                color = ThemeColor.safe
            )
            // The weighted spacer takes the remaining width, which pushes the chevron to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            SydatiaIcon(
                size = dimensionResource(id = R.dimen.roster_search_chevron_right_size),
                drawableRes = R.drawable.ic_chevron_right,
                tint = ThemeColor.primaryOnShade
            )
        }
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.space_large)))
    }
}

/**
 * Full-size centered placeholder, a plain circle above uppercased text, used for both the None
 * case and an empty recent list.
 */
@Composable
fun NoSearchResult(text: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColor.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A filled circle in the border color, sized icon_xlarge, drawn as a decorative mark.
        Box(
            modifier = Modifier
                .background(ThemeColor.border, shape = CircleShape)
                .size(dimensionResource(id = R.dimen.icon_xlarge))
        )
        Spacer(Modifier.height(height = dimensionResource(id = R.dimen.space_xxlarge)))
        SydatiaText.HeadingH2(
            text = text.uppercase(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Scrollable list of staff rows on the surface color; each row dispatches PersonnelClicked when
 * tapped.
 */
@Composable
fun RosterList(staff: List<RosterStaffUiModel>, dispatch: (RosterSearchContract.Action) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColor.surface)
    ) {
        // Items are keyed by id, so ids must be unique within staff; the click action passes the
        // row's title as name along with its id, personnelType and playerRosterId.
        items(
            items = staff,
            key = { it.id }
        ) { staffUiModel ->
            RosterStaffItem(
                uiModel = staffUiModel,
                onClick = {
                    dispatch(
                        RosterSearchContract.Action.PersonnelClicked(
                            id = staffUiModel.id,
                            name = staffUiModel.title,
                            personnelType = staffUiModel.personnelType,
                            playerRosterId = staffUiModel.playerRosterId
                        )
                    )
                }
            )
        }
    }
}
