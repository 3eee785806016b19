/*
 * Turns emitted page indices into week-displayed callbacks, skipping any week whose id already
 * equals the displayed week id; weeksResized remembers that a report was made at index zero.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import kotlinx.coroutines.flow.FlowCollector

class WeekDisplayCollector(
    private val weeks: List<CalendarWeekUiModel>,
    private val onWeekDisplayed: (CalendarWeekUiModel) -> @JvmSuppressWildcards Unit,
    private val weeksResized: MutableState<Boolean>,
    private val displayedWeekId: State<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A zero arriving while the flag is set only clears it; otherwise a new week at index zero
        // is reported and sets the flag, so the next zero is absorbed.
        if (weeksResized.value && value == 0) {
            weeksResized.value = false
        } else if (value == 0 && displayedWeekId.value != weeks[value].id) {
            onWeekDisplayed(weeks[value])
            weeksResized.value = true
        } else if (displayedWeekId.value != weeks[value].id) {
            onWeekDisplayed(weeks[value])
        }
    }
}
