/*
 * Reads and writes the user table and keeps the live selectAll queries so that observers re-run
 * after each write. The no-argument selectAll reuses the mapper version to build User objects.
 */
package com.sydatia.db.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import velravo.User
import velravo.UserQueries

internal class UserQueriesImpl(
  private val database: SydatiaDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserQueries {
  /**
   * After inserts and deletes, notifyQueries reaches this list through the database object.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in table order, and only imageUrl may be null.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    firstName: String,
    lastName: String,
    imageUrl: String?,
    hasActiveSubscription: Boolean
  ) -> T): Query<T> = Query(-2007782124, selectAll, driver, "User.sq", "selectAll",
      """SELECT * FROM user""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!! == 1L
    )
  }

  override fun selectAll(): Query<User> = selectAll { id, firstName, lastName, imageUrl,
      hasActiveSubscription ->
    velravo.User(
      id,
      firstName,
      lastName,
      imageUrl,
      hasActiveSubscription
    )
  }

  override fun insertUser(
    id: Long?,
    firstName: String,
    lastName: String,
    imageUrl: String?,
    hasActiveSubscription: Boolean
  ) {
    // A row with the same id is overwritten, and a null id lets SQLite assign one. The flag true
    // is stored as 1L and read back as true.
    driver.execute(511020533, """
    |INSERT OR REPLACE INTO user(
    |    id,
    |    firstName,
    |    lastName,
    |    imageUrl,
    |    hasActiveSubscription
    |) VALUES (?,?,?, ?, ?)
    """.trimMargin(), 5) {
      bindLong(1, id)
      bindString(2, firstName)
      bindString(3, lastName)
      bindString(4, imageUrl)
      bindLong(5, if (hasActiveSubscription) 1L else 0L)
    }
    notifyQueries(511020533) { database.userQueries.selectAll }
  }

  override fun deleteAll() {
    driver.execute(-650515963, """DELETE FROM user""", 0)
    // Notifying here keeps selectAll observers from still showing deleted rows.
    notifyQueries(-650515963) { database.userQueries.selectAll }
  }
}
