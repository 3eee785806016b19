/*
 * Declares the queries on the favorite sports table; Transacter lets callers group them in one
 * transaction.
 */
package velravo;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface FavoriteSportsQueries extends Transacter {
   @NotNull
   Query<Favorite_sports> selectAll();

   /**
    * The mapper receives the three string columns in order and builds a caller-chosen type instead
    * of the row class.
    */
   @NotNull
   <T extends Object> Query<T> selectAll(@NotNull Function3<? super String, ? super String, ? super String, ? extends T> mapper);

   void insertSport(@NotNull String name, @NotNull String short_name, @NotNull String id);

   void removeSport(@NotNull String id);

   void removeAllSports();
}
