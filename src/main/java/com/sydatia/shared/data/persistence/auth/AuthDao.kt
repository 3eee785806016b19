/*
 * Declares stored auth state: nullable tokens, a non-null expiry timestamp and ticket user data,
 * with login and logout calls.
 */
package com.sydatia.shared.data.persistence.auth

import com.sydatia.shared.data.api.auth.model.TokenApiModel

interface AuthDao {

    var accessToken: String?

    var allAccessToken: String?

    var idToken: String?

    var refreshToken: String?

    var tokenExpireTimestamp: Long

    var selsatroToken: String?

    fun cacheTokens(tokenModel: TokenApiModel)

    fun login(tokenModel: TokenApiModel)

    /**
     * Takes just the token string, unlike login's TokenApiModel.
     */
    fun allAccessLogin(allAccessToken: String)

    fun logout()

    fun allAccessLogout()

    var ticketMasterUserData: String?

    var ticketMasterStudentUserData: String?
}
