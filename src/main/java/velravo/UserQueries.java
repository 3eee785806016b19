/*
 * Declares the queries on the user table: selecting all rows, inserting one user and deleting all
 * users.
 */
package velravo;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserQueries extends Transacter {
   @NotNull
   Query<User> selectAll();

   /**
    * The mapper receives id, three strings and the enabled flag in column order.
    */
   @NotNull
   <T extends Object> Query<T> selectAll(@NotNull Function5<? super Long, ? super String, ? super String, ? super String, ? super Boolean, ? extends T> mapper);

   /**
    * The id and avatar parameters are nullable, while the name, email and enabled values are
    * required.
    */
   void insertUser(@Nullable Long id, @NotNull String name, @NotNull String email, @Nullable String avatar,
      boolean enabled);

   void deleteAll();
}
