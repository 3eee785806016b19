/*
 * Renders the schedule screen from a State snapshot and sends user intents back only as Action
 * values through dispatch. The main column stacks the toolbar, the week pager, the selected-date
 * header, the load-failed banner and the progress overlay, then either the games list or an empty
 * state. A second column, aligned to the bottom, draws the footer ad over that content.
 * WeeklyCalendar reports each page the pager settles on; the report dispatches WeekDisplayed and
 * sets the local load-failed flag, which an effect also keeps in step with the displayed week's
 * loadFailed. The footer ad's height becomes bottom padding on the list, so the last games can
 * scroll clear of the ad.
 */
package com.sydatia.ui.schedule

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract.Action
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract.State
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.indexOfFirstOrZero
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.pxToDp
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.fillOrHeight
import com.sydatia.ui.schedule.components.ScheduleDay
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.ui.widget.GoogleAdView
import co.touchlab.kermit.Logger

/**
 * Degrees applied to the month caption, turning it on its side to fit the narrow column beside the
 * week days.
 */
private const val MONTH_LABEL_ROTATION = 270f

@Composable
internal fun ScheduleScreen(
    state: State,
    dispatch: (Action) -> Unit,
    onAdComposed: (GoogleAdView) -> Unit
) {
    // rememberSaveable keeps the banner flag across activity recreation. Two writers set it: the
    // week-displayed callback and the effect below.
    var showLoadFailed by rememberSaveable { mutableStateOf(false) }

    // The second Column uses align(Alignment.BottomCenter) inside this scope. Because it comes
    // later, the footer ad is drawn on top of the list instead of pushing it up.
    Screen {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScheduleToolbar(
                badgeText = state.filterBadgeText,
                shouldDisplayBadge = state.shouldDisplayFilterBadge,
                adMeta = state.toolbarAdMeta,
                dispatch = dispatch
            )

            // The calendar block needs both a displayed week id and at least one week. The !! on
            // displayedWeekId below relies on this check.
            if (state.displayedWeekId != null && state.calendarWeeks.isNotEmpty()) {
                // A reload of the displayed week (retry, or a later load) replaces the week in
                // place without a page change, so the banner follows its loadFailed here.
                val displayedWeekLoadFailed =
                    state.calendarWeeks.firstOrNull { it.id == state.displayedWeekId }?.loadFailed
                // When no week in the list has the displayed id, the lookup yields null and the
                // banner keeps its previous value instead of being cleared.
                LaunchedEffect(displayedWeekLoadFailed) {
                    if (displayedWeekLoadFailed != null) showLoadFailed = displayedWeekLoadFailed
                }
                // Each settled page does two things: it tells the presenter which week is shown,
                // and it resets the banner to that week's own loadFailed.
                WeeklyCalendar(
                    month = state.monthLabel,
                    weeks = state.calendarWeeks,
                    currentWeekId = state.displayedWeekId!!,
                    selectedDayId = state.selectedDayId,
                    onWeekDisplayed = { week ->
                        dispatch(Action.WeekDisplayed(week.id))
                        showLoadFailed = week.loadFailed
                    },
                    onDaySelected = { day -> dispatch(Action.DaySelected(day)) }
                )

                // Shown only alongside the calendar, so it is absent whenever there is no
                // displayed week.
                ViewingStateHeader(state = state)

                // The banner hides while a load is in progress, so a retry swaps it for the
                // progress overlay. If the reload still fails, it comes back once inProgress turns
                // false.
                SydatiaAnimatedVisibility(
                    visible = showLoadFailed && !state.inProgress
                ) {
                    LoadFailedView(
                        onRetryClicked = { dispatch(Action.ReloadCurrentWeek) }
                    )
                }

                // Overlay shown for as long as state.inProgress is true.
                SydatiaAnimatedVisibility(
                    visible = state.inProgress,
                    content = ComposableSingletonsScheduleScreen.progressMask
                )

            }

            // The list stays up while loading even when it is empty, so a first load shows the
            // progress overlay instead of flashing the empty state. The empty state appears only
            // when there is no content and nothing is loading.
            if (state.contentList.isNotEmpty() || state.inProgress) {
                // Bottom padding is the footer ad height, converted to Dp, plus R.dimen.space. For
                // example, a converted height of 50.dp gives 50.dp plus that space. With no footer
                // ad, or an ad without a height, the padding is R.dimen.zero_dp.
                GamesBlock(
                    games = state.contentList,
                    dispatch = dispatch,
                    contentBottomPadding = state.footerAdMeta?.height?.pxToDp()
                        ?.toDp()
                        ?.let { it + dimensionResource(R.dimen.space) }
                        ?: dimensionResource(R.dimen.zero_dp)
                )
            } else {
                // Fills the area the list would have used. It is reached only when contentList is
                // empty and inProgress is false.
                EmptyState(
                    modifier = Modifier.fillMaxSize(),
                    iconRes = R.drawable.ic_schedule_empty,
                    iconSize = dpSize(
                        R.dimen.schedule_empty_state_width,
                        R.dimen.schedule_empty_state_height
                    ),
                    titleText = stringResource(R.string.schedule_empty)
                )
            }

        }

        // This column holds only the footer ad. With no footerAdMeta it composes nothing.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The box spans the full width minus the large horizontal padding and centres the ad.
            // The ad size comes from the footer dimens, not from the ad meta.
            state.footerAdMeta?.let { advertisementMeta ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = R.dimen.space_large),
                    contentAlignment = Alignment.Center
                ) {
                    // The surface background keeps list rows from showing through the ad.
                    // onAdComposed is passed straight through, so the caller receives the
                    // GoogleAdView.
                    AdBlock(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(ThemeColor.surface),
                        adMeta = advertisementMeta,
                        overrideSize = Size(
                            dimensionResource(R.dimen.schedule_footer_ad_width).value,
                            dimensionResource(R.dimen.schedule_footer_ad_height).value
                        ),
                        onGoogleAdComposed = onAdComposed
                    )
                }
            }
        }
    }
}

