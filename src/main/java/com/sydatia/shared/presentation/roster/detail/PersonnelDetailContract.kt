/*
 * Drives a personnel detail screen for a player or staff member: a Store turns UI Actions into
 * State updates and one-shot Navigate side effects. On creation it fetches advertisement meta,
 * builds the initial tabs from it, marks the BIO and NEWS tabs as loading, then requests the
 * person's detail and, for players, their news. Repository results pass through
 * PersonnelDetailUiMapper into the hero model and tabs, while errors are written into the matching
 * tab by updateTabData. socialUrlMap and adMeta are kept as fields so that later clicks and tab
 * rebuilds can read them.
 */
package com.sydatia.shared.presentation.roster.detail

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.PlayerStory
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTab
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabData
import com.sydatia.shared.presentation.roster.detail.model.PersonnelDetailTabType
import com.sydatia.shared.presentation.roster.detail.model.PersonnelHeroUiModel
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.utils.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface PersonnelDetailContract {
    /**
     * User inputs the screen sends to Store.dispatch; Retry names the tab type to reload.
     */
    sealed class Action : com.sydatia.shared.core.Action {
        object OnBackPress : Action()
        data class Retry(val type: PersonnelDetailTabType) : Action()
        object MoreSocialClicked : Action()
        data class OnSocialMediaClicked(val type: SocialMediaType) : Action()
        object OnSeasonPickerClicked : Action()
        data class OnStoryClicked(val storyId: String) : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    /**
     * Destinations the Store requests through SideEffect.Navigate; SocialMedia carries the URL
     * looked up from the player's social map.
     */
    sealed class Screen {
        object Previous : Screen()
        object SocialMediaList : Screen()
        data class SocialMedia(val type: SocialMediaType, val url: String) : Screen()
        data class SeasonPicker(val sourceId: String) : Screen()
        data class Story(val storyId: String) : Screen()
    }

    data class State(
        val heroModel: PersonnelHeroUiModel = PersonnelHeroUiModel.empty,
        val tabs: List<PersonnelDetailTab> = emptyList(),
        val adMeta: AdvertisementMeta? = null,
    ) : com.sydatia.shared.core.State

    /**
     * playerRosterId is used only by the news request, which asserts it is non-null.
     */
    data class PersonnelStoreParams(
        val type: PersonnelType,
        val personnelId: String,
        val rosterId: String,
        val playerRosterId: String?,
        val sportShortName: String,
    )

    class Store(
        private val params: PersonnelStoreParams,
        private val rosterRepository: RosterRepository,
        private val errorHandler: ErrorHandler,
        private val uiMapper: PersonnelDetailUiMapper,
        private val analyticsManager: AnalyticsManager,
        private val configRepository: ConfigRepository,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Random id generated once per Store and passed unchanged to every SeasonPicker
         * navigation.
         */
        private val sourceId = UUID.randomUUIDAsString()
        /**
         * Set in init before the tabs are built, then reused by updatePlayerTab and updateStaffTab
         * so later tab rebuilds get the same ad meta.
         */
        private var adMeta: AdvertisementMeta? = null

        /**
         * Filled only by onPlayerRetrieved, so it stays empty for staff and until the player
         * request succeeds.
         */
        private var socialUrlMap: Map<SocialMediaType, String> = emptyMap()

        init {
            launch {
                // The ad meta is fetched before any tabs exist because getInitialTabs takes it as
                // input.
                adMeta = configRepository.getAdvertisementMeta(AdvertisementType.MIXIN, params.sportShortName).result
                updateStateSafely {
                    it.copy(
                        tabs = uiMapper.getInitialTabs(params.type, adMeta, params.sportShortName),
                        adMeta = adMeta,
                    )
                }
                // Runs only after the tabs are set, since updateTabData leaves the state unchanged
                // when the tab type is missing from the list.
                loadContent()
            }
        }

        override fun initState(): State = State()

        /**
         * Each Action subtype maps to exactly one private handler.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.OnBackPress -> onBackPressed()
                is Action.OnSocialMediaClicked -> onSocialMediaClicked(action)
                is Action.MoreSocialClicked -> onMoreSocialMediaClicked()
                is Action.OnSeasonPickerClicked -> onSeasonPickerClicked()
                is Action.OnStoryClicked -> onStoryClicked(action)
                is Action.Retry -> retryContentLoad(action.type)
            }
        }

        private fun retryContentLoad(type: PersonnelDetailTabType) {
            launch {
                // The loading flag is set before the request, and any earlier errorMessage stays
                // in place, since updateTabData ignores a null message. Tab types other than NEWS
                // and BIO get only this flag and no request.
                currentState = updateTabData(currentState, type, isLoading = true)
                when (type) {
                    PersonnelDetailTabType.NEWS -> loadRelatedNews()
                    PersonnelDetailTabType.BIO ->
                        when (params.type) {
                            PersonnelType.PLAYER -> loadPlayerDetail()
                            else -> loadStaffDetail()
                        }
                    else -> {}
                }
            }
        }

        private suspend fun loadContent() {
            // Nesting the two calls sets BIO and then NEWS to loading in a single state update.
            updateStateSafely {
                updateTabData(
                    updateTabData(it, PersonnelDetailTabType.BIO, isLoading = true),
                    PersonnelDetailTabType.NEWS,
                    isLoading = true,
                )
            }
            // For players the detail and news requests run one after the other in this coroutine,
            // so news waits for the player request to finish. Analytics runs in its own coroutine
            // and does not delay either request.
            when (params.type) {
                PersonnelType.PLAYER -> {
                    sendAnalyticsData(params)
                    loadPlayerDetail()
                    loadRelatedNews()
                }
                PersonnelType.STAFF -> loadStaffDetail()
                else -> {}
            }
        }

        /**
         * Returns the launched Job, although the only caller discards it.
         */
        private fun sendAnalyticsData(params: PersonnelStoreParams): Job =
            launch {
                analyticsManager.onEvent(
                    AnalyticsEvent.PageView.PlayerViewed(params.sportShortName, params.personnelId),
                )
            }

        private suspend fun loadRelatedNews() {
            // Throws if playerRosterId is null; only the PLAYER path of loadContent and a NEWS
            // retry reach this call.
            val result = rosterRepository.getPlayerNews(params.playerRosterId!!)
            if (result.result != null) {
                onStoriesRetrieved(result.result!!)
            }
            // Checked independently of the result, so a response carrying both stories and an
            // error updates the tab twice, with the error written last.
            if (result.error != null) {
                currentState =
                    updateTabData(
                        state = currentState,
                        type = PersonnelDetailTabType.NEWS,
                        isLoading = false,
                        errorMessage = errorHandler.getErrorMessage(result.error!!),
                    )
            }
        }

        private suspend fun loadPlayerDetail() {
            val result = rosterRepository.getPlayer(params.personnelId, params.rosterId)
            if (result.result != null) {
                onPlayerRetrieved(result.result!!)
            }
            // As with news, a response holding both a player and an error is applied first and
            // then marks BIO with the error.
            if (result.error != null) {
                handleBioError(result.error!!)
            }
        }

        /**
         * Shared by the player and staff loads; it writes the error text into the BIO tab and
         * clears its loading flag.
         */
        private fun handleBioError(e: RepositoryError) {
            currentState =
                updateTabData(
                    currentState,
                    PersonnelDetailTabType.BIO,
                    isLoading = false,
                    errorMessage = errorHandler.getErrorMessage(e),
                )
        }

        private suspend fun onPlayerRetrieved(player: Personnel.Player) {
            // Stored before the state update, so a social click from this point on finds the URL.
            this@Store.socialUrlMap = player.socialMediaUrlMap
            updateStateSafely {
                it.copy(
                    heroModel = uiMapper.mapPlayer(player),
                    tabs = uiMapper.updatePlayerTab(it.tabs, player, this@Store.adMeta, params.sportShortName),
                )
            }
        }

        private suspend fun onStoriesRetrieved(stories: List<PlayerStory>) {
            updateStateSafely {
                it.copy(
                    tabs = uiMapper.updateStoriesTab(it.tabs, stories),
                )
            }
        }

        private suspend fun loadStaffDetail() {
            val result = rosterRepository.getStaff(params.personnelId)
            if (result.result != null) {
                onStaffRetrieved(result.result!!)
            }
            if (result.error != null) {
                handleBioError(result.error!!)
            }
        }

        private suspend fun onStaffRetrieved(staff: Personnel.Staff) {
            updateStateSafely {
                it.copy(
                    heroModel = uiMapper.mapStaff(staff),
                    tabs =
                        uiMapper.updateStaffTab(
                            staff = staff,
                            tabs = currentState.tabs,
                            adMeta = this@Store.adMeta,
                            sportShortName = params.sportShortName,
                        ),
                )
            }
        }

        private fun onSocialMediaClicked(clicked: Action.OnSocialMediaClicked) {
            val type = clicked.type
            // The clicked type must be a key of socialUrlMap; a missing key throws at this point.
            val url = socialUrlMap[type]!!
            sideEffect(SideEffect.Navigate(Screen.SocialMedia(type, url)))
        }

        private fun onMoreSocialMediaClicked() {
            sideEffect(SideEffect.Navigate(Screen.SocialMediaList))
        }

        /**
         * Navigation is emitted inside the coroutine after the analytics event is sent, so it
         * always follows onEvent.
         */
        private fun onStoryClicked(clicked: Action.OnStoryClicked) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.StoryClicked(clicked.storyId))
                sideEffect(SideEffect.Navigate(Screen.Story(clicked.storyId)))
            }
        }

        private fun onSeasonPickerClicked() {
            sideEffect(SideEffect.Navigate(Screen.SeasonPicker(sourceId)))
        }

        private fun onBackPressed() {
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }

        // A null isLoading or errorMessage keeps the tab's current value.
        private fun updateTabData(
            state: State,
            type: PersonnelDetailTabType,
            isLoading: Boolean? = null,
            errorMessage: String? = null,
        ): State {
            val list = state.tabs.toMutableList()
            // Looks up the tab by type. For example, with tabs [BIO, NEWS] and type NEWS the index
            // is 1. A missing type gives -1 and leaves the list as it was.
            val index = list.indexOfFirst { it.type == type }
            if (index >= 0) {
                val match = list[index]
                // Only Bio and Stories data carry loading and error fields; any other tab data is
                // copied through untouched.
                val data =
                    when (val data = match.data) {
                        is PersonnelDetailTabData.Bio ->
                            data.copy(
                                isLoading = isLoading ?: data.isLoading,
                                errorMessage = errorMessage ?: data.errorMessage,
                            )
                        is PersonnelDetailTabData.Stories ->
                            data.copy(
                                isLoading = isLoading ?: data.isLoading,
                                errorMessage = errorMessage ?: data.errorMessage,
                            )
                        else -> data
                    }
                list[index] = match.copy(data = data)
            }
            // The tabs come from the passed state, while every other field is taken from
            // currentState.
            return currentState.copy(tabs = list)
        }
    }
}
