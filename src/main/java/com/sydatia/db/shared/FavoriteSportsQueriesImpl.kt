/*
 * Reads and writes the favorite_sports table through the shared driver. selectAll returns a Query
 * that is tracked in the selectAll list. Each write runs its SQL and then notifies that list, so
 * listening queries run the select again.
 */
package com.sydatia.db.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import velravo.FavoriteSportsQueries
import velravo.Favorite_sports

internal class FavoriteSportsQueriesImpl(
  private val database: SydatiaDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), FavoriteSportsQueries {
  /**
   * Queries currently listened to. The list is copy-on-write, so notifying can walk it while
   * listeners are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, 0 to 2 as id, name and shortname; the !! assumes none of them is
   * NULL.
   */
  override fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    shortname: String
  ) -> T): Query<T> = Query(636313500, selectAll, driver, "FavoriteSports.sq", "selectAll",
      "SELECT * FROM favorite_sports") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun selectAll(): Query<Favorite_sports> = selectAll { id, name, shortname ->
    Favorite_sports(
      id,
      name,
      shortname
    )
  }

  override fun insertSport(
    name: String,
    shortname: String,
    id: String
  ) {
    // A sport already stored under the same id is replaced.
    driver.execute(1310063378, """
    |INSERT OR REPLACE INTO favorite_sports(
    |    id,
    |    name,
    |    shortname
    |) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      // Bind indexes follow the column list in the SQL, not this method's parameter order, so id
      // is bound first even though it is the last argument.
      bindString(1, id)
      bindString(2, name)
      bindString(3, shortname)
    }
    // Notifies after the write, so a listening selectAll runs again and sees the new or replaced
    // row.
    notifyQueries(1310063378) { database.favoriteSportsQueries.selectAll }
  }

  override fun removeSport(id: String) {
    driver.execute(1119661095, """DELETE FROM favorite_sports WHERE id = ?""", 1) {
      bindString(1, id)
    }
    notifyQueries(1119661095) { database.favoriteSportsQueries.selectAll }
  }

  override fun removeAllSports() {
    // The statement has 0 parameters, so no binder block is passed.
    driver.execute(515548083, """DELETE FROM favorite_sports""", 0)
    notifyQueries(515548083) { database.favoriteSportsQueries.selectAll }
  }
}
