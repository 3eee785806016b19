/*
 * Stores favorite sports as SportDbModel entries and, as an AuthListener, can be told of login and
 * logout.
 */
package com.sydatia.shared.data.persistence.sports

import com.sydatia.shared.data.persistence.auth.AuthListener
import com.sydatia.shared.data.persistence.sports.model.SportDbModel

interface SportsDao : AuthListener {

    suspend fun setFavoriteSports(sports: List<SportDbModel>)

    suspend fun getFavoriteSports(): List<SportDbModel>

    suspend fun removeAllFavoriteSports()
}
