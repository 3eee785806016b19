// Stand-in for TouchImageView: a plain image view without zoom that passes taps to its double-tap listener.
package com.ortiz.touchview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        gestureDetector.setOnDoubleTapListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches only reach the double-tap listener, whereas the library's view also pinch-scales
        // and drags the image.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
