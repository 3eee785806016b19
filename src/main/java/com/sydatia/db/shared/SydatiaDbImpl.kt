/*
 * Builds the database object that hands out one query group per table over a shared driver, and
 * defines the version 2 schema. Schema.create lays down all four tables for a new database, while
 * migrate adds only the table introduced after version 1. The extensions on SydatiaDb::class
 * expose the schema and a factory, so callers never name this internal class.
 */
package com.sydatia.db.shared

import com.sydatia.db.SydatiaDb
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Each query group also gets this object, so a write in one group can notify the listener lists
 * that other groups hold.
 */
internal class SydatiaDbImpl(driver: SqlDriver) : TransacterImpl(driver), SydatiaDb {
  override val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  override val favoriteSportsQueries: FavoriteSportsQueriesImpl = FavoriteSportsQueriesImpl(this,
      driver)

  override val recentRosterSearchQueries: RecentRosterSearchQueriesImpl =
      RecentRosterSearchQueriesImpl(this, driver)

  override val mediaHistoryQueries: MediaHistoryQueriesImpl = MediaHistoryQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 2

    override fun create(driver: SqlDriver) {
      // A null identifier means these one-off table definitions are run without being cached as
      // prepared statements.
      driver.execute(null, """
          |CREATE TABLE user(
          |id INTEGER NOT NULL PRIMARY KEY,
          |firstName TEXT NOT NULL,
          |lastName TEXT NOT NULL,
          |imageUrl TEXT,
          |hasActiveSubscription INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE favorite_sports(
          |    id TEXT PRIMARY KEY NOT NULL,
          |    name TEXT NOT NULL,
          |    shortname TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE recent_roster_search(
          |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |    search TEXT UNIQUE NOT NULL,
          |    timestamp INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE media_history(
          |id TEXT NOT NULL PRIMARY KEY,
          |mediaType TEXT NOT NULL,
          |lastPosition INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // A version 1 database opened by version 2 code passes both tests (1 <= 1 and 2 > 1) and
      // gets the roster search table, while a database already at 2 fails the first test.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE recent_roster_search(
            |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
            |    search TEXT UNIQUE NOT NULL,
            |    timestamp INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
    }
  }
}

/**
 * Entry points on SydatiaDb::class that return the schema or a new instance bound to a driver.
 */
internal val KClass<SydatiaDb>.schema: SqlDriver.Schema
  get() = SydatiaDbImpl.Schema

internal fun KClass<SydatiaDb>.newInstance(driver: SqlDriver): SydatiaDb =
    SydatiaDbImpl(driver)
