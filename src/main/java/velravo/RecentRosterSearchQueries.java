/*
 * Declares the queries on the recent roster search table: reading entries and their count, adding
 * a term with a timestamp, and deleting the oldest entry or all entries.
 */
package velravo;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface RecentRosterSearchQueries extends Transacter {
   @NotNull
   Query<Recent_roster_search> getRecentSearches();

   @NotNull
   <T extends Object> Query<T> getRecentSearches(@NotNull Function3<? super Long, ? super String, ? super Long, ? extends T> mapper);

   void addRecentSearch(@NotNull String search_term, long time_stamp);

   /**
    * Returns a single-row count query that a caller can compare against a limit before calling
    * deleteOldestSearch.
    */
   @NotNull
   Query<Long> getRecentSearchesCount();

   void deleteOldestSearch();

   void deleteAll();
}