/**
 * Joins month and day into one centred heading and uses "-" for a missing part. For example, a
 * null month with day "12" reads "- 12".
 */
@Composable
internal fun ViewingStateHeader(state: State) {

    val selectedMonthLabel = state.selectedMonthLabel ?: "-"
    val selectedDayLabel = state.selectedDayLabel ?: "-"

    SydatiaText.HeadingH1(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColor.active)
            .padding(horizontal = R.dimen.space_small),
        text = "$selectedMonthLabel $selectedDayLabel",
        textAlign = TextAlign.Center,
        color = ThemeColor.onPrimaryAlt
    )
}

/**
 * The calendar icon dispatches CalendarActionClicked. The filter slot crossfades between the
 * badged and the plain filter icon.
 */
@Composable
internal fun ScheduleToolbar(
    badgeText: String?,
    shouldDisplayBadge: Boolean,
    adMeta: AdvertisementMeta?,
    dispatch: (Action) -> Unit,
) {
    // The Crossfade target is badgeText only when shouldDisplayBadge is set, otherwise null.
    // Turning the badge on or off animates, and so does any change of its text.
    Toolbar.Image(
        actionBlock = {
            SydatiaIcon(
                resId = R.drawable.ic_calendar2,
                contentDescription = stringResource(R.string.content_desc_calendar),
                tintColor = ThemeColor.onPrimaryAlt,
                size = dimensionResource(R.dimen.schedule_toolbar_icon_size),
                onClick = { dispatch(Action.CalendarActionClicked) }
            )
        },
        filterActionBlock = {
            Crossfade(
                targetState = badgeText?.takeIf { shouldDisplayBadge }
            ) { shownText ->
                if (shownText != null) {
                    // shownText is non-null only when badgeText is non-null and the badge flag is set.
                    FilterBadgeIcon(
                        badgeText = shownText,
                        dispatch = dispatch
                    )
                } else {
                    // Plain icon, shown when the flag is off or no badge text exists.
                    FilterIcon(dispatch = dispatch)
                }
            }
        },
        adMetaData = adMeta
    )
}

/**
 * Dispatches FilterActionClicked. The badged variant wraps this same icon, so both variants
 * trigger the same action.
 */
