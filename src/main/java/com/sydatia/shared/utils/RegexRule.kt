/*
 * Accepts non-empty strings that match the whole pattern, compiled with the option when one is
 * given.
 */
package com.sydatia.shared.utils

import kotlin.text.Regex
import kotlin.text.RegexOption

open class RegexRule(regex: String, option: RegexOption? = null) : ValidationRule({
    it.isNotEmpty() && option?.run { Regex(regex, this) }?.matches(it) ?: regex.toRegex()
        .matches(it)
})
