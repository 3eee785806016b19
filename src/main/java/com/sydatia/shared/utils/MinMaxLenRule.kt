/*
 * Accepts strings whose length lies within inclusive bounds; an omitted bound leaves that side
 * open.
 */
package com.sydatia.shared.utils

open class MinMaxLenRule(minChar: Int = Int.MIN_VALUE, maxChar: Int = Int.MAX_VALUE) :
    ValidationRule({ minChar <= it.length && it.length <= maxChar })
