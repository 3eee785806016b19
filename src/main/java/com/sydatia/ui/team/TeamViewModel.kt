/*
 * Ties the team screen's store to the shared ViewModel base, typed by its State, Action and
 * SideEffect, and carries an ExternalContentLauncher.
 */
package com.sydatia.ui.team

import androidx.compose.runtime.internal.StabilityInferred
import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.util.ExternalContentLauncher

@StabilityInferred(parameters = 0)
class TeamViewModel(
    override val store: TeamContract.Store,
    val externalContentLauncher: ExternalContentLauncher,
) : ViewModel<TeamContract.State, TeamContract.Action, TeamContract.SideEffect>()
