/*
 * Renders the More tab as a Compose screen that draws only from a MoreContract.State and sends
 * every user action back through a dispatch callback as a MoreContract.Action. MoreScreen stacks
 * the toolbar and a lazy list, then adds an error dialog, a progress mask, a login-required dialog
 * and a debug popup when their state flags are set. MoreContent fills the list in a fixed order:
 * favorite sports, fan types, navigation headers and expandable items, an optional footer ad, and
 * a version block that requests the debug popup. A nav item shows its sub-items only while the
 * state marks it selected, so expansion is owned by whoever produces the state, not by this file.
 */
package com.sydatia.ui.more

import android.app.Activity
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sydatia.BuildConfig
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.commons.extensions.getDrawableRes
import com.sydatia.commons.extensions.svgDecoder
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.shared.presentation.more.model.MoreNavItem
import com.sydatia.ui.components.core.CircularBox
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.footer.Footer
import com.sydatia.ui.components.themed.SydatiaActionDialog
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor
import com.urbanairship.UAirship
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Top-level entry. selectedFanTypes comes in separately from state and defaults to empty, which
 * makes the fan-type section show its empty message. Each dialog and the mask is emitted after the
 * main Column inside Screen and is composed only while its state field asks for it.
 */
@Composable
fun MoreScreen(
    state: MoreContract.State,
    dispatch: (action: MoreContract.Action) -> Unit,
    selectedFanTypes: List<String> = emptyList(),
) {
    // The local context must be an Activity, or this cast throws. The kitchen-sink confirm stores
    // its flag in the Activity's preferences.
    var activity = LocalContext.current as Activity
    Screen {
        Column {
            Toolbar.Image(
                adMetaData = state.toolbarAdMeta
            )
            MoreContent(
                state = state,
                dispatch = dispatch,
                selectedFanTypes = selectedFanTypes,
            )
        }

        // The alert stays composed for as long as errorMessage is non-null. Dismissing it only
        // dispatches ClearError, so the message must be cleared in state for the dialog to go
        // away.
        state.errorMessage?.let { error ->
            SydatiaAlertDialog(
                message = error,
                onDismiss = { dispatch(MoreContract.Action.ClearError) }
            )
        }

        // The progress mask follows inProgress. FavoriteSportsContent also reads inProgress, to
        // hide its empty-favorites text while loading.
        if (state.inProgress) {
            ProgressMask()
        }

        // Both buttons only dispatch actions. Whether the dialog closes depends on
        // shouldDisplayLoginDialog being reset by the state owner.
        if (state.shouldDisplayLoginDialog) {
            SydatiaActionDialog(
                title = stringResource(id = R.string.title_login_required),
                bodyMessage = stringResource(id = R.string.dialog_message_favorite_teams),
                dismissLabelText = stringResource(id = R.string.action_cancel),
                confirmLabelText = stringResource(id = R.string.action_login),
                onDismiss = { dispatch(MoreContract.Action.OnCancelClicked) },
                onConfirm = { dispatch(MoreContract.Action.OnLoginClicked) },
            )
        }

        if (state.shouldDisplayDebugPopup) {
            // The body is rebuilt on every recomposition. Airship channel ID and named user ID
            // fall back to "Unavailable" when null. The build line formats a fixed
            // epoch-millisecond constant through Date.toString, so it shows in the device's
            // default time zone. The device ID is read from Settings.Secure.ANDROID_ID. trimIndent
            // strips the shared leading indentation of the raw string. The confirm handler
            // receives the activity wrapped in an ObjectRef along with dispatch.
            SydatiaActionDialog(
                title = stringResource(id = R.string.debug_popup_title).uppercase(),
                bodyMessage = """
                    Airship Channel ID: ${UAirship.shared().channel.id ?: "Unavailable"}
                    Airship named_userID: ${UAirship.shared().contact.namedUserId ?: "Unavailable"}
                    Build Date & Time: ${Date(1749250315660L)}
                    Device ID: ${Settings.Secure.getString(LocalContext.current.contentResolver, Settings.Secure.ANDROID_ID)}
                """.trimIndent(),
                dismissLabelText = stringResource(id = R.string.action_okay),
                confirmLabelText = "Kitchen Sink",
                onDismiss = MoreScreenDebugDismiss(dispatch),
                onConfirm = MoreScreenKitchenSinkDismiss(Ref.ObjectRef<Activity>().also { it.element = activity }, dispatch)
            )
        }
    }
}

