@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the enum serializer that maps each entry to its one-letter API code.
object MatchLocationApiModelSerializerProvider : () -> KSerializer<MatchLocationApiModel> {
    /**
     * Relies on internal kotlinx.serialization API, reached via the file-level Suppress. Codes
     * match entries by declaration order, so keep both aligned.
     */
    override fun invoke(): KSerializer<MatchLocationApiModel> = createAnnotatedEnumSerializer(
        "com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel",
        MatchLocationApiModel.values(),
        arrayOf<String?>("H", "A", "N"),
        arrayOf<Array<Annotation>?>(null, null, null),
        null,
    )
}
