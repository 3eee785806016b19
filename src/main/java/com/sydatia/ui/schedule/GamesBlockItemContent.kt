/*
 * Returns the item renderer for a lazy list of schedule items. For each index it takes that entry
 * from games and draws a sport header, date header or game block, turning clicks into
 * ScheduleContract actions.
 */
package com.sydatia.ui.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.ui.schedule.components.GameBlock
import com.sydatia.ui.schedule.components.GameBlockSportHeader

/**
 * The index i must lie within games, since the list is read with it directly; item kinds other
 * than the three handled draw nothing.
 */
internal fun gamesBlockItemContent(
    games: List<ScheduleItemUiModel>,
    dispatch: (ScheduleContract.Action) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val model = games[i]
    when (model) {
        is ScheduleItemUiModel.SportHeader ->
            GameBlockSportHeader(
                sportHeader = model,
                onClick = {
                    // Only headers with a numeric id can select a sport
                    if (model.id.toIntOrNull() != null) {
                        // For example an id of "12" sends SelectSport(12), while an id such as
                        // "all" is ignored.
                        dispatch(ScheduleContract.Action.SelectSport(model.id.toInt()))
                    }
                },
            )

        is ScheduleItemUiModel.DateHeader -> DateHeader(model)
        is ScheduleItemUiModel.ScheduleGame ->
            GameBlock(
                scheduleItem = model,
                onClick = { dispatch(ScheduleContract.Action.SelectGame(model.game)) },
            )

        else -> {}
    }
}
