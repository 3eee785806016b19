/*
 * Builds the VideoTypeApiModel serializer with an internal kotlinx.serialization enum helper,
 * which the file-level suppression makes reachable; constants are written and read as "VOD" and
 * "LIVE".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

object VideoTypeApiModelSerializerFactory : () -> KSerializer<VideoTypeApiModel> {
    /**
     * Names and entry annotations pair with values() by position, so the first declared constant
     * maps to "VOD" and the second to "LIVE", and each array needs one entry per constant.
     */
    override fun invoke(): KSerializer<VideoTypeApiModel> = createAnnotatedEnumSerializer(
        serialName = "com.sydatia.shared.data.api.schedule.model.VideoTypeApiModel",
        values = VideoTypeApiModel.values(),
        names = arrayOf("VOD", "LIVE"),
        entryAnnotations = arrayOf(null, null),
        classAnnotations = null
    )
}
