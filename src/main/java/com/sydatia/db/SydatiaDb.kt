/*
 * Entry point to the database. invoke builds the implementation around a driver, and Schema gives
 * the schema used to create or migrate it. Each query object covers one table, and all of them run
 * through that one driver.
 */
package com.sydatia.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import com.sydatia.db.shared.newInstance
import com.sydatia.db.shared.schema
import velravo.FavoriteSportsQueries
import velravo.MediaHistoryQueries
import velravo.RecentRosterSearchQueries
import velravo.UserQueries

/**
 * The app's database (common.db): one query object per table, all sharing one driver.
 */
interface SydatiaDb : Transacter {
  val userQueries: UserQueries

  val favoriteSportsQueries: FavoriteSportsQueries

  val recentRosterSearchQueries: RecentRosterSearchQueries

  val mediaHistoryQueries: MediaHistoryQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = SydatiaDb::class.schema

    operator fun invoke(driver: SqlDriver): SydatiaDb = SydatiaDb::class.newInstance(driver)
  }
}
