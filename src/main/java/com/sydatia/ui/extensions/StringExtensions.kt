/*
 * Text helpers. One turns an HTML string into plain text with HtmlCompat's legacy mode. The other
 * uppercases only a chosen range of an AnnotatedString and leaves the rest untouched.
 */
package com.sydatia.ui.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.core.text.HtmlCompat

/**
 * Parse String with valid HTML elements and return String
 */
internal fun String.fromHtml() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/**
 * Splits the string into three pieces and joins them again. It needs 0 <= start <= end <= length,
 * or subSequence throws. For example, "hello" with 1 and 3 gives "hELlo".
 */
internal fun AnnotatedString.toUpperCase(start: Int, end: Int): AnnotatedString =
    subSequence(startIndex = 0, endIndex = start) +
            subSequence(startIndex = start, endIndex = end).toUpperCase() +
            subSequence(startIndex = end, endIndex = length)
