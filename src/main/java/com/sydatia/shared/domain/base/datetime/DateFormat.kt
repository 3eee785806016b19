/*
 * Holds a fixed set of named date pattern strings. The private constructor means callers can only
 * pick one of the predefined instances in the companion.
 */
package com.sydatia.shared.domain.base.datetime

/**
 * Typing a parameter as DateFormat rather than String means only these predefined patterns can be
 * passed at compile time.
 */
class DateFormat private constructor(
    val format: String,
) {
    companion object {

        val FULL_MONTH_DAY = DateFormat(
            format = "MMMM d",
        )

        val FULL_MONTH_DAY_TIME = DateFormat(
            format = "MMM dd h:mm",
        )

        val HOUR_AM_PM = DateFormat(
            format = "h:mm a",
        )

        val DAY_HOUR = DateFormat(
            format = "EEEE h:mm a",
        )

        val MONTH_DAY_HOUR = DateFormat(
            format = "M/d h:mm a",
        )

        val SHORT_MONTH_DAY_YEAR = DateFormat(
            format = "MMM d, yyyy (EEE)",
        )

        val LOCAL_DATE = DateFormat(
            format = "MM/dd/yy",
        )

        val DAY_SHORT_DATE = DateFormat(
            format = "E MMM d",
        )

        val SHORT_MONTH_DAY = DateFormat(
            format = "MMM d",
        )
    }
}
