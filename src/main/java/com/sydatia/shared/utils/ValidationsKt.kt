/*
 * Chains rules into arrays with and; isValid passes only when every rule accepts, so an empty
 * array passes.
 */
package com.sydatia.shared.utils

infix fun Array<ValidationRule>.and(other : ValidationRule) : Array<ValidationRule> = this + other

infix fun ValidationRule.and(other : ValidationRule) : Array<ValidationRule> = arrayOf(this, other)

infix fun Array<out ValidationRule>.isValid(text: String) = all { it.isValid(text) }
