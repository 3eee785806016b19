/*
 * Hosts the favourite-teams Compose screen: each State from the view model is drawn by
 * FavoriteTeamsScreen, and user actions go back through dispatchViewAction. Side effects from the
 * view model are routed by onViewEffect either to back navigation or to syncing the Airship
 * channel's tags. Tag syncing first removes every channel tag starting with "sports." (ignoring
 * case) that the new set lacks. It then adds the new tags in groups that share their first two
 * dot-separated segments, and skips any group already present on the channel.
 */
package com.sydatia.ui.favoriteteams

import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.Action
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.Screen
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.SideEffect
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract.State
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteTeamsFragment :
    BaseComposeFragment<State, Action, SideEffect, FavoriteTeamsViewModel>() {

    override val windowInsets = WindowInsets.SYSTEM_BARS

    override val viewModel: FavoriteTeamsViewModel by viewModel()

    private val airship: UAirship by inject()

    @Composable
    override fun ScreenContent(state: State) {
        FavoriteTeamsScreen(state = state, dispatch = ::dispatchViewAction)
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(effect.screen)
            is SideEffect.AddTags -> handleAddTags(effect.tags)
        }
    }

    fun handleAddTags(tags: Set<String>) {
        // Remove sports tags that aren't in the new set
        val currentTags = airship.channel.tags.toMutableList()
        // currentTags is a copy taken before any edit; tags removed below are dropped from it too,
        // so later checks see the tags that remain.
        for (tag in currentTags.toList()) {
            if (tag.startsWith("sports.", true) && !tags.contains(tag)) {
                airship.channel.editTags()
                    .removeTag(tag)
                    .apply()
                currentTags.remove(tag)
            }
        }

        // Only add tag if a tag from the same set isn't already applied
        tags.forEach { tag ->
            if (tag.startsWith("sports.", true)) {
                // Each sports tag needs at least three dot-separated parts or this destructuring
                // throws; for "sports.x.y" the prefix becomes "sports.x.".
                val (sport, gender, _) = tag.split(".")
                val tagPrefix = "$sport.$gender."

                val setAlreadyApplied = currentTags.any { it.startsWith(tagPrefix, true) }
                if (setAlreadyApplied) {
                    return@forEach
                }

                // All new tags sharing that prefix are added in a single edit, so a group goes
                // onto the channel together.
                val selectedTags = tags.filter { it.startsWith(tagPrefix, true) }.toSet()

                airship.channel.editTags()
                    .addTags(selectedTags)
                    .apply()
            }
        }
    }

    fun handleNavigation(screen: Screen) {
        when (screen) {
            Screen.Previous -> navigateBack()
        }
    }
}
