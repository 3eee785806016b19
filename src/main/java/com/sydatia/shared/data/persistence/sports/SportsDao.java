package com.sydatia.shared.data.persistence.sports;

import com.sydatia.shared.data.persistence.auth.AuthListener;
import com.sydatia.shared.data.persistence.sports.model.SportDbModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favorite sports store; as an AuthListener it hears login and logout.
 */
public interface SportsDao extends AuthListener {
    
    /**
     * Takes the full list in one call; removeAllFavoriteSports is the separate call for clearing.
     */
    @Nullable
    Object setFavoriteSports(@NotNull List<SportDbModel> sports, @NotNull Continuation<? super Unit> $completion);
    
    @Nullable
    Object getFavoriteSports(@NotNull Continuation<? super List<SportDbModel>> $completion);
    
    @Nullable
    Object removeAllFavoriteSports(@NotNull Continuation<? super Unit> $completion);
    
    public static final class DefaultImpls {
        
        /**
         * Forwards to AuthListener's default login hook.
         */
        public static void onLogin(@NotNull SportsDao $this) {
            AuthListener.DefaultImpls.onLogin($this);
        }
        
        public static void onLogout(@NotNull SportsDao $this) {
            AuthListener.DefaultImpls.onLogout($this);
        }
    }
}
