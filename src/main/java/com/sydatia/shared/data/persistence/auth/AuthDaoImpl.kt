/*
 * Keeps authentication tokens and Ticketmaster user data in Settings through preference delegates,
 * and notifies the given AuthListener instances on login and logout. login writes the tokens
 * through cacheTokens before telling listeners, so they can read the new values. All-access tokens
 * sit under their own key and are changed only by allAccessLogin and allAccessLogout.
 */
package com.sydatia.shared.data.persistence.auth

import com.russhwolf.settings.Settings
import com.sydatia.shared.data.api.auth.model.TokenApiModel
import com.sydatia.shared.data.persistence.delegates.LongPrefDelegate
import com.sydatia.shared.data.persistence.delegates.StringPrefDelegate
import io.islandtime.clock.SystemClock
import io.islandtime.measures.Seconds

class AuthDaoImpl(settings: Settings, private val listeners: List<AuthListener>) : AuthDao {

    override var allAccessToken by StringPrefDelegate(settings, "all_access_login_token")
    override var accessToken by StringPrefDelegate(settings, "login_token")
    override var refreshToken by StringPrefDelegate(settings, "refresh_token")
    override var idToken by StringPrefDelegate(settings, "id_token")
    override var tokenExpireTimestamp by LongPrefDelegate(settings, "token_expire")
    override var selsatroToken by StringPrefDelegate(settings, "selsatro_token")

    override var ticketMasterUserData by StringPrefDelegate(settings, "ticket_master_user_data")

    override var ticketMasterStudentUserData by StringPrefDelegate(settings, "ticket_master_student_user_data")

    /**
     * Clears only the access token, refresh token and expiry; idToken, selsatroToken, the
     * all-access token and Ticketmaster data stay stored.
     */
    override fun logout() {
        accessToken = null
        refreshToken = null
        tokenExpireTimestamp = 0L
        listeners.forEach { it.onLogout() }
    }

    override fun login(tokenApiModel: TokenApiModel) {
        cacheTokens(tokenApiModel)
        listeners.forEach { it.onLogin() }
    }

    override fun cacheTokens(tokenApiModel: TokenApiModel) {
        accessToken = tokenApiModel.accessToken
        idToken = tokenApiModel.idToken
        // A response without a refresh token keeps the one already stored.
        if (tokenApiModel.refreshToken != null) {
            refreshToken = tokenApiModel.refreshToken
        }
        // The expiry is stored as absolute epoch milliseconds; for example, expiresIn 3600 gives
        // the current time plus 3,600,000 ms.
        tokenExpireTimestamp = SystemClock().readInstant().plus(Seconds(tokenApiModel.expiresIn))
            .millisecondOfUnixEpoch
    }

    override fun allAccessLogin(token: String) {
        allAccessToken = token
    }

    override fun allAccessLogout() {
        allAccessToken = null
    }
}
