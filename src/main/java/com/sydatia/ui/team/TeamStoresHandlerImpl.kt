/*
 * Turns side effects from the team tab's schedule, content stream, roster and media list stores
 * into actions: fragment navigation, starting MediaPlayerActivity, or syncing a calendar file. The
 * host must call delegateNavController before any navigation effect arrives, because every
 * fragment route goes through the private navigate helper on the stored controller. Media playback
 * skips the controller and starts an activity from the passed Context. Effects and screens without
 * a branch fall through to Unit and are ignored.
 */
package com.sydatia.ui.team

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.sydatia.commons.io.FileManager
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract
import com.sydatia.ui.media.player.MediaPlayerActivity
import com.sydatia.util.syncCalendarFile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class TeamStoresHandlerImpl : TeamStoresHandler, KoinComponent {

    /**
     * Resolved lazily from Koin on first access, and used here only for the calendar sync.
     */
    val fileManager: FileManager by inject()

    /**
     * If a navigation effect arrives before delegateNavController has run, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Calling this again replaces the controller, so later navigations go to the most recently
     * delegated one.
     */
    override fun delegateNavController(navController: NavController) {
        this.navController = navController
    }

    override fun onScheduleSideEffect(
        effect: TeamScheduleContract.SideEffect,
        launchIntent: (Intent) -> Unit,
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        // Only SyncNativeCalendar and Navigate are acted on; any other schedule effect does
        // nothing.
        when (effect) {
            is TeamScheduleContract.SideEffect.SyncNativeCalendar -> {
                // The download and sync run in the given lifecycleScope, so they are tied to the
                // caller's lifecycle rather than to this handler.
                context.syncCalendarFile(
                    url = effect.url,
                    lifecycleScope = lifecycleScope,
                    fileManager = fileManager,
                )
            }
            is TeamScheduleContract.SideEffect.Navigate -> {
                // Each explicit cast below repeats the type check of its own branch, so it cannot
                // fail.
                when (effect.screen) {
                    is TeamScheduleContract.Screen.GameDetail -> navigate(TeamTabHostFragmentDirections.toGameDetail((effect.screen as TeamScheduleContract.Screen.GameDetail).gameId, false))

                    is TeamScheduleContract.Screen.SeasonPicker -> (effect.screen as TeamScheduleContract.Screen.SeasonPicker).run {
                        // The season picker receives the schedule's selectedSeasonId; the roster
                        // branch passes its own selectedId to the same destination.
                        navigate(
                            TeamTabHostFragmentDirections.toSeasonPicker(
                                sourceId, sportId, selectedSeasonId, sourceScreen
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onContentStreamSideEffect(
        effect: ContentStreamContract.SideEffect,
        context: Context,
    ) {
        // Only Navigate is acted on, and within it only the MediaPlayer, Gallery and News screens.
        when (effect) {
            is ContentStreamContract.SideEffect.Navigate -> when (effect.screen) {
                is ContentStreamContract.Screen.MediaPlayer -> (effect.screen as ContentStreamContract.Screen.MediaPlayer).run {
                    // Playback opens a separate activity from the given context instead of a
                    // NavController destination, and passes null as the last argument.
                    MediaPlayerActivity.start(context, id, mediaType, null)
                }

                is ContentStreamContract.Screen.Gallery -> (effect.screen as ContentStreamContract.Screen.Gallery).run {
                    navigate(
                        TeamTabHostFragmentDirections.toGallery(
                            galleryId, photoCount
                        )
                    )
                }

                is ContentStreamContract.Screen.News -> (effect.screen as ContentStreamContract.Screen.News).run {
                    navigate(TeamTabHostFragmentDirections.toNewsDetail(storyId))
                }

                // Other screens are not handled from the team tab
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * No Context is needed here, because every roster screen is reached through the NavController.
     */
    override fun onRosterSideEffect(effect: RosterContract.SideEffect) {
        // Only Navigate is acted on; every other roster effect falls to the else branch and is
        // dropped.
        when (effect) {
            is RosterContract.SideEffect.Navigate -> when (effect.screen) {
                is RosterContract.Screen.PersonnelDetail -> (effect.screen as RosterContract.Screen.PersonnelDetail).run {
                    navigate(
                        TeamTabHostFragmentDirections.toPersonnelDetail(
                            type, id, rosterId, playerRosterId, sportShortName
                        )
                    )
                }
                is RosterContract.Screen.RosterSearch -> (effect.screen as RosterContract.Screen.RosterSearch).run {
                    navigate(TeamTabHostFragmentDirections.toRosterSearch(filter, sportShortName))
                }
                is RosterContract.Screen.RosterFilterScreen -> (effect.screen as RosterContract.Screen.RosterFilterScreen).run {
                    // Only the id of selectedSport is passed as a navigation argument, not the
                    // sport object itself.
                    navigate(
                        TeamTabHostFragmentDirections.toRosterFilter(
                            sourceId, selectedSport.id, currentFilter
                        )
                    )
                }
                is RosterContract.Screen.SeasonPicker -> (effect.screen as RosterContract.Screen.SeasonPicker).run {
                    navigate(
                        TeamTabHostFragmentDirections.toSeasonPicker(
                            sourceId, sportId, selectedId, sourceScreen
                        )
                    )
                }
                is RosterContract.Screen.RosterSortScreen -> (effect.screen as RosterContract.Screen.RosterSortScreen).run {
                    // The sort screen receives the active filter and the hasNumber and hasPosition
                    // flags together with the current sort.
                    navigate(
                        TeamTabHostFragmentDirections.toRosterSort(
                            sourceId, currentSort, selectedFilter, hasNumber, hasPosition
                        )
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onMediaListSideEffect(
        effect: MediaListContract.SideEffect,
        context: Context,
    ) {
        // MediaPlayer starts an activity; the category, sport filter and media type filter screens
        // are navigated to in this fragment graph.
        when (effect) {
            is MediaListContract.SideEffect.Navigate -> when (effect.screen) {
                is MediaListContract.Screen.MediaPlayer -> (effect.screen as MediaListContract.Screen.MediaPlayer).run {
                    MediaPlayerActivity.start(context, mediaId, mediaType, null)
                }

                is MediaListContract.Screen.CategoryScreen -> (effect.screen as MediaListContract.Screen.CategoryScreen).run {
                    navigate(
                        TeamTabHostFragmentDirections.toMediaCategory(
                            categoryId, mediaType, sportId, categoryName
                        )
                    )
                }

                is MediaListContract.Screen.SportFilterScreen -> (effect.screen as MediaListContract.Screen.SportFilterScreen).run {
                    navigate(
                        TeamTabHostFragmentDirections.toSportFilter(
                            sourceId, selectedSport
                        )
                    )
                }

                is MediaListContract.Screen.MediaTypeFilterScreen -> (effect.screen as MediaListContract.Screen.MediaTypeFilterScreen).run {
                    // A null selectedType throws NullPointerException here; availableTypes is
                    // converted to an array before it is passed as an argument.
                    navigate(
                        TeamTabHostFragmentDirections.toMediaTypeFilterPicker(
                            selectedType!!, availableTypes.toTypedArray()
                        )
                    )
                }

                // Other screens are not handled from the team tab
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * Every fragment destination in this class goes through here, so all of them depend on the
     * delegated controller.
     */
    private fun navigate(directions: NavDirections) {
        navController.navigate(directions)
    }
}
