package com.sydatia.shared.utils

object HtmlUtils {

    private val htmlTagRegex = "<[^>]*>".toRegex()

    fun cleanString(text: String): String {
        // Removes anything between '<' and '>'; entities such as &amp; are left as they are.
        return text.replace(htmlTagRegex, "")
    }

    /**
     * Decimal numeric entities only, semicolon optional: "&#39;" becomes "'".
     */
    fun parseUnicode(input: String): String {
        return "&#(\\d+);?".toRegex().replace(input) { matchResult ->
            val code = matchResult.groupValues[1].toInt()
            code.toChar().toString()
        }
    }
}
