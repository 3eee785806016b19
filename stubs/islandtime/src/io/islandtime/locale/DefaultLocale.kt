// Stand-in for Island Time (io.islandtime, not served here): the locale that names are shown in.
package io.islandtime.locale

import java.util.Locale

fun defaultLocale(): Locale = Locale.getDefault()