/**
 * Builds the scrolling body. Favorite sports and fan types always come first, then one lazy item
 * per navigation entry, then the footer and version items. No keys are passed to item, so entries
 * are tracked by position.
 */
@Composable
private fun MoreContent(
    state: MoreContract.State,
    dispatch: (action: MoreContract.Action) -> Unit,
    selectedFanTypes: List<String>,
) {
    var activity = LocalContext.current as Activity
    LazyColumn {
        item { FavoriteSportsContent(state = state, dispatch = dispatch) }
        item {
            FanTypeContent(
                state = state,
                dispatch = dispatch,
                selectedFanTypes = selectedFanTypes,
            )
        }

        // Each Header or Item becomes its own lazy item, and any other MoreNavItem subtype is
        // skipped here. Sub-items are drawn inside their parent by NavItemContent, not as separate
        // list entries.
        state.navigationItems
            .forEach {
                if (it is MoreNavItem.Header) {
                    item { HeaderContent(it) }
                } else if (it is MoreNavItem.Item) {
                    item { NavItemContent(item = it, dispatch = dispatch) }
                }
            }
        // The footer ad item exists only when footerAdMeta is non-null. Without it, the version
        // block directly follows the last nav entry.
        if (state.footerAdMeta != null) {
            item {
                Footer.Image(
                    adMetaData = state.footerAdMeta,
                    modifier = Modifier.padding(top = R.dimen.space_xlarge)
                )
            }
        }
        // The whole version block is one click target that opens the debug popup. The version name
        // and build flavor are always shown uppercased.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { dispatch(MoreContract.Action.DebugActionClicked) }
                    .padding(vertical = R.dimen.space_xlarge),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SydatiaText.LabelL2(
                    text = stringResource(id = R.string.label_app_version, BuildConfig.VERSION_NAME).uppercase()
                )
                SydatiaText.LabelL2(
                    text = BuildConfig.FLAVOR.uppercase()
                )
            }
        }
    }
}

/**
 * Section listing the user's fan types. The header Row gives the title weight 1f, which pushes the
 * Edit label to the end. Tapping Edit dispatches EditFanTypeClicked.
 */
@Composable
internal fun FanTypeContent(
    state: MoreContract.State,
    dispatch: (action: MoreContract.Action) -> Unit = {},
    selectedFanTypes: List<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ThemeColor.surface)
            .padding(vertical = R.dimen.space_xlarge),
    ) {
        Row(modifier = Modifier.padding(horizontal = R.dimen.space_xlarge)) {
            SydatiaText.SubheadingPrimarySmall(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.fan_type_edit_header).uppercase()
            )
            SydatiaText.SubheadingPrimarySmall(
                modifier = Modifier
                    .padding(start = R.dimen.space)
                    .clickable { dispatch(MoreContract.Action.EditFanTypeClicked) },
                text = stringResource(id = R.string.edit).uppercase()
            )
        }
        // Unlike the favorite-sports section, this empty message is not gated on inProgress, so it
        // shows whenever the list is empty, even during loading.
        if (selectedFanTypes.isEmpty()) {
            SydatiaText.ParagraphP2Regular(
                modifier = Modifier
                    .padding(top = R.dimen.space_xlarge)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.label_empty_fan_types_text_more_screen),
                textAlign = TextAlign.Center,
            )
        }
        // The row is composed even when the list is empty. In that case it contains no items at
        // all, because the trailing icon is also conditional.
        FanTypeRow(
            modifier = Modifier
                .padding(top = R.dimen.space_large),
            dispatch = dispatch,
            selectedFanTypes = selectedFanTypes,
        )
    }
}

