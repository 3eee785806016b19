/*
 * Turns API responses into the app's domain objects: media items, category groups, content-stream
 * podcasts and YouTube entries, and lean-stream archive events. mapMedia, mapPodcast and
 * mapLeanStream build full playable Media objects. The other mappers build MediaPreview lists,
 * which the category builders group into CategorizedMedia. mapMediaFormat converts an API format
 * to a MediaType, and that result drives preview filtering and whether an ad is allowed. Playback
 * rights come from the API's free and authorized flags plus the user's subscription, and video
 * items can get a pre-roll ad tag URL built from the current time and the ad targeting parameters.
 */
package com.sydatia.shared.domain.media

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.Event
import com.sydatia.shared.data.api.allaccess.model.MediaCategoryContentApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaItemApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaPreviewApiModel
import com.sydatia.shared.data.api.allaccess.model.MediaTypeApiModel
import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemApiModel
import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemDataApiModel
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.hasSubscription
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.domain.media.model.MediaLiveOptions
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.domain.media.model.StreamType
import com.sydatia.shared.utils.baseUrl
import com.sydatia.shared.utils.orZero
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils
import com.sydatia.shared.utils.datetime.toEpoch

import io.islandtime.between
import io.islandtime.measures.Duration
import io.islandtime.toDateTime
import io.ktor.http.Url
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter

/**
 * Declares no state beyond its four constructor dependencies, so each mapping result depends only
 * on its arguments and on what these collaborators return when it is called.
 */
