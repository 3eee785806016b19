// Stand-in for Island Time (io.islandtime, not served here): building a parser from numbers and literals.
package io.islandtime.parser

import io.islandtime.base.DateTimeField
import java.time.temporal.ChronoField

fun dateTimeParser(builder: DateTimeParserBuilder.() -> Unit): DateTimeParser =
    StepParser(DateTimeParserBuilder().apply(builder).steps)

class DateTimeParserBuilder internal constructor() {
    internal val steps = mutableListOf<ParseStep>()

    /** A run of ASCII digits, as long as it can be within [length]. */
    fun wholeNumber(length: IntRange, builder: WholeNumberParserBuilder.() -> Unit) {
        val number = WholeNumberParserBuilder().apply(builder)
        steps += ParseStep { text, position, parsed ->
            var end = position
            while (end < text.length && end - position < length.last && text[end] in '0'..'9') end++
            val value = if (end - position < length.first) null else text.substring(position, end).toLongOrNull()
            if (value == null) {
                -1
            } else {
                number.fields.forEach { parsed[it] = value }
                number.actions.forEach { action ->
                    DateTimeParseResult().apply { action(value) }.fields.forEach { (field, v) -> parsed[field.chronoField] = v }
                }
                end
            }
        }
    }

    /** Exactly [length] ASCII digits. */
    fun wholeNumber(length: Int, builder: WholeNumberParserBuilder.() -> Unit) = wholeNumber(length..length, builder)

    /** The first of [childBuilders] that matches here. */
    fun anyOf(vararg childBuilders: DateTimeParserBuilder.() -> Unit) {
        val children = childBuilders.map { DateTimeParserBuilder().apply(it).steps.toList() }
        steps += ParseStep { text, position, parsed ->
            children.asSequence()
                .map { child ->
                    val childFields = mutableMapOf<ChronoField, Long>()
                    parseSteps(child, text, position, childFields).also { if (it >= 0) parsed += childFields }
                }
                .firstOrNull { it >= 0 } ?: -1
        }
    }

    /** This character, literally. */
    operator fun Char.unaryPlus() {
        val char = this
        steps += ParseStep { text, position, _ ->
            if (position < text.length && text[position] == char) position + 1 else -1
        }
    }
}

class WholeNumberParserBuilder internal constructor() {
    internal val fields = mutableListOf<ChronoField>()
    internal val actions = mutableListOf<DateTimeParseResult.(Long) -> Unit>()

    /** Stores the number as [field]. */
    fun associateWith(field: DateTimeField) {
        fields += field.chronoField
    }

    /** Runs [action] with the number read, to set fields from it. */
    fun onParsed(action: DateTimeParseResult.(parsed: Long) -> Unit) {
        actions += action
    }
}

/** The fields that an [WholeNumberParserBuilder.onParsed] action sets. */
class DateTimeParseResult internal constructor() {
    val fields = mutableMapOf<DateTimeField, Long>()
}
