/*
 * Declares sign-in, sign-up, sign-out and account calls for two separate sessions, the main user
 * and the all-access user, each with its own login check, sign-out and user fetch.
 */
package com.sydatia.shared.domain.auth

import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.UserRegistration
import com.sydatia.shared.domain.base.RepositoryResult

interface AuthRepository {
    suspend fun signInWithAuthCode(code: String): RepositoryResult<User>

    suspend fun signInWithEmail(email: String, password: String): RepositoryResult<User>

    suspend fun signupWithEmail(user: UserRegistration): RepositoryResult<User>

    /**
     * Returns a plain Boolean, so it carries no error detail.
     */
    suspend fun isLoggedIn(): Boolean

    suspend fun getUser(): RepositoryResult<User>

    /**
     * Returns a Boolean rather than a RepositoryResult.
     */
    suspend fun setUserHasOnboarded(): Boolean

    suspend fun signOut()

    suspend fun deleteAccount(): RepositoryResult<Unit>

    suspend fun markUserAsAppUser()

    suspend fun allAccessSignIn(email: String, password: String): RepositoryResult<Unit>

    suspend fun allAccessForgotPassword(email: String): RepositoryResult<Unit>

    /**
     * Like isLoggedIn, a plain Boolean without error detail.
     */
    suspend fun isAllAccessLoggedIn(): Boolean

    suspend fun allAccessSignOut()

    suspend fun getAllAccessUser(): RepositoryResult<User>
}