@Composable
private fun FanTypeRow(
    modifier: Modifier = Modifier,
    dispatch: (action: MoreContract.Action) -> Unit = {},
    selectedFanTypes: List<String>,
) {
    // Only a start content padding is set, so the first chip lines up with the section header
    // while the last item can scroll flush to the end.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.space_xlarge)
        )
    ) {
        items(selectedFanTypes) { fanType ->
            FanTypeItem(fanType)
        }
        // The 6dp gap and the edit icon are appended only after at least one fan type. An empty
        // list therefore leaves the row blank instead of showing a lone icon.
        if (selectedFanTypes.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.width(6.dp))
            }
            item {
                SydatiaIcon(
                    drawableRes = R.drawable.ic_edit,
                    contentDescription = stringResource(id = R.string.edit)
                )
            }
        }
    }
}

/**
 * Pill-shaped chip. A 99dp corner radius is larger than half of any normal chip height, and
 * RoundedCornerShape clamps each corner to half the smaller side, so the ends become full
 * semicircles. The border and the clip use the same shape, so the background stays inside the
 * outline.
 */
@Composable
internal fun FanTypeItem(title: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .border(1.dp, SolidColor(ThemeColor.border), RoundedCornerShape(99.dp))
                .clip(RoundedCornerShape(99.dp))
                .background(color = ThemeColor.background)
        ) {
            SydatiaText.HeadingH3(
                modifier = Modifier
                    .padding(
                        vertical = R.dimen.space_small,
                        horizontal = R.dimen.space_large,
                    ),
                text = title.uppercase(),
                color = ThemeColor.primaryOnShade
            )
        }
    }
}

/**
 * Mirrors FanTypeContent, but reads the list from state. Tapping the Edit label dispatches
 * EditFavoriteSportClicked.
 */
@Composable
internal fun FavoriteSportsContent(
    state: MoreContract.State,
    dispatch: (action: MoreContract.Action) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ThemeColor.surface)
            .padding(vertical = R.dimen.space_xlarge),
    ) {
        Row(modifier = Modifier.padding(horizontal = R.dimen.space_xlarge)) {
            SydatiaText.SubheadingPrimarySmall(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.fav_sports_header).uppercase()
            )
            SydatiaText.SubheadingPrimarySmall(
                modifier = Modifier
                    .padding(start = R.dimen.space)
                    .clickable { dispatch(MoreContract.Action.EditFavoriteSportClicked) },
                text = stringResource(id = R.string.edit).uppercase()
            )
        }
        // The empty message needs both an empty list and !inProgress. This keeps it from appearing
        // while favorites are still loading, when the list is briefly empty.
        if (state.favoriteSports.isEmpty() && !state.inProgress) {
            SydatiaText.ParagraphP2Regular(
                modifier = Modifier
                    .padding(top = R.dimen.space_xlarge)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.label_empty_favorites_text_more_screen),
                textAlign = TextAlign.Center,
            )
        }
        FavoriteSportsRow(
            modifier = Modifier
                .padding(top = R.dimen.space_large),
            favoriteSports = state.favoriteSports,
            dispatch = dispatch,
        )
    }
}

@Composable
private fun FavoriteSportsRow(
    modifier: Modifier = Modifier,
    favoriteSports: List<SportUiModel>,
    dispatch: (action: MoreContract.Action) -> Unit = {},
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.space_xlarge)
        )
    ) {
        // Each sport maps its icon through the drawableRes extension. Tapping the item dispatches
        // FavoriteSportClicked carrying that same SportUiModel.
        items(favoriteSports) { sport ->
            FavoriteSportItem(
                drawableRes = sport.icon.drawableRes,
                title = sport.name,
                onClick = { dispatch(MoreContract.Action.FavoriteSportClicked(sport)) },
            )
        }
        // As in FanTypeRow, the spacer and edit icon exist only when at least one favorite is
        // present.
        if (favoriteSports.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.width(6.dp))
            }
            item {
                SydatiaIcon(
                    drawableRes = R.drawable.ic_edit,
                    contentDescription = stringResource(id = R.string.edit)
                )
            }
        }
    }
}

