package com.sydatia.util

import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.sydatia.R

/**
 * Adds system-bar insets to padding on the chosen sides without losing the view's own padding.
 */
class ApplyViewInsetsListener(
    private val applyTop: Boolean = false,
    private val applyBottom: Boolean = false,
    private val applyRight: Boolean = false,
    private val applyLeft: Boolean = false
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // The first pass finds no tag and treats every side as zero.
        val applied: AppliedInsets = v.getTag(R.id.applied_insets) as? AppliedInsets ?: AppliedInsets()

        // Current system bar insets
        val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.rootWindowInsets
            .getInsets(WindowInsets.Type.statusBars()).top
        else 0

        // Top comes from the status bars, left and right from all system bars, bottom from the
        // navigation bars, read from rootWindowInsets. Below API R every value is 0.
        val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.rootWindowInsets
            .getInsets(WindowInsets.Type.navigationBars()).bottom
        else 0

        val right = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.rootWindowInsets
            .getInsets(WindowInsets.Type.systemBars()).right
        else 0

        val left = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) v.rootWindowInsets
            .getInsets(WindowInsets.Type.systemBars()).left
        else 0

        // Old amount out, new in: base top 16 with 24 applied gives 40; a new inset of 30 makes it
        // 40 + 30 - 24 = 46. Unchosen sides just lose any earlier amount.
        v.setPadding(
            /* left = */
            v.paddingLeft + (if (applyLeft)
                left - applied.appliedLeft
            else
                -applied.appliedLeft),
            /* top = */
            v.paddingTop + (if (applyTop)
                top - applied.appliedTop
            else
                -applied.appliedTop),
            /* right = */
            v.paddingRight + (if (applyRight)
                right - applied.appliedRight
            else
                -applied.appliedRight),
            /* bottom = */
            v.paddingBottom + (if (applyBottom)
                bottom - applied.appliedBottom
            else
                -applied.appliedBottom)
        )

        // Cache *applied* insets so we can unapply it next time
        v.setTag(
            R.id.applied_insets, applied.copy(
                appliedTop = if (applyTop) top else 0,
                appliedRight = if (applyRight) right else 0,
                appliedBottom = if (applyBottom) bottom else 0,
                appliedLeft = if (applyLeft) left else 0
            )
        )

        // Don't consume the insets
        return insets
    }
}
