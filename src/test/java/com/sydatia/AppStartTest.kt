package com.sydatia

import android.app.Activity
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's start, through its launcher intent, reaches the main screen with the stand-in's navigation tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startReachesTheMainScreenWithTheConfiguredTabs() {
        val activity: Activity = AppStart.launch(null)

        assertEquals(R.id.home_fragment, activity.findNavController(R.id.main_container).currentDestination?.id)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_tab_layout)!!.menu
        val primary = JSONObject(File("stubs/server/data/navigation.json").readText()).getJSONArray("primary")
        // The stand-in holds a live event, so the media tab carries the live label.
        val expected = List(primary.length()) { primary.getJSONObject(it).getString("title").let { title -> if (title == "Media") "LIVE" else title } }
        assertEquals(expected, List(tabs.size()) { tabs.getItem(it).title.toString() })
    }
}
