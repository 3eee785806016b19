/*
 * Supplies a kotlinx.serialization enum serializer for GameResultApiModel; the suppression lets it
 * call the library's internal createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the enum serializer that maps each entry to its one-letter API code.
object GameResultApiModelSerializerProvider : () -> KSerializer<GameResultApiModel> {
    /**
     * Codes pair with values() by position, so reordering enum entries changes which letter each
     * maps to.
     */
    override fun invoke(): KSerializer<GameResultApiModel> = createAnnotatedEnumSerializer(
        "com.sydatia.shared.data.api.schedule.model.GameResultApiModel",
        GameResultApiModel.values(),
        arrayOf<String?>("W", "L", "T", "N", "I"),
        arrayOf<Array<Annotation>?>(null, null, null, null, null),
        null,
    )
}
