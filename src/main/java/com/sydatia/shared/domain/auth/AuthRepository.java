package com.sydatia.shared.domain.auth;

import com.sydatia.shared.domain.auth.model.User;
import com.sydatia.shared.domain.auth.model.UserRegistration;
import com.sydatia.shared.domain.base.RepositoryResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All calls suspend. All-access sign-in has its own check (isAllAccessLoggedIn), user lookup and
 * sign-out, apart from isLoggedIn, getUser and signOut.
 */
public interface AuthRepository {
    
    @Nullable
    Object signInWithAuthCode(@NotNull String code, @NotNull Continuation<? super RepositoryResult<User>> $completion);
    
    @Nullable
    Object signInWithEmail(@NotNull String email, @NotNull String password, @NotNull Continuation<? super RepositoryResult<User>> $completion);
    
    @Nullable
    Object signupWithEmail(@NotNull UserRegistration user, @NotNull Continuation<? super RepositoryResult<User>> $completion);
    
    @Nullable
    Object isLoggedIn(@NotNull Continuation<? super Boolean> $completion);
    
    @Nullable
    Object getUser(@NotNull Continuation<? super RepositoryResult<User>> $completion);
    
    @Nullable
    Object setUserHasOnboarded(@NotNull Continuation<? super Boolean> $completion);
    
    /**
     * Returns Unit, not a RepositoryResult, so no failure value comes back; deleteAccount and the
     * all-access calls wrap Unit in a result.
     */
    @Nullable
    Object signOut(@NotNull Continuation<? super Unit> $completion);
    
    @Nullable
    Object deleteAccount(@NotNull Continuation<? super RepositoryResult<Unit>> $completion);
    
    @Nullable
    Object markUserAsAppUser(@NotNull Continuation<? super Unit> $completion);
    
    /**
     * Yields no user; fetch it afterwards with getAllAccessUser.
     */
    @Nullable
    Object allAccessSignIn(@NotNull String email, @NotNull String password, @NotNull Continuation<? super RepositoryResult<Unit>> $completion);
    
    @Nullable
    Object allAccessForgotPassword(@NotNull String email, @NotNull Continuation<? super RepositoryResult<Unit>> $completion);
    
    @Nullable
    Object isAllAccessLoggedIn(@NotNull Continuation<? super Boolean> $completion);
    
    @Nullable
    Object allAccessSignOut(@NotNull Continuation<? super Unit> $completion);
    
    @Nullable
    Object getAllAccessUser(@NotNull Continuation<? super RepositoryResult<User>> $completion);
}
