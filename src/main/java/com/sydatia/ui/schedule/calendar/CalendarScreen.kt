/*
 * Renders a vertically scrolling calendar of months that snaps by one month per fling, with sync
 * and close buttons, a progress indicator and a sync confirmation dialog layered over it.
 * CalendarScreen holds no state of its own. It reads everything from CalendarContract.State and
 * reports every user or scroll event back through dispatch as a CalendarContract.Action, starting
 * with Init. CalendarContent reports the month the snapper treats as current. MonthBlock splits
 * each month's days into rows of DAYS_IN_WEEK, and WeekdaysRow draws real days as tappable cells
 * and placeholders as empty cells.
 */
package com.sydatia.ui.schedule.calendar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import co.touchlab.kermit.Logger
import com.sydatia.R
import com.sydatia.shared.presentation.schedule.calendar.CalendarContract
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.utils.orZero
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.themed.SydatiaActionDialog
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.schedule.components.ScheduleDay
import com.sydatia.ui.theme.ThemeColor
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@Composable
fun CalendarScreen(
    state: CalendarContract.State,
    sourceId: String,
    selectedDayId: String,
    dispatch: (CalendarContract.Action) -> Unit
) {
    // Keyed on Unit, so Init is dispatched once when the screen enters composition, not on
    // recomposition. Different sourceId or selectedDayId values passed in later are never re-sent.
    LaunchedEffect(Unit) {
        dispatch(CalendarContract.Action.Init(sourceId, selectedDayId))
    }

    // Until months arrive, only the dialog can appear. Once months is non-empty,
    // selectedCalendarMonthId is read with !!, so the state must set it together with months or
    // this line throws.
    if (state.months.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColor.primaryAlt),
            contentAlignment = Alignment.TopStart
        ) {
            // Placed first in the Box so the progress indicator and the buttons are drawn on top
            // of the month list.
            CalendarContent(
                selectedCalendarMonthId = state.selectedCalendarMonthId!!,
                months = state.months,
                dispatch = dispatch
            )
            SydatiaAnimatedVisibility(visible = state.inProgress) {
                CircularProgressIndicator()
            }
            // Uses the same calendar_top_padding that the list uses as its top content padding, so
            // the buttons start in line with the top of the list content.
            ButtonsOverlay(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = R.dimen.calendar_top_padding),
                dispatch = dispatch
            )
        }
    }

    // Sits outside the months check, so the sync dialog can show even while no months are loaded.
    if (state.shouldShowCalendarSyncDialog) {
        CalendarSyncDialog(dispatch)
    }
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun CalendarContent(
    selectedCalendarMonthId: String,
    months: List<CalendarMonthUiModel>,
    dispatch: (CalendarContract.Action) -> Unit
) {
    // indexOfFirst returns -1 when no month has the selected id, and that -1 is what the initial
    // scroll index receives.
    val selectedCalendarMonthIndex = months.indexOfFirst { it.id == selectedCalendarMonthId }
    // Remembered without a key, so the initial index applies only on first composition. A later
    // change of selectedCalendarMonthId does not scroll the list.
    val state = rememberLazyListState(initialFirstVisibleItemIndex = selectedCalendarMonthIndex)
    val layoutInfo = rememberLazyListSnapperLayoutInfo(state)
    // Restarts each time isScrollInProgress flips, so MonthDisplayed fires on first composition,
    // when a scroll starts and when it settles. A null current item is passed through orZero
    // before indexing months.
    LaunchedEffect(key1 = state.isScrollInProgress) {
        val id = months[layoutInfo.currentItem?.index.orZero()].id
        dispatch(CalendarContract.Action.MonthDisplayed(id))
    }
    LazyColumn(
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.calendar_top_padding),
            bottom = dimensionResource(R.dimen.space_large),
            start = dimensionResource(R.dimen.space_large),
        ),
        state = state,
        flingBehavior = rememberSnapperFlingBehavior(
            lazyListState = state,
            snapOffsetForItem = SnapOffsets.Start,
            decayAnimationSpec = exponentialDecay(),
            springAnimationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
            // A fling moves at most one month forward or back
            snapIndex = { _, startIndex, targetIndex ->
                when {
                    // Worked example: starting at index 3, a fling aiming at 7 lands on 4 and one
                    // aiming at 0 lands on 2. A fling that stays on 3 remains on 3.
                    targetIndex > startIndex -> startIndex + 1
                    targetIndex < startIndex -> startIndex - 1
                    else -> startIndex
                }
            },
        ),
    ) {
        // Keys are month ids, so each item keeps its identity when the list changes. Compose
        // requires these keys to be unique, so duplicate month ids would fail.
        items(
            count = months.size,
            key = { months[it].id }
        ) {
            MonthBlock(month = months[it], dispatch = dispatch)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_xxlarge)))
        }
    }
}

