/*
 * Converts news API models into domain NewsStory and NewsStoryLink values for NewsRepositoryImpl.
 * mapNewsStory builds the body HTML and formats the date through DateTimeUtils. It also replaces a
 * missing image URL or byline with an empty string and keeps only links that have a usable URL.
 * mapNews applies mapNewsStory to every story in a list, with one shared sport.
 */
package com.sydatia.shared.domain.news

import com.sydatia.shared.data.api.news.model.NewsApiModel
import com.sydatia.shared.data.api.news.model.NewsRelatedLinkApiModel
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.news.model.NewsStory
import com.sydatia.shared.domain.news.model.NewsStoryLink
import com.sydatia.shared.utils.datetime.DateTimeUtils

import io.islandtime.DateTime

class NewsRepositoryMapper (private val dateTimeUtils: DateTimeUtils): BaseMapper() {

    fun mapNews(apiModel: NewsApiModel, sport: Sport): List<NewsStory> {
        return apiModel.stories.map { mapNewsStory(it, sport) }
    }

    fun mapNewsStory(apiModel: NewsStoryApiModel, sport: Sport): NewsStory {

        val html = StringBuilder()
        html.append("${apiModel.bodyText}")
        // The body is copied unchanged, then a script tag is appended for each kind of embedded
        // post the markup contains, so a body holding both a tweet and an Instagram permalink gets
        // both scripts, the tweet script first.
        if(apiModel.bodyText.contains("twitter-tweet")) {
            html.append("<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>")
        }
        if(apiModel.bodyText.contains("data-instgrm-permalink")) {
            html.append("<script async src=\"https://www.instagram.com/embed.js\"></script>")
        }

        return NewsStory(
                id = apiModel.id,
                title = apiModel.title,
                previewImageUrl = apiModel.enclosure?.url ?: "",
                displayDate = mapDate(apiModel.date),
                byline = apiModel.byline ?: "",
                photoCredit = apiModel.enclosure?.credit,
                bodyText = html.toString(),
                storyLinks = apiModel.relatedLinks.mapNotNull { mapLink(it) },
                category = apiModel.category,
                sport = sport,
                allAccessVideoId = apiModel.allaccessArchiveId,
                contentLinkUrl = apiModel.contentLinkUrl,
                games = apiModel.games,
                redirectAbsoluteUrl = apiModel.redirectAbsoluteUrl)
    }

    /**
     * Only the calendar-date part is formatted, in the short month-day style, so the time of day
     * is dropped.
     */
    fun mapDate(date: DateTime): String = dateTimeUtils.formatDate(date.date, DateFormat.SHORT_MONTH_DAY)

    /**
     * Prefers documentUrl over url; a link with both null or empty yields null, which mapNotNull
     * in mapNewsStory removes from storyLinks.
     */
    fun mapLink(model: NewsRelatedLinkApiModel): NewsStoryLink? {
        return if (!model.documentUrl.isNullOrEmpty()) {
            NewsStoryLink(
                    title = model.text,
                    url = model.documentUrl)
        } else if (!model.url.isNullOrEmpty()){
            NewsStoryLink(
                    title = model.text,
                    url = model.url)
        } else {
            null
        }
    }
}
