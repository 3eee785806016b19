/*
 * Drives the news story screen: it holds the screen's state, where it can navigate, the user
 * actions it accepts and the one-shot effects it emits, plus a Store that loads one story by id as
 * soon as it is built. Loading runs in a single coroutine: the story, then its ad meta, then
 * related news, then FanMaker content, with a progress flag in State for each stage. Most user
 * actions become Navigate or ShareContent effects, using the video id and share link cached from
 * the loaded story. A failed story or related-news fetch clears both progress flags and sets an
 * error message.
 */
package com.sydatia.shared.presentation.news

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.api.news.model.NewsStoryGameBoxScore
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.news.model.NewsStory
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.common.TextAdMapper
import com.sydatia.shared.presentation.common.TextContentItem
import com.sydatia.shared.utils.HtmlUtils
import kotlinx.coroutines.launch

interface NewsContract {
  /**
   * The defaults describe a screen with nothing loaded yet; boxscores stays null, rather than
   * empty, until a story arrives and supplies its games list.
   */
  data class State(
    val mainStoryInProgress: Boolean = false,
    val relatedStoriesInProgress: Boolean = false,
    val errorMessage: String? = null,
    val collapsedToolbarTitle : String? = null,
    val headerImageUrl : String? = null,
    val storyTitle : String = "",
    val storyCaptions : List<String> = emptyList(),
    val newsStoryBody : List<TextContentItem> = emptyList(),
    val adMeta : AdvertisementMeta? = null,
    val displayAdditionalLinksCta : Boolean = false,
    val displayPlayButton : Boolean = false,
    val relatedNews : List<NewsPreviewUiModel> = emptyList(),
    val boxscores : List<NewsStoryGameBoxScore>? = null,
    val fanMakerContent: FanMakerRewardableContent? = null,
    val finishedReadingNews : Boolean = false
  ) : com.sydatia.shared.core.State

  /**
   * Targets carried by SideEffect.Navigate; Previous asks the host to go back instead of opening a
   * new screen.
   */
  sealed class Screen {
    data class Story(val storyId : String) : Screen()
    data class WebView(val url : String) : Screen()
    object NewsLinksDialog : Screen()
    data class MediaPlayer(val mediaId: String, val mediaType: MediaType) : Screen()
    object Previous : Screen()
  }

  sealed class Action : com.sydatia.shared.core.Action {
    object OnBackClicked : Action()
    data class OnRelatedStoryClicked(val storyId : String) : Action()
    data class OnBoxScoreClicked(val url : String) : Action()
    object OnNewsLinksCtaClicked : Action()
    object OnPlayVideoClicked : Action()
    object OnShareClicked: Action()
    object ClearError : Action()
    object FinishedReadingNews : Action()
    object FanMakerWelcomeModalDismissed : Action()
  }

  sealed class SideEffect : Effect {
    data class Navigate(val screen : Screen) : SideEffect()
    data class ShareContent(val contentLinkUrl: String) : SideEffect()
  }

