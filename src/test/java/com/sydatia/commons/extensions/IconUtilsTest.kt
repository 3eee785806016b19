/*
 * Checks that the Int.toDrawable extension loads the drawable a known id names, and falls back to
 * the home icon for an id with no drawable.
 */
package com.sydatia.commons.extensions

import android.app.Application
import com.sydatia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconUtilsTest {

    @Test
    fun unknownDrawableIdFallsBackToTheHomeIcon() {
        val context = RuntimeEnvironment.getApplication()

        // Robolectric's shadow records the resource id each drawable was created from, which is
        // how both asserts tell which resource was loaded.
        assertEquals(R.drawable.ic_home_selected, shadowOf(R.drawable.ic_home_selected.toDrawable(context)).createdFromResId)
        assertEquals(R.drawable.ic_home, shadowOf(0x7f0fffff.toDrawable(context)).createdFromResId)
    }
}