/**
 * Circular icon button with an uppercased caption below it. CircularBox receives onClick, so the
 * caption text is outside the tappable area.
 */
@Composable
internal fun FavoriteSportItem(
    @DrawableRes drawableRes: Int,
    title: String,
    onClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularBox(
            onClick = onClick
        ) {
            SydatiaIcon(
                size = dimensionResource(id = R.dimen.more_fav_sport_icon_size),
                drawableRes = drawableRes,
                tint = ThemeColor.primaryOnShade
            )
        }
        SydatiaText.ButtonB3(
            modifier = Modifier
                .padding(top = R.dimen.space_low),
            text = title.uppercase()
        )
    }
}

/**
 * Fixed-height section header. The leading Spacer has no size of its own, and its start padding
 * supplies the indent before the title.
 */
@Composable
internal fun HeaderContent(header: MoreNavItem.Header) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = dimensionResource(id = R.dimen.more_nav_header_height))
            .background(color = ThemeColor.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.padding(start = R.dimen.space_xlarge))
        SydatiaText.SubheadingPrimary(
            text = header.title.uppercase(),
            color = ThemeColor.safe,
            fontSize = textSizeResource(R.dimen.text_small),
        )
    }
}

/**
 * Expandable navigation row. The caret rotation animates between 0 and 180 degrees on a
 * low-stiffness spring whenever isSelected flips. The whole Column and the caret button both
 * dispatch the same NavItemClicked(item), so a tap on either has the same effect.
 */
@Composable
internal fun NavItemContent(
    item: MoreNavItem.Item,
    dispatch: (action: MoreContract.Action) -> Unit = {}
) {
    val caretIconRotation by animateFloatAsState(
        targetValue = if (item.isSelected) {
            180f
        } else {
            0f
        },
        animationSpec = spring(stiffness = Spring.StiffnessLow)
    )
    Column(
        modifier = Modifier
            .background(ThemeColor.background)
            .clickable { dispatch(MoreContract.Action.NavItemClicked(item)) },
    ) {
        Row(
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.more_nav_item_height)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.padding(start = R.dimen.space_xlarge))
            // A remote icon is loaded through Coil with the SVG decoder and tinted with the safe
            // color. It and the local appIcon below are independent lets, so an item with both
            // shows both icons, each followed by its own spacer.
            item.iconUrl?.let { icon ->
                val context = LocalContext.current
                AsyncImage(
                    model = context.buildImageRequest(url = icon, decoderFactory = svgDecoder),
                    contentDescription = null,
                    modifier = Modifier.width(width = dimensionResource(id = R.dimen.sport_icon_size)),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(ThemeColor.safe)
                )
                Spacer(
                    modifier = Modifier
                        .padding(end = R.dimen.space_large)
                )
            }
            item.appIcon?.let { appIcon ->
                Icon(
                    painter = painterResource(id = appIcon.getDrawableRes()),
                    contentDescription = null,
                    tint = ThemeColor.safe,
                )
                Spacer(
                    modifier = Modifier
                        .padding(end = R.dimen.space_large)
                )
            }
            SydatiaText.HeadingH2(
                text = item.title.uppercase(),
            )
            // The weighted spacer takes all remaining width, which pushes the caret button to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The caret appears only for items with sub-items. Its content description switches
            // between the collapse and expand strings based on isSelected, with the item title as
            // the second format argument.
            if (item.subItems.isNotEmpty()) {
                IconButton(onClick = { dispatch(MoreContract.Action.NavItemClicked(item)) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_carret),
                        contentDescription = if (item.isSelected) {
                            stringResource(
                                id = R.string.label_all_teams_collapse_list,
                                "Example Sports Club", item.title
                            )
                        } else {
                            stringResource(
                                id = R.string.label_all_teams_expand_list,
                                "Example Sports Club", item.title
                            )
                        },
                        modifier = Modifier.rotate(caretIconRotation),
                        tint = ThemeColor.safe
                    )
                }
            }
        }
        // Sub-items live in the same lazy item as their parent and animate in and out with
        // isSelected. They are therefore removed from composition when the item is collapsed.
        AnimatedVisibility(visible = item.isSelected) {
            SubItemColumn(item.subItems, dispatch)
        }
        // The divider sits below the sub-item block, so when the item is expanded it separates the
        // whole group rather than only the parent row.
        if (item.showDivider) {
            MoreItemDivider()
        }
    }
}

