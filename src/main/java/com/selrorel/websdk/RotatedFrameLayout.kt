/*
 * Shows children a quarter turn rotated: measuring with swapped specs makes width follow the
 * parent's height.
 */
package com.selrorel.websdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RotatedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        rotation = 90f
        // Rotation pivots on the centre; for 400x800, translations of 200 and -200 bring the
        // rotated box to the origin.
        translationX = ((measuredHeight - measuredWidth) / 2).toFloat()
        translationY = ((measuredWidth - measuredHeight) / 2).toFloat()
    }
}