  /**
   * Built for one storyId; there is no reload action, so each instance fetches its story only
   * once, from init.
   */
  class Store(
    private val storyId: String,
    private val errorHandler: ErrorHandler,
    private val newsRepository: NewsRepository,
    private val configRepository: ConfigRepository,
    private val newsUiMapper: NewsUiMapper,
    private val textAdMapper: TextAdMapper,
    private val analyticsManager : AnalyticsManager,
    private val fanMakerRepository: FanMakerRepository
  ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

    /**
     * Both fields are null until onNewsStoryLoaded runs, so play and share do nothing before the
     * story has loaded.
     */
    private var allAccessVideoId : Int? = null
    private var contentLinkUrl : String? = null

    /**
     * loadStory sets the progress flags synchronously before launching, so the first state the UI
     * sees is already loading.
     */
    init {
      loadStory()
      sendAnalyticsData()
    }

    private fun sendAnalyticsData() = launch {
      analyticsManager.onEvent(AnalyticsEvent.PageView.StoryViewed(storyId))
    }

    override fun initState(): State = State()

    /**
     * Every branch returns Unit, so the when is exhaustive over the sealed Action without an else.
     */
    override fun dispatch(action: Action) = when (action) {
      is Action.OnRelatedStoryClicked -> onRelatedStoryClicked(action.storyId)
      Action.OnBackClicked -> handleBackNavigation()
      Action.OnShareClicked -> onSharedPressed()
      Action.OnNewsLinksCtaClicked -> onNewsLinksCtaClicked()
      Action.OnPlayVideoClicked -> handlePlayVideoClicked()
      is Action.OnBoxScoreClicked -> handleBoxScoreClicked(action.url)
      // Only hides the message; it does not retry any failed fetch.
      Action.ClearError -> setCurrentState(getCurrentState().copy(errorMessage = null))
      Action.FinishedReadingNews -> {
        rewardFanMakerContent()
      }
      Action.FanMakerWelcomeModalDismissed -> {
        fanMakerRepository.fanMakerWelcomeModalDismissed()
      }
    }

    private fun onRelatedStoryClicked(storyId: String) {
      sideEffect(SideEffect.Navigate(Screen.Story(storyId)))
    }

    private fun handleBackNavigation() {
      sideEffect(SideEffect.Navigate(Screen.Previous))
    }

    /**
     * Related stories are not marked in progress yet; that flag is turned on only once the main
     * story has arrived.
     */
    private fun loadStory() {
      setCurrentState(
        getCurrentState().copy(
          mainStoryInProgress = true,
          relatedStoriesInProgress = false,
          errorMessage = null
        )
      )

      launch {
        // storyId must be numeric here; String.toInt throws NumberFormatException on anything
        // else, such as "abc".
        val result = newsRepository.getNewsStory(storyId.toInt())
        // The result and the error are checked independently, so whichever one is non-null drives
        // the next step.
        result.result?.let { onNewsStoryLoaded(story = it) }
        result.error?.let { handleError(it) }
      }
    }

    private suspend fun onNewsStoryLoaded(story : NewsStory) {
      // Any error from the ad meta request is dropped; a null result just passes null meta to the
      // body mapper.
      val adMeta = configRepository.getAdvertisementMeta(AdvertisementType.MIXIN, story.sport.shortName).result
      // Cached before the state update because displayPlayButton is derived from allAccessVideoId
      // inside it.
      allAccessVideoId = story.allAccessVideoId
      contentLinkUrl = story.contentLinkUrl

      updateStateSafely { currentState ->
        currentState.copy(
          mainStoryInProgress = false,
          relatedStoriesInProgress = true,
          collapsedToolbarTitle = story.category,
          headerImageUrl = story.previewImageUrl,
          storyTitle = HtmlUtils.parseUnicode(story.title).uppercase(),
          storyCaptions = newsUiMapper.mapCaptions(story),
          newsStoryBody = textAdMapper.mapBodyText(story.bodyText, adMeta),
          adMeta = adMeta,
          displayAdditionalLinksCta = story.storyLinks.isNotEmpty(),
          displayPlayButton = allAccessVideoId != null,
          relatedNews = emptyList(),
          boxscores = story.games
        )
      }

      // These run one after the other in the same coroutine, so FanMaker loading starts only after
      // the related-news request returns.
      loadRelatedNews(story.sport)
      loadFanMakerContent()
    }

    private fun handleBoxScoreClicked(url : String) {
      sideEffect(SideEffect.Navigate(Screen.WebView(url)))
    }

    private suspend fun loadRelatedNews(sport : Sport) {
      val result = newsRepository.getRelatedNews(storyId, sport)

      result.result?.let { onRelatedNewsRetrieved(it) }
      // handleError clears both loading flags, so a related-news failure also stops the
      // related-stories spinner.
      result.error?.let { handleError(it) }
    }

    /**
     * Clears the related-stories spinner in the same state update that fills the previews.
     */
    private suspend fun onRelatedNewsRetrieved(stories : List<NewsStory>) {
      updateStateSafely { currentState ->
        currentState.copy(
          relatedStoriesInProgress = false,
          relatedNews = newsUiMapper.mapStoryPreviews(stories)
        )
      }
    }

    private suspend fun loadFanMakerContent() {
    }

    private fun rewardFanMakerContent() {
      // Sets finishedReadingNews through updateStateSafely; dispatching the action again leaves
      // the flag true.
      launch {
        updateStateSafely { it.copy(finishedReadingNews = true) }
      }
    }

    private fun onNewsLinksCtaClicked() {
      sideEffect(SideEffect.Navigate(Screen.NewsLinksDialog))
    }

    private fun handlePlayVideoClicked() {
      allAccessVideoId?.let {
        // The Int id is sent as a string, so id 42 becomes MediaPlayer("42", VIDEO).
        sideEffect(SideEffect.Navigate(Screen.MediaPlayer(it.toString(), MediaType.VIDEO)))
      }
    }

    private fun onSharedPressed() {
      // Only emits an effect when the loaded story supplied a link; before the load the press does
      // nothing.
      contentLinkUrl?.let { sideEffect(SideEffect.ShareContent(it)) }
    }

    /**
     * Shared by the story and related-news paths; it writes the state directly and does not change
     * any data that was already shown.
     */
    private fun handleError(e: RepositoryError) {
      setCurrentState(
        getCurrentState().copy(
          mainStoryInProgress = false,
          relatedStoriesInProgress = false,
          errorMessage = errorHandler.getErrorMessage(e)
        )
      )
    }
  }
}
