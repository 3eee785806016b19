/*
 * Holds one news story decoded from API JSON with kotlinx.serialization, mapping wire keys such as
 * fulltext, publishDate and related_links onto property names and parsing the publish date with
 * DateTimeSerializer.
 */
package com.sydatia.shared.data.api.news.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only properties with defaults may be absent from the JSON; title, category, bodyText, id, date,
 * relatedLinks, sport and contentLinkUrl have none, so decoding fails when any is missing.
 */
@Serializable
public data class NewsStoryApiModel(
  public val title: String,
  public val byline: String? = null,
  public val category: String,
  public val enclosure: ImageEnclosureApiModel? = null,
  @SerialName("fulltext")
  public val bodyText: String,
  public val id: String,
  @SerialName("publishDate")
  @Serializable(DateTimeSerializer::class)
  public val date: DateTime,
  @SerialName("related_links")
  public val relatedLinks: List<NewsRelatedLinkApiModel>,
  public val allaccessArchiveId: Int? = null,
  public val youtubeVideoId: String? = null,
  public val sport: NewsSportApiModel,
  @SerialName("link")
  public val contentLinkUrl: String,
  public val games: List<NewsStoryGameBoxScore>? = null,
  @SerialName("redirect_absolute_url")
  public val redirectAbsoluteUrl: String? = null
)
