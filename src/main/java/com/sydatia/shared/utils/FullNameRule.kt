/*
 * Passes when the text has at least two non-blank words split on spaces, so "Ann Lee" passes and
 * "Ann  " fails.
 */
package com.sydatia.shared.utils

class FullNameRule : ValidationRule({ text -> text.split(" ").count { it.isNotBlank() } > 1 })
