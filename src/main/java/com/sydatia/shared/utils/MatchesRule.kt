/*
 * Accepts a string only when it equals the given comparator exactly.
 */
package com.sydatia.shared.utils

class MatchesRule(val comparator: String) : ValidationRule({
    it == comparator
})
