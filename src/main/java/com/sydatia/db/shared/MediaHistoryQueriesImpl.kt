/*
 * Wraps the media_history table in typed queries and writes over a SqlDriver. Reads are returned
 * as Query objects, and their listeners are held in the selectAll and getMediaHistory lists. Each
 * write runs its statement and then calls notifyQueries with both lists, so listened queries
 * re-run after any insert, replace or delete.
 */
package com.sydatia.db.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import velravo.MediaHistoryQueries
import velravo.Media_history

internal class MediaHistoryQueriesImpl(
  private val database: SydatiaDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MediaHistoryQueries {
  /**
   * Holds the selectAll queries that currently have listeners; every write passes this list to
   * notifyQueries.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val getMediaHistory: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by index 0 to 2, so the mapping depends on the table's column order being id,
   * mediaType, lastPosition; each !! treats its column as non-null.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: String,
    mediaType: String,
    lastPosition: Long
  ) -> T): Query<T> = Query(369714415, selectAll, driver, "MediaHistory.sq", "selectAll",
      "SELECT * FROM media_history") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public override fun selectAll(): Query<Media_history> = selectAll { id, mediaType, lastPosition ->
    Media_history(
      id,
      mediaType,
      lastPosition
    )
  }

  public override fun <T : Any> getMediaHistory(id: String, mapper: (
    id: String,
    mediaType: String,
    lastPosition: Long
  ) -> T): Query<T> = GetMediaHistoryQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public override fun getMediaHistory(id: String): Query<Media_history> = getMediaHistory(id) {
      id_, mediaType, lastPosition ->
    Media_history(
      id_,
      mediaType,
      lastPosition
    )
  }

  public override fun insertUpdateMediaHistory(
    id: String,
    mediaType: String,
    lastPosition: Long
  ) {
    // With INSERT OR REPLACE, a row that conflicts on a unique key is deleted before the new one
    // goes in, so this one call both creates and updates.
    driver.execute(-561343768, """
        |INSERT OR REPLACE INTO media_history(
        |    id,
        |    mediaType,
        |    lastPosition
        |) VALUES (?,?,?)
        """.trimMargin(), 3) {
      bindString(1, id)
      bindString(2, mediaType)
      bindLong(3, lastPosition)
    }
    // Both lists are notified because a single write can change both the full listing and any
    // lookup by id.
    notifyQueries(-561343768, {database.mediaHistoryQueries.selectAll +
        database.mediaHistoryQueries.getMediaHistory})
  }

  public override fun deleteAll() {
    driver.execute(1726980576, """DELETE FROM media_history""", 0)
    notifyQueries(1726980576, {database.mediaHistoryQueries.selectAll +
        database.mediaHistoryQueries.getMediaHistory})
  }

  /**
   * The id is bound again on every execute, so a re-run after a notification reads the row's
   * current state; an id with no row gives an empty cursor.
   */
  inner class GetMediaHistoryQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getMediaHistory, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1695918320,
        "SELECT * FROM media_history WHERE id == ?", 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "MediaHistory.sq:getMediaHistory"
  }
}
