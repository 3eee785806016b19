/*
 * Builds the localized filter and sort option lists for a roster screen, resolving every label
 * through the injected StringResolver. Which filter options appear depends on whether the sport is
 * mixed gender. Which sort options appear depends on the selected filter and two visibility flags.
 * Both methods keep no state and return a new list in display order.
 */
package com.sydatia.shared.presentation.roster

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel

class RosterFilterProvider(private val stringResolver: StringResolver) {

    /**
     * For a mixed-gender sport the result is PLAYERS (with the "all players" label), MENS, WOMENS,
     * COACHES, STAFF; otherwise it is PLAYERS (with the "players" label), COACHES, STAFF.
     */
    fun provideFilterOptions(sport: Sport): List<RosterFilterUiModel> = buildList {
        // Declared before the branch because each branch picks its own label id; it is assigned
        // exactly once on either path.
        val playersTitleId: String
        if (sport.isMixedGender) {
            add(RosterFilterUiModel(RosterFilter.MENS, stringResolver.resolve(StringResource("filter_option_mens", null))))
            add(RosterFilterUiModel(RosterFilter.WOMENS, stringResolver.resolve(StringResource("filter_option_womens", null))))
            playersTitleId = "filter_option_all_players"
        } else {
            playersTitleId = "filter_option_players"
        }
        // The players option always comes first, ahead of any gender-specific options
        add(0, RosterFilterUiModel(RosterFilter.PLAYERS, stringResolver.resolve(StringResource(playersTitleId, null))))
        add(RosterFilterUiModel(RosterFilter.COACHES, stringResolver.resolve(StringResource("filter_option_coaches", null))))
        add(RosterFilterUiModel(RosterFilter.STAFF, stringResolver.resolve(StringResource("filter_option_staff", null))))
    }

    /**
     * NAME always comes first. COACHES and STAFF then get only ROLE and ignore both flags. Any
     * other filter adds POSITION and then NUMBER, each only when its flag is true; for example,
     * PLAYERS with only number visible yields NAME, NUMBER.
     */
    fun provideSortOptions(filter: RosterFilter, isNumberSortVisible: Boolean, isPositionSortVisible: Boolean): List<RosterSortUiModel> = buildList {
        add(RosterSortUiModel(RosterSortOption.NAME, stringResolver.resolve(StringResource("sort_option_name", null))))
        if (filter == RosterFilter.COACHES || filter == RosterFilter.STAFF) {
            add(RosterSortUiModel(RosterSortOption.ROLE, stringResolver.resolve(StringResource("sort_option_role", null))))
        } else {
            if (isPositionSortVisible) {
                add(RosterSortUiModel(RosterSortOption.POSITION, stringResolver.resolve(StringResource("sort_option_position", null))))
            }
            if (isNumberSortVisible) {
                add(RosterSortUiModel(RosterSortOption.NUMBER, stringResolver.resolve(StringResource("sort_option_number", null))))
            }
        }
    }

}
