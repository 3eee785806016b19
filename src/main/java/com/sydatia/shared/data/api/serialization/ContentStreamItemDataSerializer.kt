/*
 * Picks the concrete ContentStreamItemDataApiModel subtype for a data object from the string in
 * that object's own "type" field, then lets the chosen subtype's generated serializer decode the
 * whole object. ContentStreamItemSerializer writes the item's type into each data object it
 * rebuilds, which supplies this field.
 */
package com.sydatia.shared.data.api.serialization

import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemDataApiModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ContentStreamItemDataSerializer :
    JsonContentPolymorphicSerializer<ContentStreamItemDataApiModel>(
        ContentStreamItemDataApiModel::class
    ) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ContentStreamItemDataApiModel> {
        // Needs a JSON object with a "type" key: a missing key fails at the !! and a non-object
        // fails in jsonObject.
        val type = element.jsonObject["type"]!!.jsonPrimitive.content
        // Matching is exact and case-sensitive, so "podcast" selects PodcastApiModel, while
        // "Podcast" or any unlisted type throws SerializationException.
        return when (type) {
            "youtube" -> ContentStreamItemDataApiModel.YouTubeApiModel.serializer()
            "podcast" -> ContentStreamItemDataApiModel.PodcastApiModel.serializer()
            "gallery" -> ContentStreamItemDataApiModel.GalleryApiModel.serializer()
            "allaccess" -> ContentStreamItemDataApiModel.AllAccessApiModel.serializer()
            "ad" -> ContentStreamItemDataApiModel.AdApiModel.serializer()
            "instagram" -> ContentStreamItemDataApiModel.InstagramApiModel.serializer()
            "story" -> ContentStreamItemDataApiModel.StoryApiModel.serializer()
            "tweet" -> ContentStreamItemDataApiModel.TweetApiModel.serializer()
            "facebook" -> ContentStreamItemDataApiModel.FacebookApiModel.serializer()
            else -> throw SerializationException("Unknown data type $type")
        }
    }
}