@Composable
internal fun FilterIcon(
    dispatch: (Action) -> Unit
) {
    SydatiaIcon(
        resId = R.drawable.ic_filter,
        contentDescription = stringResource(R.string.content_desc_filter),
        tintColor = ThemeColor.onPrimaryAlt,
        size = dimensionResource(R.dimen.schedule_toolbar_icon_size),
        onClick = { dispatch(Action.FilterActionClicked) }
    )
}

/**
 * badgeText is declared nullable, but the badge content uses badgeText!!. A null value therefore
 * throws. ScheduleToolbar only passes the non-null crossfade state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FilterBadgeIcon(
    badgeText: String?,
    dispatch: (Action) -> Unit
) {
    BadgedBox(
        modifier = Modifier.padding(
            top = R.dimen.space_large,
            end = R.dimen.space_large
        ),
        badge = {
            Badge(
                backgroundColor = ThemeColor.secondaryAlt,
                content = filterBadgeIconBadgeContent(badgeText!!)
            )
        }
    ) {
        // Turning off Material's minimum touch target enforcement keeps the icon at the toolbar
        // icon size. Without this, the icon would be enlarged and the badge would sit relative to
        // the bigger box.
        CompositionLocalProvider(
            value = LocalMinimumTouchTargetEnforcement provides false
        ) {
            FilterIcon(dispatch = dispatch)
        }
    }

}

/**
 * Horizontal pager of weeks, with an optional month label column whose height follows the measured
 * row. It reports every settled page through onWeekDisplayed.
 */
@Composable
internal fun WeeklyCalendar(
    month: String?,
    weeks: List<CalendarWeekUiModel>,
    currentWeekId: String,
    selectedDayId: String?,
    onWeekDisplayed: (CalendarWeekUiModel) -> Unit,
    onDaySelected: (CalendarDayUiModel.Day) -> Unit
) {

    // Row height in pixels from onSizeChanged. It is 0 until the first measurement, after which
    // the month label is recomposed at the row's real height.
    var height by remember { mutableStateOf(0) }

    val initialPageIndex = weeks.indexOfFirstOrZero { it.id == currentWeekId }
    // The pager starts on the displayed week, so its first page report is that week and not the
    // calendar's first one.
    val pagerState = rememberPagerState(
        initialPage = initialPageIndex
    )
    // Gives the collector below the latest currentWeekId without restarting its effect.
    val displayedWeekId by rememberUpdatedState(currentWeekId)
    var weeksResized by remember { mutableStateOf(false) }

    // Scroll to the initially displayed week whenever the number of pages changes.
    LaunchedEffect(pagerState.pageCount) {
        // initialPageIndex is captured when this effect launches. A new pageCount relaunches it
        // with the index computed in that composition.
        snapshotFlow { pagerState.pageCount }.collect { pageCount ->
            if (pageCount > 0) {
                pagerState.animateScrollToPage(page = initialPageIndex)
            }
        }
    }

    // Keyed on weeks.size only: relaunching on every new list would report the current page
    // again, and each report loads weeks and yields a new list. The collector reads the latest
    // list through latestWeeks; page is within bounds because the pager count is weeks.size.
    val latestWeeks by rememberUpdatedState(weeks)
    LaunchedEffect(weeks.size) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val week = latestWeeks[page]
            // Called for the first page the collector sees and again on every later page change.
            onWeekDisplayed(week)
            // weeksResized becomes true the first time the displayed id matches the last week in
            // the list. It then stays true for as long as this call stays in composition.
            if (displayedWeekId == latestWeeks.last().id) {
                if (!weeksResized) {
                    weeksResized = true
                }
            }
        }
    }

    // onSizeChanged reports the whole row's height, so the month label at the start matches the
    // pager's week row.
    Row(
        modifier = Modifier
            .onSizeChanged { height = it.height }
            .fillMaxWidth()
            .background(ThemeColor.onPrimaryAlt),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (month != null) {
            // Converts the pixel height to Dp for MonthLabel. On the first frame this is 0.
            MonthLabel(month = month, height = height.toDp())
        }
        // One page per week. Since count is weeks.size, the page indices the collector receives
        // are valid list indices.
        HorizontalPager(
            count = weeks.size,
            state = pagerState
        ) { page ->
            Week(
                week = weeks[page],
                selectedDayId = selectedDayId,
                onDaySelected = onDaySelected
            )
        }
    }
}

