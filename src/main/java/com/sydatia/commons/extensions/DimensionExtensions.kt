/*
 * Reads a dimension resource id as whole pixels, using getDimensionPixelSize.
 */
package com.sydatia.commons.extensions

import android.content.Context
import androidx.annotation.DimenRes

fun @receiver:DimenRes Int.toPx(context: Context): Int = context.resources.getDimensionPixelSize(this)
