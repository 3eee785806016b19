/*
 * Keeps a log of recent roster searches in recent_roster_search over a SqlDriver. The full list
 * and the row count are Query objects, and their listeners sit in two lists. Each write runs one
 * statement and then notifies both lists, so listened queries refresh. The count and
 * deleteOldestSearch together allow the log to be trimmed one row at a time.
 */
package com.sydatia.db.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import velravo.RecentRosterSearchQueries
import velravo.Recent_roster_search

internal class RecentRosterSearchQueriesImpl(
  private val database: SydatiaDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RecentRosterSearchQueries {
  internal val getRecentSearches: MutableList<Query<*>> = copyOnWriteList()

  internal val getRecentSearchesCount: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> getRecentSearches(mapper: (
    id: Long,
    search: String,
    timestamp: Long
  ) -> T): Query<T> = Query(-153411725, getRecentSearches, driver, "RecentRosterSearch.sq",
      "getRecentSearches", "SELECT * FROM recent_roster_search") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public override fun getRecentSearches(): Query<Recent_roster_search> = getRecentSearches { id,
      search, timestamp ->
    Recent_roster_search(
      id,
      search,
      timestamp
    )
  }

  /**
   * COUNT(*) always yields exactly one row, so on an empty table getLong(0) returns 0 rather than
   * null.
   */
  public override fun getRecentSearchesCount(): Query<Long> = Query(-933105316,
      getRecentSearchesCount, driver, "RecentRosterSearch.sq", "getRecentSearchesCount",
      "SELECT COUNT(*) FROM recent_roster_search") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * The id column is left out, so the table supplies it; INSERT OR REPLACE deletes any row the new
   * one conflicts with on a unique key first.
   */
  public override fun addRecentSearch(search: String, timestamp: Long) {
    driver.execute(208163024,
        "INSERT OR REPLACE INTO recent_roster_search(search, timestamp) VALUES (?, ?)", 2) {
      bindString(1, search)
      bindLong(2, timestamp)
    }
    notifyQueries(208163024, {database.recentRosterSearchQueries.getRecentSearchesCount +
        database.recentRosterSearchQueries.getRecentSearches})
  }

  /**
   * The subquery picks only the smallest id, so with ids 3, 5 and 9 just row 3 goes; an empty
   * table loses nothing.
   */
  public override fun deleteOldestSearch() {
    driver.execute(173467814,
        "DELETE FROM recent_roster_search WHERE id IN (SELECT id FROM recent_roster_search ORDER BY id LIMIT 1)",
        0)
    notifyQueries(173467814, {database.recentRosterSearchQueries.getRecentSearchesCount +
        database.recentRosterSearchQueries.getRecentSearches})
  }

  public override fun deleteAll() {
    driver.execute(611782306, """DELETE FROM recent_roster_search""", 0)
    notifyQueries(611782306, {database.recentRosterSearchQueries.getRecentSearchesCount +
        database.recentRosterSearchQueries.getRecentSearches})
  }
}