/**
 * Draws one week as a row of month labels and days. The week must be CalendarWeekUiModel.Mobile;
 * any other subtype fails the cast. Entries that are neither a month label nor a day are only
 * logged at debug level and draw nothing.
 */
@Composable
internal fun Week(
    week: CalendarWeekUiModel,
    selectedDayId: String?,
    onDaySelected: (CalendarDayUiModel.Day) -> Unit
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so every entry
    // gets the same row height to work in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(ThemeColor.primaryAlt),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val days = (week as CalendarWeekUiModel.Mobile).days
        // Each Day has weight 1, so days split the width left after the unweighted month labels.
        // Seven days each get a seventh of it.
        for (gameDay in days) {
            when (gameDay) {
                is CalendarDayUiModel.MonthLabel -> MonthLabel(month = gameDay.name.uppercase())
                is CalendarDayUiModel.Day -> ScheduleDay(
                    modifier = Modifier.weight(1F),
                    day = gameDay,
                    isSelected = gameDay.id == selectedDayId,
                    dayLabel = {
                        SydatiaText.CaptionC1(
                            text = gameDay.dayLabel,
                            color = ThemeColor.onPrimaryAlt
                        )
                    },
                    onDayClicked = { onDaySelected(gameDay) }
                )
                else -> Logger.d("ScheduleScreen.${::Week.name} else clause for model: $gameDay")
            }
        }
    }
}

/**
 * Vertical month caption. WeeklyCalendar passes the measured row height; Week passes none.
 */
@Composable
private fun MonthLabel(
    month: String,
    height: Dp? = null
) {
    Column(
        modifier = Modifier
            .fillOrHeight(height)
            .background(ThemeColor.active),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Rotating only changes how the text is drawn, not its measured size, so the column's
        // width still follows the unrotated text.
        SydatiaText.CaptionC1(
            modifier = Modifier.rotate(MONTH_LABEL_ROTATION),
            text = month,
            textAlign = TextAlign.Center,
            color = ThemeColor.onPrimaryAlt
        )
    }
}

/**
 * Fixed-height banner with a message and a Retry text. onRetryClicked is the only callback.
 */
@Composable
internal fun LoadFailedView(
    onRetryClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.schedule_load_failed_height))
            .background(ThemeColor.primaryAlt),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SydatiaText.ParagraphP1(
            text = stringResource(R.string.label_failed_to_load_schedules),
            color = ThemeColor.onPrimaryAlt
        )

        Spacer(
            modifier = Modifier.width(dimensionResource(R.dimen.space_large))
        )

        // padding comes before clickable, so the tap area and ripple cover only the text, not its
        // padding.
        SydatiaText.Button(
            modifier = Modifier
                .padding(R.dimen.space)
                .clickable(onClick = onRetryClicked),
            text = stringResource(R.string.general_retry),
            color = ThemeColor.onPrimaryAlt
        )

    }
}

/**
 * Scrollable games list that fills the remaining space. contentBottomPadding lets the final rows
 * scroll past the overlaid footer ad.
 */
@Composable
private fun GamesBlock(
    games: List<ScheduleItemUiModel>,
    dispatch: (Action) -> Unit,
    contentBottomPadding: Dp
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = contentBottomPadding)
    ) {
        // Items that are neither a game nor a header take no space in the list.
        items(games.size, itemContent = gamesBlockItemContent(games, dispatch))
    }
}


/**
 * Section header showing the date uppercased, with the same large padding on all four sides.
 */
@Composable
internal fun DateHeader(date: ScheduleItemUiModel.DateHeader) {
    Row(
        modifier = Modifier
            .background(ThemeColor.surface)
            .padding(
                R.dimen.space_large,
                R.dimen.space_large,
                R.dimen.space_large,
                R.dimen.space_large
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SydatiaText.SubheadingPrimarySmall(
            text = date.displayDate.uppercase(),
        )
    }
}

/**
 * Preview of the banner with a retry action that does nothing.
 */
@Composable
@Preview
internal fun LoadFailed_Preview() {
    LoadFailedView {}
}
