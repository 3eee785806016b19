package com.sydatia.shared.data.persistence.roster.search;

import com.sydatia.shared.data.persistence.auth.AuthListener;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Recent roster searches; as an AuthListener it hears login and logout.
 */
public interface RosterSearchDao extends AuthListener {
    
    @Nullable
    Object addRecentSearch(@NotNull String query, @NotNull Continuation<? super Unit> $completion);
    
    @Nullable
    Object getRecentSearches(@NotNull Continuation<? super List<String>> $completion);
    
    public static final class DefaultImpls {
        
        /**
         * Both hooks forward to AuthListener's defaults, so an implementation that overrides
         * neither gets exactly that behavior.
         */
        public static void onLogin(@NotNull RosterSearchDao $this) {
            AuthListener.DefaultImpls.onLogin($this);
        }
        
        public static void onLogout(@NotNull RosterSearchDao $this) {
            AuthListener.DefaultImpls.onLogout($this);
        }
    }
}
