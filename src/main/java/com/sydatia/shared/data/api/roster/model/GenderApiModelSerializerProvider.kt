/*
 * Builds the GenderApiModel serializer by calling the internal kotlinx.serialization factory
 * directly, which the file-level suppression makes compilable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.json.JsonNames

/**
 * Builds the [GenderApiModel] serializer, accepting both letter cases
 * (and a blank value) for each entry.
 */
internal object GenderApiModelSerializerProvider : ()-> KSerializer<GenderApiModel> {
    override fun invoke(): KSerializer<GenderApiModel> {
        // The arrays line up with GenderApiModel.values() by position, so reordering enum entries
        // changes which JsonNames apply to each entry; the null serial names keep each entry's
        // default name.
        return createAnnotatedEnumSerializer(
            "com.sydatia.shared.data.api.roster.model.GenderApiModel",
            GenderApiModel.values(),
            arrayOf(null, null, null, null), arrayOf(
                arrayOf(JsonNames("M", "m")),
                arrayOf(JsonNames("F", "f")),
                arrayOf(JsonNames("G", "g")),
                arrayOf(JsonNames(" ", ""))
            ), null
        )
    }
}
