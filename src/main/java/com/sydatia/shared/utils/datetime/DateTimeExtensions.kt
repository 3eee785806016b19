/*
 * Provides extensions for UTC epoch seconds, single-letter month and weekday labels, and a
 * relative elapsed-time string. getTimeDelta reads now from the provider, measures whole seconds
 * back to the receiver in UTC and picks a string resource key by bucket. Where the resource takes
 * a count, the count is passed as a text format argument.
 */
package com.sydatia.shared.utils.datetime

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource

import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.DayOfWeek
import io.islandtime.TimeZone
import io.islandtime.at
import io.islandtime.measures.Days

fun DateTime.toEpoch(): Long = this.at(TimeZone.UTC).secondOfUnixEpoch

fun Date.getMonthLetter(): String = this.month.name.take(1)

fun Date.getWeekLetter(): String = this.dayOfWeek.name.take(1)
fun DayOfWeek.getFirstLetter(): String = this.name.take(1)

fun DateTime.getTimeDelta(
    stringResolver: StringResolver,
    dateTimeProvider: DateTimeProvider,
): String {
    val now = dateTimeProvider.now()
    val secondsSince = now.toEpoch() - this.toEpoch()
    val yesterday = now.minus(Days(1)).date
    val daysSince = secondsSince / 86400
    // Months are approximated as 30 days
    val monthsSince = secondsSince / 2592000
    // Branches are tried in order, so a receiver dated yesterday is labelled yesterday only if it
    // is at least 7200 s old; at 5000 s it still gets hour_ago. A receiver in the future yields an
    // empty string.
    val timeDelta = when {
        secondsSince < 0L -> ""
        secondsSince in 0L..5L -> stringResolver.resolve(StringResource("moments_ago", null))
        secondsSince in 6L..59L -> stringResolver.resolve(
            StringResource(
                "seconds_ago",
                arrayOf<Any>(secondsSince.toString())
            )
        )
        secondsSince in 60L..119L -> stringResolver.resolve(StringResource("minute_ago", null))
        secondsSince in 120L..3599L -> stringResolver.resolve(
            StringResource(
                "minutes_ago", arrayOf<Any>((secondsSince / 60).toString())
            )
        )
        secondsSince in 3600L..7199L -> stringResolver.resolve(StringResource("hour_ago", null))
        yesterday == this.date -> stringResolver.resolve(StringResource("label_yesterday", null))
            .lowercase()
        secondsSince in 7200L..86399L -> stringResolver.resolve(
            StringResource(
                "hours_ago", arrayOf<Any>((secondsSince / 3600).toString())
            )
        )
        // For example, 129600 s (1.5 days) gives daysSince 1 and day_ago, unless its date is
        // yesterday, which the earlier branch already matched.
        daysSince == 1L -> stringResolver.resolve(StringResource("day_ago", null))
        daysSince in 2L..29L -> stringResolver.resolve(
            StringResource(
                "days_ago", arrayOf<Any>(daysSince.toString())
            )
        )
        monthsSince == 1L -> stringResolver.resolve(StringResource("month_ago", null))
        monthsSince in 2L..11L -> stringResolver.resolve(
            StringResource(
                "months_ago", arrayOf<Any>(monthsSince.toString())
            )
        )
        // For example, 400 days gives 34560000 s, which is 13 thirty-day months and reaches
        // year_ago. 800 days gives 26 months, so years_ago receives 2.
        monthsSince in 12L..23L -> stringResolver.resolve(StringResource("year_ago", null))
        else -> stringResolver.resolve(StringResource("years_ago", arrayOf<Any>((monthsSince / 12).toString())))
    }
    return timeDelta
}
