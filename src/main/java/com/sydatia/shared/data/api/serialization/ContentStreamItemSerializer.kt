/*
 * Reshapes each content-stream item before it is decoded as ContentStreamItemApiModel: only type,
 * featured, pinned_id and data are kept, and the item's type is copied into data so the nested
 * object carries its own discriminator.
 */
package com.sydatia.shared.data.api.serialization

import com.sydatia.shared.data.api.contentstream.model.ContentStreamItemApiModel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object ContentStreamItemSerializer :
    JsonTransformingSerializer<ContentStreamItemApiModel>(ContentStreamItemApiModel.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        val type = element.jsonObject["type"]!!.jsonPrimitive
        // featured is required; a missing key fails at the !!.
        val featured = element.jsonObject["featured"]!!.jsonPrimitive.boolean
        val pinnedId = element.jsonObject["pinned_id"]?.jsonPrimitive?.content
        // A data value that is absent or not an object is treated as no data.
        val data = element.jsonObject["data"] as? JsonObject
        val newData = buildJsonObject {
            data?.forEach { entry -> put(entry.key, entry.value) }
            // Written after the copied entries, so it overrides any type inside data: item type
            // "tweet" with data type "x" yields data type "tweet".
            put("type", type)
        }
        return buildJsonObject {
            put("type", type)
            put("featured", featured)
            // An absent pinned_id becomes an explicit JSON null here.
            put("pinned_id", pinnedId)
            if (data != null) {
                put("data", newData)
            }
        }
    }
}
