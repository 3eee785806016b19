/*
 * Turns news stories into uppercased display text: previews for lists and caption lines for a
 * single story. Each text is looked up by resource key with format arguments through the string
 * resolver and then uppercased.
 */
package com.sydatia.shared.presentation.news

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.news.model.NewsStory
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel

class NewsUiMapper(
    private val stringResolver: StringResolver,
) {
    fun mapStoryPreviews(previews: List<NewsStory>): List<NewsPreviewUiModel> {
        return previews.map { mapStoryPreview(it) }
    }

    fun mapStoryPreview(story: NewsStory): NewsPreviewUiModel {
        return NewsPreviewUiModel(
            story.id,
            story.title.uppercase(),
            mapPreviewCaption(story),
            story.previewImageUrl,
        )
    }

    fun mapCaptions(story: NewsStory): List<String> {
        // An empty byline picks the no-author template, which takes only sport and date; otherwise
        // the byline is the first of three arguments.
        val bylineSportDate = if (story.byline.isEmpty()) {
            stringResolver.resolve(StringResource("news_byline_sport_date_no_author", listOf(story.sport.name, story.displayDate).toTypedArray()))
        } else {
            stringResolver.resolve(StringResource("news_byline_sport_date", listOf(story.byline, story.sport.name, story.displayDate).toTypedArray()))
        }.uppercase()

        // A null photo credit stays null here, and listOfNotNull then drops it, so the result
        // holds one or two captions.
        val photoCredit = story.photoCredit?.let {
            stringResolver.resolve(StringResource("news_photo_credit", listOf(it).toTypedArray()))
        }?.uppercase()

        return listOfNotNull(bylineSportDate, photoCredit)
    }

    fun mapPreviewCaption(story: NewsStory): String {
        return stringResolver.resolve(
            StringResource(
                "news_preview_caption",
                listOf(story.category, story.displayDate).toTypedArray()
            )
        ).uppercase()
    }
}
