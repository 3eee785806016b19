/*
 * Checks that the roster search DAO keeps only the newest fifteen recent searches, over a database
 * built from the app's SQLDelight schema under Robolectric.
 */
package com.sydatia.shared.data.persistence.roster.search

import android.app.Application
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.sydatia.db.SydatiaDb
import com.sydatia.shared.di.DatabaseWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RosterSearchDaoImplTest {

    @Test
    fun recentSearchesKeepTheNewestFifteenOldestFirst() = runBlocking {
        // The database is named common.db and is created from SydatiaDb.Schema inside
        // Robolectric's sandbox.
        val driver = AndroidSqliteDriver(SydatiaDb.Schema, RuntimeEnvironment.getApplication(), "common.db")
        val dao = RosterSearchDaoImpl(DatabaseWrapper(SydatiaDb(driver)), RosterSearchDbMapper())

        (1..17).forEach { dao.addRecentSearch("search $it") }

        // Seventeen searches go in, so searches 1 and 2 are dropped, and 3 to 17 come back in the
        // order they were added.
        assertEquals((3..17).map { "search $it" }, dao.getRecentSearches())
    }
}
