package com.sydatia.shared.utils

/**
 * A local part, "@", and a domain of at least two dot-separated labels.
 */
class EmailRule : RegexRule(
    "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
)