/**
 * A plain Column, not a lazy one, so every sub-item is composed whenever the parent is expanded.
 */
@Composable
private fun SubItemColumn(
    subItems: List<MoreNavItem.SubItem>,
    dispatch: (action: MoreContract.Action) -> Unit
) {
    Column {
        subItems.forEach {
            SubItemContent(it, dispatch)
        }
    }
}

/**
 * Fixed-height sub-row. The weighted spacers above and below the Row split the spare height
 * equally, which centers the content vertically. Tapping dispatches NavItemClicked with the
 * SubItem itself.
 */
@Composable
private fun SubItemContent(
    item: MoreNavItem.SubItem,
    dispatch: (action: MoreContract.Action) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = dimensionResource(id = R.dimen.more_nav_sub_item_height))
            .background(ThemeColor.background)
            .padding(start = R.dimen.space_large)
            .clickable { dispatch(MoreContract.Action.NavItemClicked(item)) },
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.padding(start = R.dimen.space_xlarge),
        ) {
            // The let returns Unit, which is non-null, when sportIcon is present. So the elvis
            // branch runs only when sportIcon is null, and iconUrl is used as a fallback, never
            // alongside a sportIcon.
            item.sportIcon?.let {
                Icon(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.sport_icon_size)),
                    painter = painterResource(id = it.drawableRes),
                    contentDescription = null,
                    tint = ThemeColor.safe,
                )
            }
                ?: item.iconUrl?.let { icon ->
                    val context = LocalContext.current
                    AsyncImage(
                        model = context.buildImageRequest(url = icon, decoderFactory = svgDecoder),
                        contentDescription = null,
                        modifier = Modifier.width(width = dimensionResource(id = R.dimen.sport_icon_size)),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(ThemeColor.safe)
                    )
                }
            // This fixed gap is applied even when neither icon is present, so titles without icons
            // are still indented by space_large.
            Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.space_large)))
            SydatiaText.SubheadingPrimarySmall(
                text = item.title.uppercase(),
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The sub-item divider is drawn inside the fixed row height, below the lower centering
        // spacer.
        if (item.showDivider) {
            MoreItemDivider()
        }
    }
}

/**
 * Shared divider inset from the start by space_xlarge, matching the content indent of nav rows.
 */
@Composable
private fun MoreItemDivider() {
    SydatiaDivider(modifier = Modifier.padding(start = R.dimen.space_xlarge))
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun FanTypeItem_Preview() {
    // FanTypeItem uppercases its title, so the preview shows the sample in capitals.
    FanTypeItem("Alumni")
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun FavoriteSportItem_Preview() {
    FavoriteSportItem(
        drawableRes = R.drawable.ic_sport_all_sports,
        title = "Football",
        onClick = {},
    )
}

@Preview
@Composable
private fun HeaderContent_Preview() {
    // The header preview renders with the default background, while the chip previews set white
    // explicitly.
    HeaderContent(header = MoreNavItem.Header("1", title = "Discover"))
}

@Preview
@Composable
private fun NavItemContent_Preview() {
    // No dispatch is passed, so NavItemContent uses its no-op default and taps in the preview do
    // nothing. The empty sub-item list means no caret is drawn.
    NavItemContent(
        item = MoreNavItem.Item("1", "Baseball Gameday", false, "", listOf(), true)
    )
}

@Preview
@Composable
private fun SubItemContent_Preview() {
    // Like the nav item preview, this relies on the no-op dispatch default of SubItemContent.
    SubItemContent(
        item = MoreNavItem.SubItem("1", "Away Games", "", true)
    )
}
