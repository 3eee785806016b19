/*
 * A MinMaxLenRule given minChar 6, other parameters left at their defaults.
 */
package com.sydatia.shared.utils

class PasswordRule : MinMaxLenRule(minChar = 6)
