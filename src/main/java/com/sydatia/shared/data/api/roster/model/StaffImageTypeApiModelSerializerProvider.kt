/*
 * Builds the enum serializer for StaffImageTypeApiModel, pairing each constant from values() by
 * position with the serial names "headshot" and "actionshot", with no extra annotations. The
 * file-level suppression lets this code call the library-internal createAnnotatedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

object StaffImageTypeApiModelSerializerProvider : () -> KSerializer<StaffImageTypeApiModel> {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): KSerializer<StaffImageTypeApiModel> =
        createAnnotatedEnumSerializer(
            "com.sydatia.shared.data.api.roster.model.StaffImageTypeApiModel",
            StaffImageTypeApiModel.values(),
            arrayOf<String?>("headshot", "actionshot"),
            arrayOf<Array<Annotation>?>(null, null),
            null
        )
}
