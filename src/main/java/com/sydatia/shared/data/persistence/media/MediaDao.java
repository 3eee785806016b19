package com.sydatia.shared.data.persistence.media;

import com.sydatia.shared.data.persistence.auth.AuthListener;
import com.sydatia.shared.domain.base.model.MediaType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also an AuthListener, so implementations are told of login and logout.
 */
public interface MediaDao extends AuthListener {
    
    @Nullable
    Object setLastPlayedDuration(@NotNull String url, @NotNull MediaType type, long duration, @NotNull Continuation<? super Unit> $completion);
    
    /**
     * The read takes only the url, while the write also takes a MediaType, so the type cannot
     * narrow a read.
     */
    @Nullable
    Object getLastPlayedDuration(@NotNull String url, @NotNull Continuation<? super Long> $completion);
    
    public static final class DefaultImpls {
        
        public static void onLogin(@NotNull MediaDao $this) {
            AuthListener.DefaultImpls.onLogin($this);
        }
        
        public static void onLogout(@NotNull MediaDao $this) {
            AuthListener.DefaultImpls.onLogout($this);
        }
    }
}