class MediaRepositoryMapper(
  val dateTimeUtils: DateTimeUtils,
  val settingsDao: SettingsDao,
  val dateTimeProvider: DateTimeProvider,
  val adTargetingProvider: AdTargetingProvider
) : BaseMapper() {

  /**
   * Access works out like this. A null user with an item that is neither free nor authorized gets
   * isLoginRequired false, isSubscriptionRequired true and canPlay false. A Guest user in the same
   * case also gets isLoginRequired true.
   */
  fun mapMedia(
    media: MediaItemApiModel,
    categoryName: String?,
    seekPosition: Long,
    user: User?,
    team: Sport?,
    adUnitBase: String? = null
  ): Media {
    // Captions may be wrapped in a proxy URL carrying the real one in its "url" query parameter
    val transcriptsUrl = media.formats.captionsUrl?.let { encodedUrl ->
      val queryParamUrl = Url(encodedUrl).parameters["url"]
      // If the captions URL has no "url" query parameter, it is kept as given.
      queryParamUrl ?: encodedUrl
    }
    // A null user counts as having no subscription.
    val canAccessSubscriberOnly = user != null && user.hasSubscription()
    val mediaType = mapMediaFormat(media.format)
    // An ad tag is only built when the caller passes adUnitBase and the item maps to VIDEO. Even
    // then mapAdTagUrl returns null if the item has no ad tag of its own.
    val adTagUrl = if (adUnitBase != null) {
      if (mediaType == MediaType.VIDEO) {
        mapAdTagUrl(media, team, adUnitBase)
      } else null
    } else null
    // When an ad tag exists, lastPlayedDuration is forced to 0, so playback starts from the
    // beginning instead of resuming at seekPosition.
    return Media(
      mediaId = media.id,
      url = media.formats.hlsdvr,
      captionsUrl = transcriptsUrl,
      title = media.title,
      type = mediaType,
      sportId = media.sportId,
      isLoginRequired = !media.isFree && !media.isAuthorized && user is User.Guest,
      isSubscriptionRequired = !media.isAuthorized && !media.isFree && !canAccessSubscriberOnly,
      canPlay = media.isFree || media.isAuthorized,
      autoPlayVideo = settingsDao.videoAutoplayEnabled && mapMediaFormat(media.format) == MediaType.VIDEO,
      previewImageUrl = media.poster,
      datePosted = dateTimeUtils.getDateTimeAsTimeAgo(media.dateUtc),
      streamType = StreamType.HLS,
      lastPlayedDuration = if (adTagUrl == null) seekPosition else 0L,
      description = media.description,
      sportName = media.sportTitle ?: "General",
      categoryName = categoryName,
      adTagUrl = adTagUrl,
      liveOptions = getMediaLiveOptions(media),
      categoryId = media.categoryId?.toString(),
      isLive = media.isLive ?: false,
      duration = media.duration
    )
  }

  /**
   * Only LIVE items get options. For example, isLive true gives isCurrentlyLive true with no
   * message, while isLive null or false gives isCurrentlyLive false plus a relative "upcoming"
   * text from the start date.
   */
  fun getMediaLiveOptions(media: MediaItemApiModel): MediaLiveOptions? {
    return if (media.type == MediaTypeApiModel.LIVE) {
      MediaLiveOptions(
        isCurrentlyLive = media.isLive == true,
        upcomingMessage = if (media.isLive == false || media.isLive == null) {
          dateTimeUtils.getDateTimeAsRelativeLive(media.dateUtc)
        } else null
      )
    } else null
  }

  /**
   * Podcasts are always playable with no login or subscription. Unlike mapMedia, autoplay here
   * follows the setting without checking the media type. A relative imageUrl is prefixed with a
   * fixed site host.
   */
  fun mapPodcast(podcast: ContentStreamItemDataApiModel.PodcastApiModel, seekPosition: Long): Media =
    Media(
      mediaId = podcast.id.toString(),
      title = podcast.title,
      sportId = podcast.sport?.id.orZero(),
      isLoginRequired = false,
      isSubscriptionRequired = false,
      canPlay = true,
      type = MediaType.PODCAST,
      previewImageUrl = podcast.imageUrl?.let { "https://www.team-site.example$it" },
      autoPlayVideo = settingsDao.videoAutoplayEnabled,
      streamType = StreamType.MP3,
      lastPlayedDuration = seekPosition,
      url = podcast.audioStreamUrl,
      captionsUrl = null,
      datePosted = dateTimeUtils.getDateTimeAsTimeAgo(podcast.date),
      description = podcast.description,
      duration = podcast.duration,
      sportName = podcast.sport?.title ?: "",
      categoryName = podcast.sport?.title ?: "",
      adTagUrl = null,
      liveOptions = null,
      categoryId = null
    )

  /**
   * Requires a non-null leanStreamUrl, otherwise the !! throws a NullPointerException. Previews
   * from mapLeanStreamArchives meet this because that method drops entries with a null or empty
   * URL.
   */
  fun mapLeanStream(stream: MediaPreview): Media =
    Media(
      mediaId = stream.id,
      title = stream.title,
      sportId = 0,
      isLoginRequired = false,
      isSubscriptionRequired = false,
      canPlay = true,
      type = stream.mediaType,
      previewImageUrl = null,
      autoPlayVideo = false,
      streamType = StreamType.MP3,
      lastPlayedDuration = 0L,
      url = stream.leanStreamUrl!!,
      captionsUrl = null,
      duration = stream.duration,
      description = stream.description,
      sportName = stream.sportType ?: "General",
      datePosted = stream.displayDate,
      categoryName = AppConstants.leanStreamCategoryTitle,
      adTagUrl = null,
      liveOptions = null,
      categoryId = null,
      isLive = false
    )

  fun mapMediaCategories(
    mediaCategories: List<MediaCategoryContentApiModel>,
    categoryMediaType: MediaType
  ): List<CategorizedMedia> {
    // Dates are formatted as short calendar dates because isLive is passed as false. Each category
    // keeps its rank as its index.
    val categoryMediaList = mediaCategories.map { mediaCategory ->
      CategorizedMedia(
        id = mediaCategory.id.orZero(),
        title = mediaCategory.categoryName,
        previews = mapMediaPreviews(mediaCategory.mediaItems, categoryMediaType, false),
        index = mediaCategory.rank
      )
    }
    // Drops categories left with no previews, for example when every item was blacked out or none
    // matched categoryMediaType. The remaining categories keep their input order.
    return categoryMediaList.filter { it.previews.isNotEmpty() }
  }

  fun mapMediaPreviews(
    mediaItems: List<MediaPreviewApiModel>,
    mediaType: MediaType = MediaType.MEDIA,
    isLive: Boolean = false
  ): List<MediaPreview> {
    // Blacked-out items are removed before the type filter is applied.
    val mediaPreviews = mediaItems.mapNotNull { mediaItem ->
      if (!mediaItem.blackedOut) {
        // In live mode the date is shown as relative live text; otherwise it is a short
        // month-day-year date. Either way it is upper-cased below.
        val displayDate = if (isLive) {
          dateTimeUtils.getDateTimeAsRelativeLive(mediaItem.startDateTime)
        } else {
          dateTimeUtils.formatDate(
            mediaItem.startDateTime.date,
            DateFormat.SHORT_MONTH_DAY_YEAR
          )
        }
        // The two positional arguments fill the slots after imageUrl with an empty string and
        // null. isLive comes from the item's own flag, while isUpcoming copies the method's isLive
        // argument for every preview.
        MediaPreview(
          id = mediaItem.id,
          mediaType = mapMediaFormat(mediaItem.format),
          publishedDate = null,
          duration = mediaItem.duration?.toDouble()?.let { dateTimeUtils.getSecondsAsTime(it.toInt()) },
          description = mediaItem.description,
          sportType = mediaItem.sportName,
          displayDate = displayDate.uppercase(),
          title = mediaItem.title,
          imageUrl = mediaItem.poster,
          "",
          null,
          isLive = mediaItem.isLive == true,
          isUpcoming = isLive
        )
      } else null
    }

    // Asking for MEDIA keeps every type. Any other type keeps only matching previews,
    // so AUDIO keeps just the AUDIO items.
    return mediaPreviews.filter { it.mediaType == mediaType ||
      mediaType == MediaType.MEDIA
    }
  }

  fun mapLeanStreamArchives(leanStreamArchives: List<Event>): List<MediaPreview> {
    return leanStreamArchives
      .map {
        // Event times use a space between date and time, so it is replaced with "T" to get the ISO
        // form that toDateTime parses.
        val startDate = it.start.replace(" ", "T").toDateTime()
        val endDate = it.end.replace(" ", "T").toDateTime()
        val displayDate = dateTimeUtils.formatDate(startDate.date, DateFormat.SHORT_MONTH_DAY_YEAR)
        // The duration runs from start to end. For example, 19:00 to 21:30 gives 9000 seconds,
        // which is then passed to getSecondsAsTime.
        val duration = Duration.between(startDate, endDate)
        // With an opponent the title becomes "<college_sport> | <opponent>"; without one it is
        // just the sport.
        val vsString = if (it.opponent.isNotEmpty()) " | " + it.opponent else ""
        MediaPreview(
          id = it.event_id.toString(),
          mediaType = MediaType.AUDIO,
          publishedDate = null,
          duration = dateTimeUtils.getSecondsAsTime(duration.seconds.toInt()),
          description = null,
          sportType = null,
          displayDate = displayDate,
          title = it.college_sport + vsString,
          imageUrl = "",
          "",
          null,
          leanStreamUrl = it.file ?: ""
        )
      }.filter { !it.leanStreamUrl.isNullOrEmpty() }
  }

  /**
   * Because this when is used as an expression over the API enum, adding a new API format stops
   * compilation until it is mapped here.
   */
  fun mapMediaFormat(format: MediaFormatApiModel): MediaType {
    return when (format) {
      MediaFormatApiModel.VIDEO -> MediaType.VIDEO
      MediaFormatApiModel.AUDIO -> MediaType.AUDIO
      MediaFormatApiModel.YOUTUBE -> MediaType.YOUTUBE
      MediaFormatApiModel.MEDIA -> MediaType.MEDIA
      MediaFormatApiModel.PODCAST -> MediaType.PODCAST
    }
  }

  /**
   * Only podcast and YouTube entries are kept; any other item type is dropped by mapNotNull.
   */
  fun mapContentStreamItems(contentStreamItems: List<ContentStreamItemApiModel>): List<CategorizedMedia> {
    val mediaList = contentStreamItems
      .mapNotNull { item ->
        when (val data = item.data) {
          is ContentStreamItemDataApiModel.PodcastApiModel -> {
            mapPodcastItem(data)
          }
          is ContentStreamItemDataApiModel.YouTubeApiModel -> {
            mapYouTubeItem(data)
          }
          else -> null
        }
      }

    // All kept previews go into one category with id -1, an empty title and index 1. If nothing
    // was kept, an empty list is returned instead of an empty category.
    val categoryMediaList = mutableListOf<CategorizedMedia>()
    if (mediaList.isNotEmpty()) {
      categoryMediaList.add(
        CategorizedMedia(
          id = -1,
          title = "",
          previews = mediaList,
          index = 1
        )
      )
    }
    return categoryMediaList
  }

  /**
   * An empty duration string becomes null. Any other duration is parsed with toInt as whole
   * seconds, so a non-integer string makes it throw NumberFormatException. The link slot gets
   * baseUrl joined with the podcast path.
   */
  fun mapPodcastItem(podcast: ContentStreamItemDataApiModel.PodcastApiModel) =
    MediaPreview(
      id = podcast.id.toString(),
      mediaType = MediaType.PODCAST,
      publishedDate = null,
      duration = if (podcast.duration.isNotEmpty()) dateTimeUtils.getSecondsAsTime(podcast.duration.toInt()) else null,
      description = null,
      sportType = podcast.sport?.title ?: "",
      displayDate = dateTimeUtils.formatDateTime(podcast.date, DateFormat.SHORT_MONTH_DAY_YEAR),
      title = podcast.title,
      imageUrl = podcast.imageUrl ?: "",
      "$baseUrl${podcast.url}",
      null
    )

  /**
   * publishedDate is relative ("time ago") text, and displayDate uses the full month-day-time
   * format. contentUrl goes into the positional link slot.
   */
  fun mapYouTubeItem(youTube: ContentStreamItemDataApiModel.YouTubeApiModel) =
    MediaPreview(
      id = youTube.id,
      mediaType = MediaType.YOUTUBE,
      publishedDate = dateTimeUtils.getDateTimeAsTimeAgo(youTube.publishedDate),
      duration = null,
      description = null,
      sportType = null,
      displayDate = dateTimeUtils.formatDateTime(youTube.contentDate, DateFormat.FULL_MONTH_DAY_TIME),
      title = youTube.title,
      imageUrl = youTube.previewImage.urlPath,
      youTube.contentUrl,
      null
    )

  fun mapAdTagUrl(
    media: MediaItemApiModel,
    team: Sport?,
    adUnitBase: String,
  ): String? {
    // Returns null when the item carries no ad tag URL.
    return media.adTagUrl?.let { adTagUrl ->
      val redirectUrl = "https://www.team-site.example"
      val teamName = team?.name ?: "General"
      val description = "https://www.team-site.example"
      // The correlator is the current epoch time, so each call gives a different value.
      val correlator = dateTimeProvider.now().toEpoch()
      // Targeting pairs are joined as key=value with "&", for example "k1=v1&k2=v2". The whole
      // string is then URL-encoded so it becomes one cust_params value.
      val customParams = adTargetingProvider.getPreRollAdParams(
        videoId = media.id,
        sportName = teamName
      ).map { (key, value) -> "$key=$value" }.joinToString("&")
      // Setting a value on encodedParameters replaces any existing value with the same name in the
      // tag URL and leaves other parameters alone. Values written this way are not encoded again,
      // which is why cust_params is encoded explicitly first.
      URLBuilder(adTagUrl).apply {
        encodedParameters.set("iu", adUnitBase)
        encodedParameters.set("url", redirectUrl)
        encodedParameters.set("description_url", description)
        encodedParameters.set("correlator", correlator.toString())
        encodedParameters.set("cust_params", customParams.encodeURLParameter())
      }.buildString()
    }
  }
}
