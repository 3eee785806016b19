/*
 * Stores favorite sports in the favorite sports table and reads them back as SportDbModel objects
 * through SportDbMapper. Each save replaces the whole stored set.
 */
package com.sydatia.shared.data.persistence.sports

import com.sydatia.shared.data.persistence.sports.model.SportDbModel
import com.sydatia.shared.di.DatabaseWrapper

internal class SportsDaoImpl(dbWrapper: DatabaseWrapper, val mapper: SportDbMapper) : SportsDao {
    private val sportsQueries = dbWrapper.instance.favoriteSportsQueries

    override fun onLogin() {
        super.onLogin()
    }

    override fun onLogout() {
    }

    override suspend fun setFavoriteSports(list: List<SportDbModel>) {
        // The removal and the inserts share one transaction, so the stored set is replaced as a
        // whole. An empty list leaves no favorites.
        sportsQueries.transaction {
            sportsQueries.removeAllSports()
            list.forEach { sport ->
                sportsQueries.insertSport(sport.name, sport.shortname, sport.id)
            }
        }
    }

    override suspend fun getFavoriteSports(): List<SportDbModel> {
        return sportsQueries.selectAll(mapper::mapSport).executeAsList()
    }

    override suspend fun removeAllFavoriteSports() {
        sportsQueries.removeAllSports()
    }
}
