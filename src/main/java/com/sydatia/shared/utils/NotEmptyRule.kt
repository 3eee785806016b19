/*
 * Rejects empty strings and strings made only of whitespace.
 */
package com.sydatia.shared.utils

class NotEmptyRule : ValidationRule({ !it.isBlank() })
