package com.sydatia.ui.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ortiz.touchview.TouchImageView

/**
 * Hack to enable a drag of a pinch-zoomed [TouchImageView] instead of paging a pager
 */
class ExtendedViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun canScroll(
        v: View,
        checkV: Boolean,
        dx: Int,
        x: Int,
        y: Int
    ): Boolean {
        // A zoomed image that can still pan in the drag direction keeps the gesture. dx is the
        // finger delta, so it is negated.
        return if (v is TouchImageView) {
            v.canScrollHorizontally(-dx)
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }
}