@Composable
fun MonthBlock(
    month: CalendarMonthUiModel,
    dispatch: (CalendarContract.Action) -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SydatiaText.Hero(
            text = month.monthLabel.uppercase(),
            color = ThemeColor.onPrimaryAlt,
            modifier = Modifier.padding(
                start = R.dimen.space,
                bottom = R.dimen.space_large,
            )
        )
        DayLabelsRow(dayLabels = month.dayLabels)
        // Example: 35 entries become five full rows. 31 entries become four rows of seven and one
        // row of three, whose three weighted cells then share the full width.
        month.days.chunked(DAYS_IN_WEEK).forEach {
            WeekdaysRow(month.monthLabel, it, dispatch)
        }
    }
}

@Composable
private fun DayLabelsRow(dayLabels: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (label in dayLabels) {
            // Each label takes an equal weight, so seven labels line up with the seven weighted
            // cells of each WeekdaysRow below.
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) {
                SydatiaText.CaptionC1(
                    text = label,
                    color = ThemeColor.secondaryAlt
                )
            }
        }
    }
}

@Composable
private fun WeekdaysRow(
    monthLabel: String,
    days: List<CalendarDayUiModel>,
    dispatch: (CalendarContract.Action) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Day and Placeholder entries each take weight 1f, keeping the grid columns aligned. Any
        // other subtype is only logged and takes no space in the row.
        days.forEach { day ->
            when (day) {
                is CalendarDayUiModel.Day -> {
                    ScheduleDay(
                        monthLabel = monthLabel,
                        day = day,
                        isSelected = day.isSelected,
                        modifier = Modifier.weight(1f),
                        onDayClicked = { dispatch(CalendarContract.Action.DaySelected(day)) }
                    )
                }

                is CalendarDayUiModel.Placeholder -> {
                    Spacer(modifier = Modifier.weight(1f))
                }

                else -> Logger.d("CalendarScreen.DaysOfWeek unexpected CalendarDayUiModel type for $day.")
            }
        }
    }
}

@Composable
private fun ButtonsOverlay(
    modifier: Modifier = Modifier,
    dispatch: (CalendarContract.Action) -> Unit
) {
    // Padding is added to the caller's modifier after its TopEnd alignment and top padding, which
    // keeps the buttons clear of the right edge.
    Box(
        modifier = modifier.padding(end = R.dimen.space_medium),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CalendarActionButton(
                iconRes = R.drawable.ic_sync_calendar,
                contentDescription = R.string.calendar_sync_dialog_title
            ) {
                // Only reports the tap. Whether the sync dialog appears depends on the state
                // setting shouldShowCalendarSyncDialog.
                dispatch(CalendarContract.Action.CalendarActionClicked)
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_large)))
            CalendarActionButton(
                iconRes = R.drawable.ic_close,
                contentDescription = R.string.calendar_close
            ) {
                // Leaving the screen is left to whoever handles NavigateBack.
                dispatch(CalendarContract.Action.NavigateBack)
            }
        }
    }
}

@Composable
fun CalendarActionButton(
    @DrawableRes iconRes: Int,
    @StringRes contentDescription: Int,
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so both the fill and the press ripple are cut to
    // the rounded corners.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.button_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
            .background(ThemeColor.background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        SydatiaIcon(
            size = dimensionResource(R.dimen.button_icon_height),
            drawableRes = iconRes,
            tint = ThemeColor.primaryOnShade,
            contentDescription = stringResource(id = contentDescription),
        )
    }
}

@Composable
private fun CalendarSyncDialog(dispatch: (CalendarContract.Action) -> Unit) {
    // All labels are resolved here in composition. The title is uppercased while the body text is
    // kept as written.
    val cancel = stringResource(id = R.string.action_cancel)
    val ok = stringResource(id = R.string.calendar_confirm_sync)
    val title = stringResource(id = R.string.calendar_sync_dialog_title).uppercase()
    val description = stringResource(id = R.string.calendar_sync_dialog_body)
    // Neither callback hides the dialog itself. It stays visible until the handled action clears
    // shouldShowCalendarSyncDialog in the state.
    SydatiaActionDialog(
        title = title,
        bodyMessage = description,
        dismissLabelText = cancel,
        confirmLabelText = ok,
        onDismiss = { dispatch(CalendarContract.Action.CancelCalendarSync) },
        onConfirm = { dispatch(CalendarContract.Action.ConfirmCalendarSync) }
    )
}

/**
 * Used as the chunk size that turns a month's flat list of days into week rows.
 */
const val DAYS_IN_WEEK = 7
