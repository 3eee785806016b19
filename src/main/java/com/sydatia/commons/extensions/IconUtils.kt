/*
 * Loads a drawable by resource id and substitutes the home icon when the id has no resource.
 * Exceptions other than NotFoundException still reach the caller.
 */
package com.sydatia.commons.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sydatia.R

fun Int.toDrawable(context: Context): Drawable? {
    return try {
        ContextCompat.getDrawable(context, this)
    } catch (e: Resources.NotFoundException) {
        ContextCompat.getDrawable(context, R.drawable.ic_home)
    }
}
