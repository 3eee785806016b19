package com.sydatia.shared.data.api.serialization

import io.islandtime.Date
import io.islandtime.toDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {

    /**
     * Order matters because the first parser that succeeds wins.
     */
    private val parsers = listOf(
        dateParserCustom,
        dateParserISO,
        dateParserShort
    )

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("DateTimeSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Date {
        val string = decoder.decodeString()
        for (parser in parsers) {
            // A successful parse returns at once. Any exception moves on to the next parser.
            return try {
                string.toDate(parser)
            } catch (e: Exception) {
                continue
            }
        }
        // This is reached only when every parser has failed.
        throw IllegalArgumentException("Could not parse date")
    }
}
