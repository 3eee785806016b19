package com.sydatia.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Calls onSwipeDown when a fling on the view goes mainly downwards, far and fast enough.
 */
class OnSwipeTouchListener(
    context: Context?,
    private val onSwipeDown: () -> Unit,
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // A fling is only reported when the gesture's down event was consumed.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val distanceY = e2.y - start.y
            val distanceX = e2.x - start.x
            if (distanceY > SWIPE_DISTANCE && abs(distanceY) > abs(distanceX) && abs(velocityY) > SWIPE_VELOCITY) {
                onSwipeDown()
                return true
            }
            return false
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
