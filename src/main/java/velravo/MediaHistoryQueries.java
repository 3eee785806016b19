/*
 * Declares the reads and writes on the media history table, keyed by name, with a type string and
 * a long bookmark.
 */
package velravo;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface MediaHistoryQueries extends Transacter {
   @NotNull
   Query<Media_history> selectAll();

   /**
    * The mapper receives two strings and the Long bookmark, matching the columns of the row class.
    */
   @NotNull
   <T extends Object> Query<T> selectAll(@NotNull Function3<? super String, ? super String, ? super Long, ? extends T> mapper);

   @NotNull
   Query<Media_history> getMediaHistory(@NotNull String media_History_Name);

   @NotNull
   <T extends Object> Query<T> getMediaHistory(@NotNull String media_History_Name,
      @NotNull Function3<? super String, ? super String, ? super Long, ? extends T> mapper);

   /**
    * Takes the bookmark as a primitive long, so it cannot be null on insert.
    */
   void insertUpdateMediaHistory(@NotNull String media_History_Name, @NotNull String media_History_Type,
      long media_History_Bookmark);

   void deleteAll();
}
